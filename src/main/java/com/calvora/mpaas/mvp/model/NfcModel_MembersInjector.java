/*
 * Injects Gson and Application into an NfcModel that already exists. injectMembers takes one value
 * from each provider and forwards it to a static setter, and NfcModel_Factory calls those setters
 * directly after construction.
 */
package com.calvora.mpaas.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NfcModel_MembersInjector implements MembersInjector<NfcModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public NfcModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<NfcModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new NfcModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(NfcModel instance) {
    // Both providers are asked again on every call.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Plain assignment to the package-visible field; null passes through unchecked.
   */
  public static void injectMGson(NfcModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(NfcModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
