/*
 * Builds the Dagger graph for one H5PageActivity, merging AppComponent's exported objects with
 * H5PageModule's and delivering them through inject().
 */
package com.calvora.mpaas.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.calvora.mpaas.di.module.H5PageModule;
import com.calvora.mpaas.mvp.contract.H5PageContract;
import com.calvora.mpaas.mvp.ui.activity.H5PageActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * 构建生命周期与{@link com.calvora.mpaas.mvp.ui.activity.H5PageActivity}一致的Component
 *
 */
@ActivityScope
@Component(dependencies = AppComponent.class,
           modules = H5PageModule.class)
public interface H5PageComponent {
    void inject(H5PageActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Whatever is passed here is the one H5PageContract.View instance in this graph, and it
         * must be set before build().
         */
        @BindsInstance Builder view(H5PageContract.View view);

        Builder appComponent(AppComponent appComponent);

        H5PageComponent build();
    }
}
