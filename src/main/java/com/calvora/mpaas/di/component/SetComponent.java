/*
 * Activity-scoped Dagger component that injects SetActivity using SetModule and the
 * application-level AppComponent.
 */
package com.calvora.mpaas.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.calvora.mpaas.di.module.SetModule;
import com.calvora.mpaas.mvp.contract.SetContract;
import com.calvora.mpaas.mvp.ui.activity.SetActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * 构建生命周期与{@link com.calvora.mpaas.mvp.ui.activity.SetActivity}一致的Component
 *
 */
@ActivityScope
@Component(dependencies = AppComponent.class,
           modules = SetModule.class)
public interface SetComponent {
    void inject(SetActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance Builder view(SetContract.View view);

        Builder appComponent(AppComponent appComponent);

        SetComponent build();
    }
}
