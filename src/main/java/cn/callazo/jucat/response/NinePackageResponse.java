/*
 * Gson reads the "data" array of Goods into the private goods list, exposed only by getGoods.
 */
package cn.callazo.jucat.response;

import cn.callazo.jucat.entities.Goods;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NinePackageResponse extends BaseResponse {
    @SerializedName("data")
    private List<Goods> goods;

    public List<Goods> getGoods() {
        return goods;
    }
}
