/*
 * Fragment-scoped model, unlike the activity-scoped models beside it. It loads a user's info by
 * name through ApiService obtained from the repository manager.
 */
package com.calvora.mpaas.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.calvora.base.api.ApiService;
import com.calvora.base.user.UserInfo;
import com.calvora.mpaas.mvp.contract.MineContract;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class MineModel extends BaseModel implements MineContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public MineModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // Runs the base cleanup, then drops both injected references so they read as null.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<UserInfo> getUserInfo(String userName) {
        // Returns a bare Observable<UserInfo> rather than a BaseResponse wrapper like the login
        // and main calls, so callers have no envelope to unwrap.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getUserInfo(userName);
    }
}
