package com.zalterix.avalon.network;

import com.zalterix.avalon.api.ApiService;

import okhttp3.OkHttpClient;
import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * @description: 组件工厂类
 */
public class ComponentFactory {

    /**
     * Retrofit rejects a base URL that does not end in a slash, so each path keeps its trailing
     * slash.
     */
    public static final String BASE_URL = "https://api.example/avalon/";
    public static final String API_VERSION = "v1.0/";
    public static final String APNS_BASE_URL = "https://api.example/Werewolf/Apns/";
    public static final String COMMON_PATH = "common/";

    private OkHttpClient httpClient;
    private static Converter.Factory converterFactory;
    private static CallAdapter.Factory callAdapterFactory;

    private static ComponentFactory instance;

    /**
     * Creates one shared instance on the first call and returns it afterwards.
     */
    public static ComponentFactory getInstance() {
        if (instance == null) {
            instance = new ComponentFactory();
        }
        return instance;
    }

    /**
     * The converter and call-adapter factories are static, so every new instance replaces them for
     * all instances.
     */
    public ComponentFactory() {
        httpClient = new OkHttpClient();
        converterFactory = GsonConverterFactory.create();
        callAdapterFactory = RxJavaCallAdapterFactory.create();
    }

    /**
     * Builds a new Retrofit and service on each call. Gson parses the bodies, and calls return
     * RxJava observables.
     */
    public ApiService createApiService() {
        return new Retrofit.Builder()
                .client(httpClient)
                .baseUrl(BASE_URL)
                .addConverterFactory(converterFactory)
                .addCallAdapterFactory(callAdapterFactory)
                .build()
                .create(ApiService.class);
    }

}
