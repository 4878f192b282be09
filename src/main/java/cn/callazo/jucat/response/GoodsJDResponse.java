/*
 * Gson reads the "data" array of Goods into goodsList, which only getGoodsList exposes.
 */
package cn.callazo.jucat.response;

import cn.callazo.jucat.entities.Goods;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GoodsJDResponse extends BaseResponse {
    @SerializedName("data")
    private List<Goods> goodsList;

    public List<Goods> getGoodsList() {
        return goodsList;
    }
}
