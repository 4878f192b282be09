/*
 * Supplies the Retrofit service interface and the network error processor, each kept once per
 * component because both provider methods carry the singleton scope.
 */
package cn.callazo.jucat.app.di;

import cn.callazo.jucat.app.api.RetrofitApi;
import cn.callazo.jucat.app.errors.RxNetErrorProcessor;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import retrofit2.Retrofit;

@Module
public class ApiModule {

    @Provides
    @Singleton
    RetrofitApi providerRetrofitApi(Retrofit retrofit){
        // Retrofit creates a runtime proxy that implements the annotated service interface; the
        // Retrofit instance itself comes from the enclosing graph.
        return retrofit.create(RetrofitApi.class);
    }

    @Provides
    @Singleton
    RxNetErrorProcessor providerRxNetErrorProcessor(){
        return new RxNetErrorProcessor();
    }

}
