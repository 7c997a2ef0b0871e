/*
 * Per-activity Dagger graph for MainActivity that layers MainModule over the objects AppComponent
 * exports.
 */
package com.calvora.mpaas.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.calvora.mpaas.di.module.MainModule;
import com.calvora.mpaas.mvp.contract.MainContract;
import com.calvora.mpaas.mvp.ui.activity.MainActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * 构建生命周期与{@link com.calvora.mpaas.mvp.ui.activity.MainActivity}一致的Component
 *
 */
@ActivityScope
@Component(dependencies = AppComponent.class,
           modules = MainModule.class)
public interface MainComponent {
    /**
     * Injection only works after the builder has received both a MainContract.View and an
     * AppComponent. Each rebuilt component creates fresh ActivityScope objects.
     */
    void inject(MainActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance Builder view(MainContract.View view);

        Builder appComponent(AppComponent appComponent);

        MainComponent build();
    }
}
