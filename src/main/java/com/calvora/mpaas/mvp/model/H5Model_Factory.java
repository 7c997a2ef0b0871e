/*
 * Produces H5Model instances. get() constructs the model from the provided repository manager,
 * then sets the Gson and Application fields through H5Model_MembersInjector and returns it. A
 * separate model is created, and each provider called, on every get().
 */
package com.calvora.mpaas.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class H5Model_Factory implements Factory<H5Model> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public H5Model_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public H5Model get() {
    // The instance must exist before the two field setters below can run.
    H5Model instance = newInstance(repositoryManagerProvider.get());
    H5Model_MembersInjector.injectMGson(instance, mGsonProvider.get());
    H5Model_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static H5Model_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new H5Model_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Leaves mGson and mApplication null; only get() sets them after construction.
   */
  public static H5Model newInstance(IRepositoryManager repositoryManager) {
    return new H5Model(repositoryManager);
  }
}
