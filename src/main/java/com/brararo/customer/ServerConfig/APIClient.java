/*
 * getClient lazily builds a Retrofit with a lenient Gson converter and caches it together with the
 * URL it used. Each call compares that URL with API.BaseURL and rebuilds the client when they
 * differ. Because it is synchronized, concurrent callers never build two at once.
 */
package com.brararo.customer.ServerConfig;

import com.google.gson.GsonBuilder;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit instance, on API.BaseURL. It is built again when API.BaseURL has changed.
 */
public class APIClient {
    private static Retrofit retrofit;
    /**
     * Holds the URL the cached instance was built with. On the first call, the null retrofit alone
     * triggers the build.
     */
    private static String baseUrl;

    public static synchronized Retrofit getClient() {
        if (retrofit == null || !API.BaseURL.equals(baseUrl)) {
            baseUrl = API.BaseURL;
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setLenient().create()))
                    .build();
        }
        return retrofit;
    }
}
