// Stand-in for the tpnet network library's client: a Retrofit 2 + OkHttp 3 client with the RxJava2
// call adapter, built the way ApiManager and GiteeManager chain its Builder.
package com.tpnet;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class VpHttpClient {

    private final Retrofit retrofit;

    private VpHttpClient(Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }

    public static class Builder {
        private final List<Interceptor> interceptors = new ArrayList<>();
        private boolean gson = true;
        private String baseUrl;

        public Builder addInterceptor(Interceptor interceptor) {
            interceptors.add(interceptor);
            return this;
        }

        /** false: bodies are read and written as plain Strings. */
        public Builder addConverterIsGson(boolean isGson) {
            this.gson = isGson;
            return this;
        }

        public Builder addBaseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public VpHttpClient build() {
            OkHttpClient.Builder client = new OkHttpClient.Builder();
            for (Interceptor interceptor : interceptors) {
                client.addInterceptor(interceptor);
            }
            Converter.Factory converter = gson ? GsonConverterFactory.create() : ScalarsConverterFactory.create();
            return new VpHttpClient(new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client.build())
                    .addConverterFactory(converter)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build());
        }
    }
}
