package com.selbetia.shoppingguide.net;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The API service for a base address. The system property "api.base.url", when set, replaces the
 * address the caller gives (runs and tests point it at the API stand-in on this machine).
 */
public class ApiClient {

    /** The shop API's address, as the app names it. */
    public static final String BASE_URL = "http://api.shop.example/";

    private static final Map<String, ApiService> services = new HashMap<>();

    public static synchronized ApiService getApi(String baseUrl) {
        String url = System.getProperty("api.base.url", baseUrl);
        ApiService service = services.get(url);
        if (service == null) {
            service = new Retrofit.Builder()
                    .baseUrl(url)
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(ApiService.class);
            services.put(url, service);
        }
        return service;
    }
}
