/*
 * Builds the Retrofit ApiService with one OkHttp client whose interceptor can send every request
 * to another server, chosen by a system property. The constructor builds the client and fills the
 * static Gson converter and RxJava call adapter factories, and createApiService combines them with
 * BASE_URL. atServer applies the same scheme, host and port rewrite to addresses opened outside
 * Retrofit.
 */
package com.zalterix.avalon.network;

import com.zalterix.avalon.api.ApiService;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * @description: 组件工厂类
 */
public class ComponentFactory {

    public static final String BASE_URL = "https://api.example/avalon/";
    public static final String API_VERSION = "v1.0/";
    public static final String APNS_BASE_URL = "https://api.example/Werewolf/Apns/";
    public static final String COMMON_PATH = "common/";
    /**
     * Setting (system property) that points every request at another server, e.g.
     * "http://127.0.0.1:8080": scheme, host and port are replaced, the path and query stay.
     */
    public static final String SERVER_SETTING = "avalon.server";

    private OkHttpClient httpClient;
    private static Converter.Factory converterFactory;
    private static CallAdapter.Factory callAdapterFactory;

    private static ComponentFactory instance;

    /**
     * Creates the shared instance on the first call and returns that same one afterwards.
     */
    public static ComponentFactory getInstance() {
        if (instance == null) {
            instance = new ComponentFactory();
        }
        return instance;
    }

    /**
     * The constructor is public, and each new instance also replaces the static converter and call
     * adapter factories.
     */
    public ComponentFactory() {
        httpClient = new OkHttpClient.Builder().addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                // The property is read on every request, so setting or clearing it takes effect
                // without rebuilding the client; when it is unset, the request passes through
                // unchanged.
                String server = System.getProperty(SERVER_SETTING);
                if (server == null) {
                    return chain.proceed(request);
                }
                HttpUrl target = HttpUrl.get(server);
                HttpUrl url = request.url().newBuilder().scheme(target.scheme())
                        .host(target.host()).port(target.port()).build();
                return chain.proceed(request.newBuilder().url(url).build());
            }
        }).build();
        converterFactory = GsonConverterFactory.create();
        callAdapterFactory = RxJavaCallAdapterFactory.create();
    }

    /**
     * An address the code opens itself (browser link, other HTTP client) with scheme, host and port
     * taken from the setting SERVER_SETTING when it is set, like every Retrofit request; unchanged
     * otherwise.
     */
    public static String atServer(String url) {
        // When the setting is unset, url is returned as is; when it is set, url must be an
        // absolute http or https address, or HttpUrl.get throws.
        String server = System.getProperty(SERVER_SETTING);
        if (server == null) {
            return url;
        }
        HttpUrl target = HttpUrl.get(server);
        return HttpUrl.get(url).newBuilder().scheme(target.scheme()).host(target.host())
                .port(target.port()).build().toString();
    }

    /**
     * Builds a new Retrofit on each call, and every one of them shares the same client and
     * factories; BASE_URL ends in a slash, so relative endpoint paths resolve under /avalon/.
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
