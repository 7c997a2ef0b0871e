/*
 * Dagger bindings for the Main screen: MainModel is supplied wherever MainContract.Model is
 * needed, and one RxPermissions per activity scope is built from the view's activity.
 */
package com.calvora.mpaas.di.module;

import androidx.fragment.app.FragmentActivity;

import com.calvora.mpaas.mvp.contract.MainContract;
import com.calvora.mpaas.mvp.model.MainModel;
import com.jess.arms.di.scope.ActivityScope;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

/**
 * Dagger module for the Main activity. It binds MainModel and supplies RxPermissions.
 */
@Module
public abstract class MainModule {

    @Binds
    abstract MainContract.Model bindMainModel(MainModel mainModel);

    @ActivityScope
    @Provides
    static RxPermissions provideRxPermissions(MainContract.View view) {
        // The cast needs the view's activity to be a FragmentActivity; any other activity throws
        // ClassCastException.
        return new RxPermissions((FragmentActivity) view.getActivity());
    }
}
