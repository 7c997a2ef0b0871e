// Stand-in for MVPArms' GlobalConfigModule (com.jess.arms, not served by any registry).
package com.jess.arms.di.module;

import android.content.Context;

import androidx.annotation.NonNull;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * What the app's ConfigModule sets: the base URL, the listener of request errors, and additions to
 * the OkHttp client and to Retrofit (interceptors, converters).
 */
public final class GlobalConfigModule {
    private final String baseUrl;
    private final ResponseErrorListener responseErrorListener;
    private final OkhttpConfiguration okhttpConfiguration;
    private final RetrofitConfiguration retrofitConfiguration;

    private GlobalConfigModule(Builder builder) {
        this.baseUrl = builder.baseUrl;
        this.responseErrorListener = builder.responseErrorListener;
        this.okhttpConfiguration = builder.okhttpConfiguration;
        this.retrofitConfiguration = builder.retrofitConfiguration;
    }

    public static Builder builder() {
        return new Builder();
    }

    @NonNull
    public String getBaseUrl() {
        // Unlike MVPArms, which falls back to a built-in default base URL when none was set, this
        // stub throws here. Its builder's baseurl also accepts an empty string, which MVPArms
        // rejects at once.
        if (baseUrl == null) {
            throw new IllegalStateException("ConfigModule gave no base url");
        }
        return baseUrl;
    }

    @NonNull
    public ResponseErrorListener getResponseErrorListener() {
        return responseErrorListener != null ? responseErrorListener : (context, t) -> { };
    }

    public void configOkhttp(Context context, OkHttpClient.Builder builder) {
        if (okhttpConfiguration != null) {
            okhttpConfiguration.configOkhttp(context, builder);
        }
    }

    public void configRetrofit(Context context, Retrofit.Builder builder) {
        if (retrofitConfiguration != null) {
            retrofitConfiguration.configRetrofit(context, builder);
        }
    }

    public interface OkhttpConfiguration {
        void configOkhttp(@NonNull Context context, @NonNull OkHttpClient.Builder builder);
    }

    public interface RetrofitConfiguration {
        void configRetrofit(@NonNull Context context, @NonNull Retrofit.Builder builder);
    }

    /**
     * This stub's builder keeps only these four settings, while MVPArms' builder also takes
     * interceptors, a cache file, an image loader strategy, a Gson configuration and other
     * options.
     */
    public static final class Builder {
        private String baseUrl;
        private ResponseErrorListener responseErrorListener;
        private OkhttpConfiguration okhttpConfiguration;
        private RetrofitConfiguration retrofitConfiguration;

        private Builder() {
        }

        public Builder baseurl(@NonNull String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder responseErrorListener(ResponseErrorListener listener) {
            this.responseErrorListener = listener;
            return this;
        }

        public Builder okhttpConfiguration(OkhttpConfiguration okhttpConfiguration) {
            this.okhttpConfiguration = okhttpConfiguration;
            return this;
        }

        public Builder retrofitConfiguration(RetrofitConfiguration retrofitConfiguration) {
            this.retrofitConfiguration = retrofitConfiguration;
            return this;
        }

        public GlobalConfigModule build() {
            return new GlobalConfigModule(this);
        }
    }
}
