/*
 * Gson reads the "data" array into the public searchTags list of SearchTag entries.
 */
package cn.callazo.jucat.response;

import cn.callazo.jucat.entities.SearchTag;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchTagResponse extends BaseResponse {
    @SerializedName("data")
    public List<SearchTag> searchTags;
}
