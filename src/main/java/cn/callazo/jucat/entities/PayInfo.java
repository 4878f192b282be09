/*
 * Public string fields carrying one payment request's parameters.
 */
package cn.callazo.jucat.entities;

import com.google.gson.annotations.SerializedName;

public class PayInfo {
    public String partnerid;
    public String appid;
    public String sign;
    public String prepayid;
    public String mweb_url;

    public String noncestr;
    public String timestamp;
    /**
     * The JSON key package is a Java keyword, so the annotation maps it onto packagename.
     */
    @SerializedName("package")
    public String packagename;
}
