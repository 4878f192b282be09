/*
 * Gson reads the "data" array as SystemMsg entries into systemMsgs, exposed only through
 * getSystemMsgs.
 */
package cn.callazo.jucat.response;

import cn.callazo.jucat.entities.SystemMsg;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MessageSystemResponse extends BaseResponse {
    @SerializedName("data")
    private List<SystemMsg> systemMsgs;

    public List<SystemMsg> getSystemMsgs() {
        return systemMsgs;
    }
}
