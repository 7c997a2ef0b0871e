/*
 * Serves the About screen's version check by getting the ApiService proxy from the repository
 * manager and passing the app code and version name straight through to it. The Gson and
 * Application fields are filled by field injection after construction and are dropped in
 * onDestroy.
 */
package com.calvora.mpaas.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.calvora.base.api.ApiService;
import com.calvora.base.entity.AppVersionInfo;
import com.calvora.base.entity.BaseResponse;
import com.calvora.mpaas.mvp.contract.AboutContract;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class AboutModel extends BaseModel implements AboutContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public AboutModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<AppVersionInfo>> getAppUpdateInfo(String appCode, String versionName) {
        // The service is looked up on every call, and this model keeps no reference to it between
        // calls.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getAppUpdateInfo(appCode, versionName);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
