/*
 * Gson reads the "data" array as a list of Commission entries, exposed only through
 * getCommissions.
 */
package cn.callazo.jucat.response;

import cn.callazo.jucat.entities.Commission;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MessageResponse extends BaseResponse {
    @SerializedName("data")
    private List<Commission> commissions;

    public List<Commission> getCommissions() {
        return commissions;
    }
}
