/*
 * Fragment-scoped Dagger component for FunctionCenterFragment. Objects scoped with FragmentScope
 * are created once per built component and shared across its injections, alongside what
 * AppComponent exposes.
 */
package com.calvora.mpaas.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.calvora.mpaas.di.module.FunctionCenterModule;
import com.calvora.mpaas.mvp.contract.FunctionCenterContract;
import com.calvora.mpaas.mvp.ui.fragment.FunctionCenterFragment;

import dagger.BindsInstance;
import dagger.Component;

/**
 * 构建生命周期与{@link com.calvora.mpaas.mvp.ui.fragment.FunctionCenterFragment}一致的Component
 *
 */
@FragmentScope
@Component(dependencies = AppComponent.class,
           modules = FunctionCenterModule.class)
public interface FunctionCenterComponent {
    void inject(FunctionCenterFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * Binds the passed FunctionCenterContract.View into the graph, so modules and injected
         * classes can depend on it without a provider method.
         */
        @BindsInstance Builder view(FunctionCenterContract.View view);

        Builder appComponent(AppComponent appComponent);

        FunctionCenterComponent build();
    }
}
