/*
 * Sets the two injected fields of an existing LogListModel. injectMembers pulls one value from
 * each provider and hands it to the matching static setter. LogListModel_Factory uses the same
 * setters after constructing the model.
 */
package com.calvora.mpaas.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LogListModel_MembersInjector implements MembersInjector<LogListModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public LogListModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<LogListModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new LogListModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(LogListModel instance) {
    // Gson is set before Application, though neither setter reads the other field.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Plain field assignment that needs package access to mGson; a null value is stored without any
   * check.
   */
  public static void injectMGson(LogListModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(LogListModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
