/*
 * Gson reads the "data" array into banners, and the status code and msg are inherited.
 */
package cn.callazo.jucat.response;

import cn.callazo.jucat.entities.BannerEntity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BannerResponse extends BaseResponse {
    @SerializedName("data")
    public List<BannerEntity> banners;
}
