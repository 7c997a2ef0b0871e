/*
 * Dagger component whose bindings live as long as one AboutActivity. It combines AppComponent's
 * shared objects with AboutActivityModule and injects them into the activity.
 */
package com.calvora.mpaas.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.calvora.mpaas.di.module.AboutActivityModule;
import com.calvora.mpaas.mvp.contract.AboutContract;
import com.calvora.mpaas.mvp.ui.activity.AboutActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * 构建生命周期与{@link com.calvora.mpaas.mvp.ui.activity.AboutActivity}一致的Component
 *
 */
@ActivityScope
@Component(dependencies = AppComponent.class,
           modules = AboutActivityModule.class)
public interface AboutActivityComponent {
    void inject(AboutActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Both view and appComponent must be set before build(). The view becomes the graph's
         * AboutContract.View.
         */
        @BindsInstance Builder view(AboutContract.View view);

        Builder appComponent(AppComponent appComponent);

        AboutActivityComponent build();
    }
}
