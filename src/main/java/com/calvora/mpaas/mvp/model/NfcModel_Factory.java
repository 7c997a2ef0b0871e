/*
 * Makes a new NfcModel on each get(). It constructs the model with the repository manager and then
 * sets Gson and Application through NfcModel_MembersInjector. The providers are held by the
 * factory and each is called once per get().
 */
package com.calvora.mpaas.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NfcModel_Factory implements Factory<NfcModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public NfcModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public NfcModel get() {
    // Construction precedes field injection, so both fields are unset during the constructor.
    NfcModel instance = newInstance(repositoryManagerProvider.get());
    NfcModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    NfcModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Stores the providers and resolves none of them.
   */
  public static NfcModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new NfcModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Constructor call only; field injection is left to the caller.
   */
  public static NfcModel newInstance(IRepositoryManager repositoryManager) {
    return new NfcModel(repositoryManager);
  }
}
