/*
 * Fills FindPwdModel's package-private Gson and Application fields. injectMembers does both with
 * one provider call each, while the static setters let FindPwdModel_Factory assign each field
 * right after construction.
 */
package com.calvora.mpaas.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FindPwdModel_MembersInjector implements MembersInjector<FindPwdModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public FindPwdModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<FindPwdModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new FindPwdModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(FindPwdModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Direct field assignment, which depends on mGson staying non-private and in this package.
   */
  public static void injectMGson(FindPwdModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(FindPwdModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
