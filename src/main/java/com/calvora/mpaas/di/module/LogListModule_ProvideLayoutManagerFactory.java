/*
 * Factory that supplies the log-list screen's layout manager by pulling the View from its provider
 * on every get() and handing it to LogListModule.provideLayoutManager, with a null check on the
 * result.
 */
package com.calvora.mpaas.di.module;

import androidx.recyclerview.widget.RecyclerView;

import com.calvora.mpaas.mvp.contract.LogListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LogListModule_ProvideLayoutManagerFactory implements Factory<RecyclerView.LayoutManager> {
  /**
   * Read only inside get(); holding the provider defers View lookup until a manager is needed.
   */
  private final Provider<LogListContract.View> viewProvider;

  public LogListModule_ProvideLayoutManagerFactory(
      Provider<LogListContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public RecyclerView.LayoutManager get() {
    // Keeps no instance itself; every call builds a new LinearLayoutManager.
    return provideLayoutManager(viewProvider.get());
  }

  public static LogListModule_ProvideLayoutManagerFactory create(
      Provider<LogListContract.View> viewProvider) {
    return new LogListModule_ProvideLayoutManagerFactory(viewProvider);
  }

  public static RecyclerView.LayoutManager provideLayoutManager(
      LogListContract.View view) {
    // checkNotNull throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(LogListModule.provideLayoutManager(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
