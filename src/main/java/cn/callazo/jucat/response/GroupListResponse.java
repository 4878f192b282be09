/*
 * Gson reads the "data" array into the private groupLists, which callers get through
 * getGroupLists.
 */
package cn.callazo.jucat.response;

import cn.callazo.jucat.entities.GroupList;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GroupListResponse extends BaseResponse {
    @SerializedName("data")
    private List<GroupList> groupLists;

    public List<GroupList> getGroupLists() {
        return groupLists;
    }
}
