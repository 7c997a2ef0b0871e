/*
 * Creates StateModel instances: construction with the repository manager comes first, then Gson
 * and Application are assigned through StateModel_MembersInjector's static setters. The providers
 * are kept from create() or the constructor and read once each per get(). Each get() returns a new
 * model.
 */
package com.calvora.mpaas.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StateModel_Factory implements Factory<StateModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public StateModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public StateModel get() {
    // Must come before the setter calls, which write into the object made here; the fields are
    // null until then.
    StateModel instance = newInstance(repositoryManagerProvider.get());
    StateModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    StateModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static StateModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new StateModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Runs the constructor only, so the fields stay null.
   */
  public static StateModel newInstance(IRepositoryManager repositoryManager) {
    return new StateModel(repositoryManager);
  }
}
