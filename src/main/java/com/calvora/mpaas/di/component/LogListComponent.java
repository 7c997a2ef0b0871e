/*
 * Activity-scoped Dagger component that injects LogListActivity, taking shared bindings from
 * AppComponent and screen bindings from LogListModule.
 */
package com.calvora.mpaas.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.calvora.mpaas.di.module.LogListModule;
import com.calvora.mpaas.mvp.contract.LogListContract;
import com.calvora.mpaas.mvp.ui.activity.LogListActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * 构建生命周期与{@link com.calvora.mpaas.mvp.ui.activity.LogListActivity}一致的Component
 *
 */
@ActivityScope
@Component(dependencies = AppComponent.class,
           modules = LogListModule.class)
public interface LogListComponent {
    void inject(LogListActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance Builder view(LogListContract.View view);

        Builder appComponent(AppComponent appComponent);

        LogListComponent build();
    }
}
