/*
 * Sets FunctionCenterModel's Gson and Application fields. injectMembers sets both, calling each
 * provider once. The static per-field setters are what FunctionCenterModel_Factory uses right
 * after constructing the model.
 */
package com.calvora.mpaas.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FunctionCenterModel_MembersInjector
    implements MembersInjector<FunctionCenterModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public FunctionCenterModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<FunctionCenterModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new FunctionCenterModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(FunctionCenterModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Writes straight into the field, so mGson must stay visible within this package.
   */
  public static void injectMGson(FunctionCenterModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(FunctionCenterModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
