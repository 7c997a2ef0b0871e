/*
 * Dagger component scoped to SplashActivity, joining AppComponent's exported objects with
 * SplashModule's bindings.
 */
package com.calvora.mpaas.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.calvora.mpaas.di.module.SplashModule;
import com.calvora.mpaas.mvp.contract.SplashContract;
import com.calvora.mpaas.mvp.ui.activity.SplashActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * 构建生命周期与{@link com.calvora.mpaas.mvp.ui.activity.SplashActivity}一致的Component
 *
 */
@ActivityScope
@Component(dependencies = AppComponent.class,
           modules = SplashModule.class)
public interface SplashComponent {
    void inject(SplashActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binds the SplashContract.View instance into the graph. build() fails if this or
         * appComponent is missing, and inject() can then fill the activity.
         */
        @BindsInstance Builder view(SplashContract.View view);

        Builder appComponent(AppComponent appComponent);

        SplashComponent build();
    }
}
