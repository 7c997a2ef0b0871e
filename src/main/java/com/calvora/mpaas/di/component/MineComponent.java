/*
 * Fragment-scoped Dagger component that injects MineFragment with bindings from MineModule and
 * from the AppComponent it depends on.
 */
package com.calvora.mpaas.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.calvora.mpaas.di.module.MineModule;
import com.calvora.mpaas.mvp.contract.MineContract;
import com.calvora.mpaas.mvp.ui.fragment.MineFragment;

import dagger.BindsInstance;
import dagger.Component;

/**
 * 构建生命周期与{@link com.calvora.mpaas.mvp.ui.fragment.MineFragment}一致的Component
 *
 */
@FragmentScope
@Component(dependencies = AppComponent.class,
           modules = MineModule.class)
public interface MineComponent {
    void inject(MineFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * Binds the given MineContract.View as an instance. Together with appComponent, it must be
         * set before build().
         */
        @BindsInstance Builder view(MineContract.View view);

        Builder appComponent(AppComponent appComponent);

        MineComponent build();
    }
}
