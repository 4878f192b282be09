/*
 * The "data" object, not a list, is read into the public upgrade.
 */
package cn.callazo.jucat.response;

import cn.callazo.jucat.entities.Upgrade;

import com.google.gson.annotations.SerializedName;

public class UpgradeResponse extends BaseResponse {
    @SerializedName("data")
    public Upgrade upgrade;
}
