/*
 * The "data" object, not a list, is read into eCategory.
 */
package cn.callazo.jucat.response;

import cn.callazo.jucat.entities.ECategory;

import com.google.gson.annotations.SerializedName;

public class CategoryResponse extends BaseResponse {
    @SerializedName("data")
    public ECategory eCategory;
}
