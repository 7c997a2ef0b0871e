/*
 * Factory that yields RecyclerView layout managers for the function-center screen by fetching the
 * View from its provider on each request and passing it to
 * FunctionCenterModule.provideLayoutManager, failing fast on a null result.
 */
package com.calvora.mpaas.di.module;

import androidx.recyclerview.widget.RecyclerView;

import com.calvora.mpaas.mvp.contract.FunctionCenterContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FunctionCenterModule_ProvideLayoutManagerFactory implements Factory<RecyclerView.LayoutManager> {
  /**
   * Resolved lazily inside get(), never in the constructor.
   */
  private final Provider<FunctionCenterContract.View> viewProvider;

  public FunctionCenterModule_ProvideLayoutManagerFactory(
      Provider<FunctionCenterContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public RecyclerView.LayoutManager get() {
    // Keeps no instance of its own, so each call creates a fresh LinearLayoutManager.
    return provideLayoutManager(viewProvider.get());
  }

  /**
   * Static entry point equivalent to calling the constructor.
   */
  public static FunctionCenterModule_ProvideLayoutManagerFactory create(
      Provider<FunctionCenterContract.View> viewProvider) {
    return new FunctionCenterModule_ProvideLayoutManagerFactory(viewProvider);
  }

  public static RecyclerView.LayoutManager provideLayoutManager(FunctionCenterContract.View view) {
    // checkNotNull throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(FunctionCenterModule.provideLayoutManager(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
