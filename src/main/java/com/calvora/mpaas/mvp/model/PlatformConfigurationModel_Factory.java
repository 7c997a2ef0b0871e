/*
 * Creates PlatformConfigurationModel instances. get() calls the constructor with a repository
 * manager, then sets the Gson and Application fields through the static setters of
 * PlatformConfigurationModel_MembersInjector. Each get() builds a new model. create() and the
 * constructor only store the providers, so nothing is fetched until get().
 */
package com.calvora.mpaas.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlatformConfigurationModel_Factory implements Factory<PlatformConfigurationModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PlatformConfigurationModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public PlatformConfigurationModel get() {
    // The field setters run on the constructed object, so construction comes first. A model taken
    // from newInstance alone keeps null mGson and mApplication.
    PlatformConfigurationModel instance = newInstance(repositoryManagerProvider.get());
    PlatformConfigurationModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    PlatformConfigurationModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static PlatformConfigurationModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new PlatformConfigurationModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Runs the constructor only and leaves field injection to the caller.
   */
  public static PlatformConfigurationModel newInstance(IRepositoryManager repositoryManager) {
    return new PlatformConfigurationModel(repositoryManager);
  }
}
