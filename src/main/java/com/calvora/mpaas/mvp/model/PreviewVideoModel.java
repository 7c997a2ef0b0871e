/*
 * Model with no data methods of its own: it is built around a repository manager, receives Gson
 * and Application by field injection, and drops both in onDestroy.
 */
package com.calvora.mpaas.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.calvora.mpaas.mvp.contract.PreviewVideoContract;

import javax.inject.Inject;

@ActivityScope
public class PreviewVideoModel extends BaseModel implements PreviewVideoContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public PreviewVideoModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the parent cleanup, and from here both injected fields are null, so nothing
        // may read them after destroy.
        this.mGson = null;
        this.mApplication = null;
    }
}
