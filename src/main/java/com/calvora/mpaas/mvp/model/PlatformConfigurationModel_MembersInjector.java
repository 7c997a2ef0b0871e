/*
 * Sets PlatformConfigurationModel's Gson and Application fields on an object that already exists.
 * injectMembers pulls one value from each stored provider, while the static setters take values
 * directly and are what PlatformConfigurationModel_Factory uses after construction.
 */
package com.calvora.mpaas.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlatformConfigurationModel_MembersInjector implements MembersInjector<PlatformConfigurationModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PlatformConfigurationModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * Only stores the providers; no value is fetched until injectMembers runs.
   */
  public static MembersInjector<PlatformConfigurationModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new PlatformConfigurationModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(PlatformConfigurationModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Plain assignment that replaces any earlier value and stores a null argument without a check.
   */
  public static void injectMGson(PlatformConfigurationModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(PlatformConfigurationModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
