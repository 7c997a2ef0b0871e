/*
 * Activity-scoped model for PlatformConfigurationContract.Model. Apart from teardown it only holds
 * the repository manager given to BaseModel and an injected Gson and Application.
 */
package com.calvora.mpaas.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.calvora.mpaas.mvp.contract.PlatformConfigurationContract;

import javax.inject.Inject;

@ActivityScope
public class PlatformConfigurationModel extends BaseModel implements PlatformConfigurationContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public PlatformConfigurationModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // After the base cleanup both injected fields are null, so nothing may read them once the
        // model is destroyed.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
