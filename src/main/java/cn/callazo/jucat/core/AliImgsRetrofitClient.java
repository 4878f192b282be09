/*
 * Lazily builds one shared Retrofit service for Taobao's description-image endpoint.
 * RetrofitClient.retrofit adds ServerInterceptor, so requests are redirected whenever the server
 * property is set.
 */
package cn.callazo.jucat.core;

import android.content.Context;

import cn.callazo.jucat.entities.goods.imgs.TBGoodsDetailsImgsResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * Taobao's goods-description images.
 */
public class AliImgsRetrofitClient {

    private static Service service;

    public interface Service {
        @GET("h5/mtop.taobao.detail.getdesc/6.0/")
        Call<TBGoodsDetailsImgsResponse> getTbGoodsDetailImgs(@QueryMap Map<String, Object> params);
    }

    /**
     * Synchronized so that concurrent first calls create the service only once.
     */
    public static synchronized Service getService(Context context) {
        if (service == null) {
            service = RetrofitClient.retrofit("https://h5api.m.taobao.example/").create(Service.class);
        }
        return service;
    }
}
