/*
 * Gson reads the "data" array of Goods into the public goods list.
 */
package cn.callazo.jucat.response;

import cn.callazo.jucat.entities.Goods;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchContentResponse extends BaseResponse {
    @SerializedName("data")
    public List<Goods> goods;
}
