// Stand-in for MVPArms' AppDelegate (com.jess.arms, not served by any registry).
package com.jess.arms.base;

import android.app.Application;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.ConfigModule;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.integration.RepositoryManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Builds the AppComponent for the application from the app's ConfigModule. The application
 * implements {@link App} by calling {@link #onCreate} from its onCreate and answering
 * {@link #getAppComponent()}.
 */
public final class AppDelegate implements App {
    private final ConfigModule mConfigModule;
    private AppComponent mAppComponent;

    /**
     * Takes one ConfigModule directly, while MVPArms' AppDelegate takes a Context and reads its
     * ConfigModules from manifest meta-data.
     */
    public AppDelegate(@NonNull ConfigModule configModule) {
        this.mConfigModule = configModule;
    }

    public void onCreate(@NonNull Application application) {
        BaseApplication.setInstance(application);
        AppManager.getAppManager().init(application);

        GlobalConfigModule.Builder builder = GlobalConfigModule.builder();
        mConfigModule.applyOptions(application, builder);
        GlobalConfigModule config = builder.build();

        Gson gson = new Gson();
        OkHttpClient.Builder okhttp = new OkHttpClient.Builder();
        config.configOkhttp(application, okhttp);
        Retrofit.Builder retrofit = new Retrofit.Builder()
                .baseUrl(config.getBaseUrl())
                .client(okhttp.build())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        config.configRetrofit(application, retrofit);
        IRepositoryManager repositoryManager = new RepositoryManager(retrofit.build());
        RxErrorHandler rxErrorHandler = RxErrorHandler.builder()
                .with(application)
                .responseErrorListener(config.getResponseErrorListener())
                .build();
        ImageLoader imageLoader = new ImageLoader();

        // The component is built by hand from the objects above rather than generated by Dagger as
        // in MVPArms.
        mAppComponent = new AppComponent() {
            @Override
            public Application application() {
                return application;
            }

            @Override
            public AppManager appManager() {
                return AppManager.getAppManager();
            }

            @Override
            public IRepositoryManager repositoryManager() {
                return repositoryManager;
            }

            @Override
            public RxErrorHandler rxErrorHandler() {
                return rxErrorHandler;
            }

            @Override
            public ImageLoader imageLoader() {
                return imageLoader;
            }

            @Override
            public Gson gson() {
                return gson;
            }
        };
    }

    @NonNull
    @Override
    public AppComponent getAppComponent() {
        if (mAppComponent == null) {
            throw new IllegalStateException("AppDelegate.onCreate has not run");
        }
        return mAppComponent;
    }
}
