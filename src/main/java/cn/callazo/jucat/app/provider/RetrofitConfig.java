package cn.callazo.jucat.app.provider;

import android.os.Handler;
import android.os.Looper;

import cn.callazo.jucat.app.errors.ApiError;
import cn.callazo.jucat.app.errors.ResultException;
import cn.callazo.jucat.response.BaseEntity;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit for the app's server: JSON bodies, RxJava 1 observables, and a BaseEntity whose code is
 * not {@link #SUCCESS} turned into a ResultException carrying the server's code and message.
 */
public class RetrofitConfig {

    public static final int SUCCESS = 1;

    public Retrofit.Builder builder() {
        return new Retrofit.Builder()
                .baseUrl(ServerInterceptor.baseUrl())
                .addConverterFactory(new EnvelopeConverterFactory())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                // As Retrofit does on a device: Call.enqueue answers on the main thread.
                .callbackExecutor(new Handler(Looper.getMainLooper())::post);
    }

    public static class EnvelopeConverterFactory extends Converter.Factory {

        private final GsonConverterFactory gson = GsonConverterFactory.create();

        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            Converter<ResponseBody, ?> converter = gson.responseBodyConverter(type, annotations, retrofit);
            if (getRawType(type) != BaseEntity.class) {
                return converter;
            }
            return body -> {
                BaseEntity<?> entity = (BaseEntity<?>) converter.convert(body);
                if (entity.code != SUCCESS) {
                    String code = entity.errorCode != null ? entity.errorCode : String.valueOf(entity.code);
                    throw new ResultException(new ApiError(3, code, entity.msg));
                }
                return entity;
            };
        }

        @Override
        public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                              Annotation[] methodAnnotations, Retrofit retrofit) {
            return gson.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
        }
    }
}
