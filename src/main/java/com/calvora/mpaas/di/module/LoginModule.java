/*
 * Dagger module for the login screen that binds its Model to LoginModel and builds an
 * RxPermissions helper from the View's context.
 */
package com.calvora.mpaas.di.module;

import androidx.fragment.app.FragmentActivity;

import com.jess.arms.di.scope.ActivityScope;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.calvora.mpaas.mvp.contract.LoginContract;
import com.calvora.mpaas.mvp.model.LoginModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

@Module
public abstract class LoginModule {

    @Binds
    abstract LoginContract.Model bindLoginModel(LoginModel loginModel);

    /**
     * One helper per activity-scoped component.
     */
    @ActivityScope
    @Provides
    static RxPermissions provideRxPermissions(LoginContract.View view) {
        // getContext() must be the FragmentActivity itself; an application or wrapped context
        // makes this cast throw ClassCastException.
        return new RxPermissions((FragmentActivity) view.getContext());
    }
}
