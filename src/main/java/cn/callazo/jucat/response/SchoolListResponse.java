/*
 * The "data" object, a single EStudySchool rather than a list, is read through geteStudySchool.
 */
package cn.callazo.jucat.response;

import cn.callazo.jucat.entities.EStudySchool;

import com.google.gson.annotations.SerializedName;

public class SchoolListResponse extends BaseResponse {
    @SerializedName("data")
    private EStudySchool eStudySchool;

    public EStudySchool geteStudySchool() {
        return eStudySchool;
    }
}
