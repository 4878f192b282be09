/*
 * Gson fills addresses from the reply's "data" array, and the status fields come from
 * BaseResponse.
 */
package cn.callazo.jucat.response;

import cn.callazo.jucat.entities.Address;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AddressResponse extends BaseResponse {
    @SerializedName("data")
    public List<Address> addresses;
}
