/*
 * Factory for the H5 screen's RxPermissions that fetches the View from its provider on every get()
 * and delegates to H5Module.provideRxPermissions, throwing if that returns null.
 */
package com.calvora.mpaas.di.module;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.calvora.mpaas.mvp.contract.H5Contract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class H5Module_ProvideRxPermissionsFactory implements Factory<RxPermissions> {
  private final Provider<H5Contract.View> viewProvider;

  public H5Module_ProvideRxPermissionsFactory(Provider<H5Contract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public RxPermissions get() {
    // The View is resolved at call time, so it must be bound before the first request.
    return provideRxPermissions(viewProvider.get());
  }

  public static H5Module_ProvideRxPermissionsFactory create(
      Provider<H5Contract.View> viewProvider) {
    return new H5Module_ProvideRxPermissionsFactory(viewProvider);
  }

  public static RxPermissions provideRxPermissions(H5Contract.View view) {
    // A null from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(H5Module.provideRxPermissions(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
