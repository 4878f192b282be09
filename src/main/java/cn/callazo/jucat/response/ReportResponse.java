/*
 * Gson reads the "data" array as Report entries into reportList, exposed only through
 * getReportList.
 */
package cn.callazo.jucat.response;

import cn.callazo.jucat.entities.Report;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReportResponse extends BaseResponse {
    @SerializedName("data")
    private List<Report> reportList;

    public List<Report> getReportList() {
        return reportList;
    }
}
