/*
 * Sets StateModel's Gson and Application fields after construction. It either reads the two stored
 * providers in injectMembers or assigns directly in the static setters that StateModel_Factory
 * calls.
 */
package com.calvora.mpaas.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StateModel_MembersInjector implements MembersInjector<StateModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public StateModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * Stores the providers without reading them.
   */
  public static MembersInjector<StateModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new StateModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(StateModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Stores the argument as given, with no null check.
   */
  public static void injectMGson(StateModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(StateModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
