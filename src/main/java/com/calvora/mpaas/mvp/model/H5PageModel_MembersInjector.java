/*
 * Assigns the Gson and Application fields of an H5PageModel that has already been constructed.
 * injectMembers reads both providers and passes their values to the two static setters.
 * H5PageModel_Factory also calls those setters directly, right after construction.
 */
package com.calvora.mpaas.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class H5PageModel_MembersInjector implements MembersInjector<H5PageModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public H5PageModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<H5PageModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new H5PageModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(H5PageModel instance) {
    // Each call asks the providers again, so whether repeated injection gets the same Gson depends
    // on how the provider is bound.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Assigns the field directly, so it needs mGson to be visible from this package; a null argument
   * is stored as is.
   */
  public static void injectMGson(H5PageModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(H5PageModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
