/*
 * Activity-scoped model for the H5 page screen with no data methods. It keeps field-injected Gson
 * and Application references and clears both in onDestroy, once the base teardown has run.
 */
package com.calvora.mpaas.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.calvora.mpaas.mvp.contract.H5PageContract;

import javax.inject.Inject;

@ActivityScope
public class H5PageModel extends BaseModel implements H5PageContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public H5PageModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
