/*
 * Produces FindPwdModel instances. get() takes a repository manager from its provider and passes
 * it to the constructor. It then sets the Gson and Application fields through
 * FindPwdModel_MembersInjector and returns the finished model. A new model is built, and each
 * provider queried, on every get() call.
 */
package com.calvora.mpaas.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FindPwdModel_Factory implements Factory<FindPwdModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public FindPwdModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public FindPwdModel get() {
    // The fields can be set only after this constructor call returns an instance.
    FindPwdModel instance = newInstance(repositoryManagerProvider.get());
    FindPwdModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    FindPwdModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static FindPwdModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new FindPwdModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Returns a model whose injected fields are still null; only get() fills them.
   */
  public static FindPwdModel newInstance(IRepositoryManager repositoryManager) {
    return new FindPwdModel(repositoryManager);
  }
}
