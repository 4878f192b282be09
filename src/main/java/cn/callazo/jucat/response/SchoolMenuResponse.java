/*
 * Gson reads the "data" array as SchoolMenu entries into the private schoolMenus, which only
 * getSchoolMenus exposes.
 */
package cn.callazo.jucat.response;

import cn.callazo.jucat.entities.SchoolMenu;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SchoolMenuResponse extends BaseResponse {
    @SerializedName("data")
    private List<SchoolMenu> schoolMenus;

    public List<SchoolMenu> getSchoolMenus() {
        return schoolMenus;
    }
}
