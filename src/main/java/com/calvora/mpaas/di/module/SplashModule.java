/*
 * Dagger module for the splash screen that binds its Model to SplashModel and builds an
 * RxPermissions helper from the View's activity.
 */
package com.calvora.mpaas.di.module;

import androidx.fragment.app.FragmentActivity;

import com.jess.arms.di.scope.ActivityScope;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.calvora.mpaas.mvp.contract.SplashContract;
import com.calvora.mpaas.mvp.model.SplashModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

@Module
public abstract class SplashModule {


    /**
     * Binds SplashContract.Model to SplashModel.
     */
    @Binds
    abstract SplashContract.Model bindFirstModel(SplashModel splashModel);

    /**
     * Activity scope keeps one helper per component instance.
     */
    @ActivityScope
    @Provides
    static RxPermissions provideRxPermissions(SplashContract.View view) {
        // getActivity() must return a FragmentActivity, otherwise this cast throws
        // ClassCastException.
        return new RxPermissions((FragmentActivity) view.getActivity());
    }


}
