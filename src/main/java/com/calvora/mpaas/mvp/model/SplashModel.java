/*
 * Model with two network calls made through the repository manager's ApiService: login sends a
 * prepared request body, and getAppInfo asks for app configuration. Neither call uses the injected
 * Gson or Application, which are set after construction and nulled in onDestroy.
 */
package com.calvora.mpaas.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.calvora.base.api.ApiService;
import com.calvora.base.entity.AppConfigureInfo;
import com.calvora.base.entity.BaseResponse;
import com.calvora.base.user.UserInfo;
import com.calvora.mpaas.mvp.contract.SplashContract;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class SplashModel extends BaseModel implements SplashContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SplashModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<UserInfo>> login(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).login(body);
    }

    @Override
    public Observable<BaseResponse<AppConfigureInfo>> getAppInfo(String platform, String appCode) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getAppConfig(appCode, platform);
    }
}
