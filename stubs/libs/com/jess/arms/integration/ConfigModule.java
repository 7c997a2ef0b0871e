// Stand-in for MVPArms' ConfigModule (com.jess.arms, not served by any registry).
package com.jess.arms.integration;

import android.content.Context;

import androidx.annotation.NonNull;

import com.jess.arms.di.module.GlobalConfigModule;

/**
 * Implemented by the app to configure the objects of the AppComponent.
 */
public interface ConfigModule {
    void applyOptions(@NonNull Context context, @NonNull GlobalConfigModule.Builder builder);
}
