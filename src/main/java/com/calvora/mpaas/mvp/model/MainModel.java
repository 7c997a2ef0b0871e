/*
 * Activity-scoped model for the main contract. It offers two calls, one passing type and region
 * code to getAppUpdateInfo and one passing a GetuiUserIdSaveRequest to deleteGeTuiUid. Each call
 * obtains ApiService from the repository manager and returns the resulting Observable untouched.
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
import com.calvora.base.entity.GetuiUserIdSaveRequest;
import com.calvora.base.entity.GetuiUserIdSaveResponse;
import com.calvora.mpaas.mvp.contract.MainContract;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class MainModel extends BaseModel implements MainContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public MainModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // Base cleanup first; both fields are null from then on.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<AppVersionInfo>> getAppUpdateInfo(String type,String regionCode) {
        // type and regionCode are passed through in the same order they arrive.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getAppUpdateInfo(type,regionCode);
    }

    @Override
    public Observable<BaseResponse<GetuiUserIdSaveResponse>> deletePushInfo(GetuiUserIdSaveRequest getuiUserIdSaveRequest) {
        // The request object goes unchanged to deleteGeTuiUid, and its BaseResponse-wrapped result
        // is returned to the caller.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).deleteGeTuiUid(getuiUserIdSaveRequest);
    }
}
