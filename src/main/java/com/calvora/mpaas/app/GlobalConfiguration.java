package com.calvora.mpaas.app;

import android.content.Context;

import androidx.annotation.NonNull;

import com.calvora.base.config.AppConstants;
import com.calvora.base.global.ResponseErrorListenerImpl;
import com.calvora.base.util.UrlHelper;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.integration.ConfigModule;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import okhttp3.HttpUrl;

import unnamed.GsonConverterFactory;

/**
 * The app's arms configuration: requests go to the saved platform (RetrofitUrlManager moves them
 * when the platform changes), bodies are Gson, and failed requests reach ResponseErrorListenerImpl.
 */
public final class GlobalConfiguration implements ConfigModule {

    /**
     * Read when the AppComponent is built, so a platform saved later reaches requests only through
     * RetrofitUrlManager.
     */
    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlobalConfigModule.Builder builder) {
        // Until a whole platform address is saved, the app's default address stands in as the base
        // URL; the login screen sends no request before the platform is saved.
        boolean configured = HttpUrl.parse(UrlHelper.getServerBaseUrl(context)) != null;
        builder.baseurl(configured ? UrlHelper.getServerBaseUrl(context) : "http://" + AppConstants.DEFAULT_IP_ADDRESS)
                .responseErrorListener(new ResponseErrorListenerImpl())
                .okhttpConfiguration((c, okhttpBuilder) -> RetrofitUrlManager.getInstance().with(okhttpBuilder))
                .retrofitConfiguration((c, retrofitBuilder) -> retrofitBuilder.addConverterFactory(GsonConverterFactory.create()));
    }
}
