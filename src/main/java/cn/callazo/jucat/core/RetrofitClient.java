package cn.callazo.jucat.core;

import android.content.Context;

import cn.callazo.jucat.app.provider.RetrofitConfig;
import cn.callazo.jucat.app.provider.ServerInterceptor;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * The app's server as JuCatService, on the configured server (see ServerInterceptor).
 */
public class RetrofitClient {

    private static JuCatService service;

    public static synchronized JuCatService getService_(Context context) {
        if (service == null) {
            service = retrofit(ServerInterceptor.baseUrl()).create(JuCatService.class);
        }
        return service;
    }

    /** A Retrofit for baseUrl whose requests go to the configured server. */
    static Retrofit retrofit(String baseUrl) {
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new ServerInterceptor()).build();
        return new RetrofitConfig().builder().baseUrl(baseUrl).client(client).build();
    }
}
