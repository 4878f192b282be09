/*
 * Gson fills the private catCoinDetails from the "data" array, and callers read it only through
 * getCatCoinDetails because there is no setter.
 */
package cn.callazo.jucat.response;

import cn.callazo.jucat.entities.CatCoinDetail;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CatCoinListResponse extends BaseResponse {
    @SerializedName("data")
    private List<CatCoinDetail> catCoinDetails;

    public List<CatCoinDetail> getCatCoinDetails() {
        return catCoinDetails;
    }
}
