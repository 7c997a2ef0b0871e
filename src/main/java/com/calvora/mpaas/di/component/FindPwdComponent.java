/*
 * Activity-scoped Dagger graph for FindPwdActivity. AppComponent supplies app-wide objects,
 * FindPwdModule adds screen-level ones, and inject() fills the activity's fields.
 */
package com.calvora.mpaas.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.calvora.mpaas.di.module.FindPwdModule;
import com.calvora.mpaas.mvp.contract.FindPwdContract;
import com.calvora.mpaas.mvp.ui.activity.FindPwdActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * 构建生命周期与{@link com.calvora.mpaas.mvp.ui.activity.FindPwdActivity}一致的Component
 *
 */
@ActivityScope
@Component(dependencies = AppComponent.class,
           modules = FindPwdModule.class)
public interface FindPwdComponent {
    /**
     * Call this once the activity exists. The component must first be built with a view and an
     * AppComponent.
     */
    void inject(FindPwdActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance Builder view(FindPwdContract.View view);

        Builder appComponent(AppComponent appComponent);

        FindPwdComponent build();
    }
}
