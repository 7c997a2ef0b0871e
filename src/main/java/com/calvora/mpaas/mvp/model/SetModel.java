/*
 * Model whose one network call, deletePushInfo, hands the request to ApiService.deleteGeTuiUid via
 * the repository manager's Retrofit service. Gson and Application arrive by field injection after
 * construction and are set to null in onDestroy.
 */
package com.calvora.mpaas.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.calvora.base.api.ApiService;
import com.calvora.base.entity.BaseResponse;
import com.calvora.base.entity.GetuiUserIdSaveRequest;
import com.calvora.base.entity.GetuiUserIdSaveResponse;
import com.calvora.mpaas.mvp.contract.SetContract;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class SetModel extends BaseModel implements SetContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SetModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<GetuiUserIdSaveResponse>> deletePushInfo(GetuiUserIdSaveRequest request) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).deleteGeTuiUid(request);
    }
}
