/*
 * Activity-scoped Dagger component for PlatformConfigurationActivity. It combines app-wide
 * bindings exported by AppComponent with those from PlatformConfigurationModule and injects them
 * into the activity.
 */
package com.calvora.mpaas.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.calvora.mpaas.di.module.PlatformConfigurationModule;
import com.calvora.mpaas.mvp.contract.PlatformConfigurationContract;
import com.calvora.mpaas.mvp.ui.activity.PlatformConfigurationActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * 构建生命周期与{@link com.calvora.mpaas.mvp.ui.activity.PlatformConfigurationActivity}一致的Component
 *
 */
@ActivityScope
@Component(dependencies = AppComponent.class,
           modules = PlatformConfigurationModule.class)
public interface PlatformConfigurationComponent {
    void inject(PlatformConfigurationActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance Builder view(PlatformConfigurationContract.View view);

        /**
         * The dependency component is mandatory: build() throws unless an AppComponent was
         * provided. Only the bindings AppComponent exposes are visible here.
         */
        Builder appComponent(AppComponent appComponent);

        PlatformConfigurationComponent build();
    }
}
