/*
 * Factory for the splash screen's RxPermissions that pulls the View from its provider on each
 * get() and delegates to SplashModule.provideRxPermissions, failing fast on null.
 */
package com.calvora.mpaas.di.module;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.calvora.mpaas.mvp.contract.SplashContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SplashModule_ProvideRxPermissionsFactory implements Factory<RxPermissions> {
  private final Provider<SplashContract.View> viewProvider;

  public SplashModule_ProvideRxPermissionsFactory(Provider<SplashContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public RxPermissions get() {
    // Keeps no instance; each call creates a new RxPermissions around the View's current activity.
    return provideRxPermissions(viewProvider.get());
  }

  public static SplashModule_ProvideRxPermissionsFactory create(
      Provider<SplashContract.View> viewProvider) {
    // Static shortcut equivalent to the constructor.
    return new SplashModule_ProvideRxPermissionsFactory(viewProvider);
  }

  public static RxPermissions provideRxPermissions(SplashContract.View view) {
    // A null from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(SplashModule.provideRxPermissions(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
