/*
 * Creates FunctionCenterModel objects. get() first builds the model from the repository manager
 * its provider returns. It then sets the Gson and Application fields through
 * FunctionCenterModel_MembersInjector, in that order, before handing the model back. Each get()
 * call builds a fresh model and calls all three providers.
 */
package com.calvora.mpaas.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FunctionCenterModel_Factory implements Factory<FunctionCenterModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public FunctionCenterModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public FunctionCenterModel get() {
    // Constructor injection runs first; the field setters below need the instance it returns.
    FunctionCenterModel instance = newInstance(repositoryManagerProvider.get());
    FunctionCenterModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    FunctionCenterModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static FunctionCenterModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new FunctionCenterModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Skips field injection, so callers of this method get a model whose mGson and mApplication are
   * null.
   */
  public static FunctionCenterModel newInstance(IRepositoryManager repositoryManager) {
    return new FunctionCenterModel(repositoryManager);
  }
}
