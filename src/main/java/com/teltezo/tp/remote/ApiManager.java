/*
 * Builds and hands out one shared HTTP client configured for the remote API. newInstance lazily
 * creates the singleton and calls init once, taking the base URL from the api.base.url system
 * property or falling back to the built-in default. init installs an interceptor that adds an
 * Authorization header to every request. Api() then asks that shared instance for an
 * implementation of the Api interface, so every caller goes through the same client.
 */
package com.teltezo.tp.remote;

import com.tpnet.VpHttpClient;
import com.tpnet.remote.BasicDataManager;
import com.teltezo.tp.remote.api.Api;
import com.teltezo.tp.utils.CacheSharedUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class ApiManager extends BasicDataManager {
    public static final String BASE_URL = "https://api.sample.example";

    private static ApiManager dataManager;

    ApiManager() {
    }

    public static synchronized ApiManager newInstance() {
        if (dataManager == null) {
            dataManager = new ApiManager();
            dataManager.init(System.getProperty("api.base.url", BASE_URL));
        }
        return dataManager;
    }

    @Override
    public void init(String baseUrl) {
        vpNewtWork = new VpHttpClient.Builder()
                // attach the cached token to every request
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request()
                                .newBuilder()
                                .addHeader("Authorization", "SHA1 " + CacheSharedUtils.getInstance().getString("token"))
                                .build();
                        return chain.proceed(request);
                    }
                })
                .addConverterIsGson(false)
                .addBaseUrl(baseUrl)
                .build();
    }

    public static Api Api() {
        return ApiManager.newInstance().getInterIml(Api.class);
    }

}
