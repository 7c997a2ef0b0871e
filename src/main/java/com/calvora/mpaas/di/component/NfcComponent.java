/*
 * Dagger component for NfcActivity, scoped to the activity, that draws on AppComponent and
 * NfcModule to fill the activity's injected fields.
 */
package com.calvora.mpaas.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.calvora.mpaas.di.module.NfcModule;
import com.calvora.mpaas.mvp.contract.NfcContract;
import com.calvora.mpaas.mvp.ui.activity.NfcActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * 构建生命周期与{@link com.calvora.mpaas.mvp.ui.activity.NfcActivity}一致的Component
 *
 */
@ActivityScope
@Component(dependencies = AppComponent.class,
           modules = NfcModule.class)
public interface NfcComponent {
    void inject(NfcActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * This required builder input becomes the graph's single NfcContract.View binding, and
         * build() fails without it.
         */
        @BindsInstance Builder view(NfcContract.View view);

        Builder appComponent(AppComponent appComponent);

        NfcComponent build();
    }
}
