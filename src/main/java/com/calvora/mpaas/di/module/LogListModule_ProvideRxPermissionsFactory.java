/*
 * Factory for the log-list screen's RxPermissions that resolves the View on each get() and
 * delegates to LogListModule.provideRxPermissions, rejecting a null result.
 */
package com.calvora.mpaas.di.module;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.calvora.mpaas.mvp.contract.LogListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LogListModule_ProvideRxPermissionsFactory implements Factory<RxPermissions> {
  private final Provider<LogListContract.View> viewProvider;

  public LogListModule_ProvideRxPermissionsFactory(Provider<LogListContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public RxPermissions get() {
    // Resolving the View here, not in the constructor, means it must be bound before the first
    // request.
    return provideRxPermissions(viewProvider.get());
  }

  public static LogListModule_ProvideRxPermissionsFactory create(
      Provider<LogListContract.View> viewProvider) {
    // Static shortcut equivalent to the constructor.
    return new LogListModule_ProvideRxPermissionsFactory(viewProvider);
  }

  public static RxPermissions provideRxPermissions(LogListContract.View view) {
    // A null from the module surfaces as a NullPointerException with this message.
    return Preconditions.checkNotNull(LogListModule.provideRxPermissions(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
