/*
 * Lazily builds one shared Retrofit service for JD's description endpoint. Its client comes from
 * RetrofitClient.retrofit, which adds ServerInterceptor, so the configured server takes over when
 * it is set.
 */
package cn.callazo.jucat.core;

import android.content.Context;

import cn.callazo.jucat.entities.goods.details.JDGoodsDetailsImgResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * JD's goods-description HTML.
 */
public class JDImgsRetrofitClient {

    private static Service service;

    public interface Service {
        @GET("description/channel")
        Call<JDGoodsDetailsImgResponse> getJDGoodsDetailImgs(@QueryMap Map<String, Object> params);
    }

    /**
     * Synchronized so that concurrent first calls create the service only once.
     */
    public static synchronized Service getService(Context context) {
        if (service == null) {
            service = RetrofitClient.retrofit("https://cd.jd.example/").create(Service.class);
        }
        return service;
    }
}
