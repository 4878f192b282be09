/*
 * The "data" object becomes a single CatCoin, which callers read through getCatCoin.
 */
package cn.callazo.jucat.response;

import cn.callazo.jucat.entities.CatCoin;

import com.google.gson.annotations.SerializedName;

public class CatCoinResponse extends BaseResponse {
    @SerializedName("data")
    private CatCoin catCoin;

    public CatCoin getCatCoin() {
        return catCoin;
    }
}
