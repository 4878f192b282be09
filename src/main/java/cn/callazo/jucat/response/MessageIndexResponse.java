/*
 * The "data" object becomes a private MessageIndex, set by Gson reflection and read through
 * getMessageIndex.
 */
package cn.callazo.jucat.response;

import cn.callazo.jucat.entities.MessageIndex;

import com.google.gson.annotations.SerializedName;

public class MessageIndexResponse extends BaseResponse {
    @SerializedName("data")
    private MessageIndex messageIndex;

    public MessageIndex getMessageIndex() {
        return messageIndex;
    }
}
