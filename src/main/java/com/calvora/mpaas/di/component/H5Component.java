/*
 * Dagger component for H5Fragment, built per fragment with FragmentScope. It depends on
 * AppComponent for application-wide objects and on H5Module for its own.
 */
package com.calvora.mpaas.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.calvora.mpaas.di.module.H5Module;
import com.calvora.mpaas.mvp.contract.H5Contract;
import com.calvora.mpaas.mvp.ui.fragment.H5Fragment;

import dagger.BindsInstance;
import dagger.Component;

/**
 * 构建生命周期与{@link com.calvora.mpaas.mvp.ui.fragment.H5Fragment}一致的Component
 *
 */
@FragmentScope
@Component(dependencies = AppComponent.class,
           modules = H5Module.class)
public interface H5Component {
    void inject(H5Fragment fragment);

    @Component.Builder
    interface Builder {
        @BindsInstance Builder view(H5Contract.View view);

        /**
         * This dependency is required: build() rejects a builder that was not given an
         * AppComponent.
         */
        Builder appComponent(AppComponent appComponent);

        H5Component build();
    }
}
