/*
 * Gson reads the "data" array into categories, a public list of Category entries.
 */
package cn.callazo.jucat.response;

import cn.callazo.jucat.entities.Category;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CategoryMenuResponse extends BaseResponse {
    @SerializedName("data")
    public List<Category> categories;
}
