/*
 * Gson fills msg and code from the reply's fields of the same name, and taoKey from its data
 * string.
 */
package cn.callazo.jucat.response.task;

import com.google.gson.annotations.SerializedName;

public class TaoKeyResponse {

    /**
     * msg : 错误提示
     * code : 错误码
     */

    public String msg;
    public int code;
    @SerializedName("data")
    public String taoKey;

}
