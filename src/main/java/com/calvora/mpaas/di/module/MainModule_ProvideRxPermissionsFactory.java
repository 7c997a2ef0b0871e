/*
 * Factory for the main screen's RxPermissions that resolves the View from its provider on every
 * get() and hands it to MainModule.provideRxPermissions, rejecting a null return.
 */
package com.calvora.mpaas.di.module;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.calvora.mpaas.mvp.contract.MainContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideRxPermissionsFactory implements Factory<RxPermissions> {
  private final Provider<MainContract.View> viewProvider;

  public MainModule_ProvideRxPermissionsFactory(Provider<MainContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public RxPermissions get() {
    // Keeps no instance of its own; the result depends entirely on
    // MainModule.provideRxPermissions.
    return provideRxPermissions(viewProvider.get());
  }

  public static MainModule_ProvideRxPermissionsFactory create(
      Provider<MainContract.View> viewProvider) {
    // Static shortcut equivalent to calling the constructor.
    return new MainModule_ProvideRxPermissionsFactory(viewProvider);
  }

  public static RxPermissions provideRxPermissions(MainContract.View view) {
    // checkNotNull throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(MainModule.provideRxPermissions(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
