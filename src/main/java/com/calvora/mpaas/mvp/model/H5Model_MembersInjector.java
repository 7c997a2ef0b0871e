/*
 * Assigns H5Model's package-private Gson and Application fields. injectMembers sets both with one
 * provider call each, and the static setters let H5Model_Factory assign each field right after
 * building the model.
 */
package com.calvora.mpaas.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class H5Model_MembersInjector implements MembersInjector<H5Model> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public H5Model_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<H5Model> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new H5Model_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(H5Model instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Direct assignment that relies on mGson being reachable from this package.
   */
  public static void injectMGson(H5Model instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(H5Model instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
