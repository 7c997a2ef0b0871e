/*
 * Builds a fully injected NfcPresenter each time get is called. It constructs the presenter from
 * the model and view providers. It then passes the error handler, application, image loader and
 * app manager to the static setters on NfcPresenter_MembersInjector. The six providers are set
 * once at creation and shared by every presenter this factory builds.
 */
package com.calvora.mpaas.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.calvora.mpaas.mvp.contract.NfcContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Only final providers are stored, so the factory keeps no presenter between calls.
 */
public final class NfcPresenter_Factory implements Factory<NfcPresenter> {
  private final Provider<NfcContract.Model> modelProvider;

  private final Provider<NfcContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public NfcPresenter_Factory(Provider<NfcContract.Model> modelProvider, Provider<NfcContract.View> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  /**
   * Each call creates a new presenter and calls get once on each of the six providers. Any sharing
   * of values depends on the providers.
   */
  @Override
  public NfcPresenter get() {
    // Construction comes first because the setters need an instance to write into.
    NfcPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    NfcPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    NfcPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    NfcPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    NfcPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Same as calling the constructor.
   */
  public static NfcPresenter_Factory create(Provider<NfcContract.Model> modelProvider, Provider<NfcContract.View> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    return new NfcPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Builds the presenter without injection; its four annotated fields stay null until the setters
   * run.
   */
  public static NfcPresenter newInstance(NfcContract.Model model, NfcContract.View rootView) {
    return new NfcPresenter(model, rootView);
  }
}
