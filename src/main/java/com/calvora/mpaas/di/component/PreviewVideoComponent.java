/*
 * Dagger graph that lives as long as one PreviewVideoActivity, made from AppComponent's shared
 * objects plus PreviewVideoModule and delivered via inject().
 */
package com.calvora.mpaas.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.calvora.mpaas.di.module.PreviewVideoModule;
import com.calvora.mpaas.mvp.contract.PreviewVideoContract;
import com.calvora.mpaas.mvp.ui.activity.PreviewVideoActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * 构建生命周期与{@link com.calvora.mpaas.mvp.ui.activity.PreviewVideoActivity}一致的Component
 *
 */
@ActivityScope
@Component(dependencies = AppComponent.class,
           modules = PreviewVideoModule.class)
public interface PreviewVideoComponent {
    void inject(PreviewVideoActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The PreviewVideoContract.View passed here is bound directly, so no module method is
         * needed to provide it. It must be set before build().
         */
        @BindsInstance Builder view(PreviewVideoContract.View view);

        Builder appComponent(AppComponent appComponent);

        PreviewVideoComponent build();
    }
}
