/*
 * Per-activity Dagger component for StateActivity that supplies its injected fields from
 * StateModule and the AppComponent dependency.
 */
package com.calvora.mpaas.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.calvora.mpaas.di.module.StateModule;
import com.calvora.mpaas.mvp.contract.StateContract;
import com.calvora.mpaas.mvp.ui.activity.StateActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * 构建生命周期与{@link com.calvora.mpaas.mvp.ui.activity.StateActivity}一致的Component
 *
 */
@ActivityScope
@Component(dependencies = AppComponent.class,
           modules = StateModule.class)
public interface StateComponent {
    void inject(StateActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The passed StateContract.View is bound as it is. Each builder run produces a new
         * component with new ActivityScope objects.
         */
        @BindsInstance Builder view(StateContract.View view);

        Builder appComponent(AppComponent appComponent);

        StateComponent build();
    }
}
