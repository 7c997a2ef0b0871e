// Stand-in for MVPArms' App (com.jess.arms, not served by any registry).
package com.jess.arms.base;

import androidx.annotation.NonNull;

import com.jess.arms.di.component.AppComponent;

/**
 * Implemented by the application; ArmsUtils.obtainAppComponentFromContext reads it.
 */
public interface App {
    @NonNull
    AppComponent getAppComponent();
}
