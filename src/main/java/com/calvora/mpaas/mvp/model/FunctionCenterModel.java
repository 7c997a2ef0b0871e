/*
 * Model for the function center screen, marked with the fragment scope instead of the activity
 * scope AboutModel uses. It defines no data methods, only keeps field-injected Gson and
 * Application references, and clears them in onDestroy.
 */
package com.calvora.mpaas.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.calvora.mpaas.mvp.contract.FunctionCenterContract;

import javax.inject.Inject;

@FragmentScope
public class FunctionCenterModel extends BaseModel implements FunctionCenterContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public FunctionCenterModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
