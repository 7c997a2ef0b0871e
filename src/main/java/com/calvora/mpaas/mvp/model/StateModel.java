/*
 * Model without data methods: it wraps a repository manager, gets Gson and Application by field
 * injection, and clears both in onDestroy.
 */
package com.calvora.mpaas.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.calvora.mpaas.mvp.contract.StateContract;

import javax.inject.Inject;

@ActivityScope
public class StateModel extends BaseModel implements StateContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public StateModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Sets the fields to null after the parent cleanup, so they must not be read after
        // destroy.
        this.mGson = null;
        this.mApplication = null;
    }
}
