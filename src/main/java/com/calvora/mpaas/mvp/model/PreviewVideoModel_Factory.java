/*
 * Produces PreviewVideoModel objects in two steps: it constructs one with the repository manager,
 * then assigns Gson and Application through PreviewVideoModel_MembersInjector's static setters.
 * The three providers are stored by create() or the constructor and read only inside get(), one
 * value each per call. Each call yields a separate model.
 */
package com.calvora.mpaas.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreviewVideoModel_Factory implements Factory<PreviewVideoModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PreviewVideoModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public PreviewVideoModel get() {
    // Fields can only be set on an existing object, so construction must come before the two
    // setter calls below.
    PreviewVideoModel instance = newInstance(repositoryManagerProvider.get());
    PreviewVideoModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    PreviewVideoModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static PreviewVideoModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new PreviewVideoModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Skips field injection, leaving mGson and mApplication null.
   */
  public static PreviewVideoModel newInstance(IRepositoryManager repositoryManager) {
    return new PreviewVideoModel(repositoryManager);
  }
}
