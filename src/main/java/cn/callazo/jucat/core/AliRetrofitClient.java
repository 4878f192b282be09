/*
 * Lazily builds one shared Retrofit service for Taobao's goods-detail endpoint. Its client comes
 * from RetrofitClient.retrofit and therefore carries ServerInterceptor, which redirects requests
 * when the server property is set.
 */
package cn.callazo.jucat.core;

import android.content.Context;

import cn.callazo.jucat.entities.goods.details.TBGoodsDetailsResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Taobao's goods-detail page data.
 */
public class AliRetrofitClient {

    private static Service service;

    public interface Service {
        /** data is the JSON text of the item's id parameters. */
        @GET("h5/mtop.taobao.detail.getdetail/6.0/")
        Call<TBGoodsDetailsResponse> getTbGoodsDetail(@Query("data") String data);
    }

    /**
     * Synchronized so that concurrent first calls share a single instance.
     */
    public static synchronized Service getService(Context context) {
        if (service == null) {
            service = RetrofitClient.retrofit("https://h5api.m.taobao.example/").create(Service.class);
        }
        return service;
    }
}
