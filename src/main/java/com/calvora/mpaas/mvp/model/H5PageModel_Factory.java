/*
 * Builds H5PageModel objects on demand. get() constructs one with the repository manager and then
 * fills its Gson and Application fields through H5PageModel_MembersInjector. The three providers
 * are kept for the factory's whole lifetime, and each get() call queries each provider once and
 * returns a new model.
 */
package com.calvora.mpaas.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class H5PageModel_Factory implements Factory<H5PageModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public H5PageModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public H5PageModel get() {
    // Constructor injection comes first, so the Gson and Application fields are still unset while
    // the H5PageModel constructor runs.
    H5PageModel instance = newInstance(repositoryManagerProvider.get());
    H5PageModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    H5PageModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; none of them is queried until get() is called.
   */
  public static H5PageModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new H5PageModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Runs the constructor alone, so a caller using this directly must set both fields itself, as
   * get() does.
   */
  public static H5PageModel newInstance(IRepositoryManager repositoryManager) {
    return new H5PageModel(repositoryManager);
  }
}
