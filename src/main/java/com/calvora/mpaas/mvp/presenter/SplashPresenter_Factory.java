/*
 * Creates SplashPresenter instances: one Provider is kept per dependency, and get() builds the
 * presenter from the model and view, then fills its five injected fields through
 * SplashPresenter_MembersInjector's static setters. Every get() call asks each provider again, so
 * whether two presenters share an error handler or RxPermissions object depends only on how those
 * providers are scoped.
 */
package com.calvora.mpaas.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.calvora.mpaas.mvp.contract.SplashContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SplashPresenter_Factory implements Factory<SplashPresenter> {
  private final Provider<SplashContract.Model> modelProvider;

  private final Provider<SplashContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<RxPermissions> rxPermissionsProvider;

  public SplashPresenter_Factory(Provider<SplashContract.Model> modelProvider,
      Provider<SplashContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<RxPermissions> rxPermissionsProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.rxPermissionsProvider = rxPermissionsProvider;
  }

  @Override
  public SplashPresenter get() {
    // The constructor runs first and the fields are set afterwards, so the fields are still null
    // inside the SplashPresenter constructor; it only calls super, so nothing there reads them.
    SplashPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    SplashPresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    SplashPresenter_MembersInjector.injectMApplication(
        instance, mApplicationProvider.get());
    SplashPresenter_MembersInjector.injectMImageLoader(
        instance, mImageLoaderProvider.get());
    SplashPresenter_MembersInjector.injectMAppManager(
        instance, mAppManagerProvider.get());
    SplashPresenter_MembersInjector.injectRxPermissions(
        instance, rxPermissionsProvider.get());
    return instance;
  }

  /**
   * Static shortcut for the constructor; it stores the providers and calls none of them.
   */
  public static SplashPresenter_Factory create(
      Provider<SplashContract.Model> modelProvider,
      Provider<SplashContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<RxPermissions> rxPermissionsProvider) {
    return new SplashPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, rxPermissionsProvider);
  }

  public static SplashPresenter newInstance(SplashContract.Model model,
      SplashContract.View rootView) {
    return new SplashPresenter(model, rootView);
  }
}
