/*
 * Dagger component tied to LoginActivity's lifetime. It reads app-wide bindings through
 * AppComponent, adds LoginModule's bindings, then injects both into the activity.
 */
package com.calvora.mpaas.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.calvora.mpaas.di.module.LoginModule;
import com.calvora.mpaas.mvp.contract.LoginContract;
import com.calvora.mpaas.mvp.ui.activity.LoginActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * 构建生命周期与{@link com.calvora.mpaas.mvp.ui.activity.LoginActivity}一致的Component
 *
 */
@ActivityScope
@Component(dependencies = AppComponent.class,
           modules = LoginModule.class)
public interface LoginComponent {
    void inject(LoginActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Supplies the LoginContract.View bound in the graph. build() needs both this and the
         * AppComponent.
         */
        @BindsInstance Builder view(LoginContract.View view);

        Builder appComponent(AppComponent appComponent);

        LoginComponent build();
    }
}
