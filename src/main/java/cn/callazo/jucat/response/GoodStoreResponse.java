/*
 * Gson reads the "data" array into the public goodStores list of GoodStore entries.
 */
package cn.callazo.jucat.response;

import cn.callazo.jucat.entities.GoodStore;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GoodStoreResponse extends BaseResponse {
    @SerializedName("data")
    public List<GoodStore> goodStores;
}
