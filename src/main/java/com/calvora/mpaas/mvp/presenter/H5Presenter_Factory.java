/*
 * Creates H5Presenter objects for Dagger, holding one Provider per dependency. get() first builds
 * the presenter from a model and a view, then writes the five field dependencies through the
 * static setters of H5Presenter_MembersInjector. Construction must come before the field writes,
 * because the setters need a live instance. Every call to get() asks each provider again, so
 * whether two presenters share a dependency object depends on how that provider is scoped.
 */
package com.calvora.mpaas.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.calvora.mpaas.mvp.contract.H5Contract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class H5Presenter_Factory implements Factory<H5Presenter> {
  /**
   * The model and view providers feed the constructor; the other five providers feed field
   * injection after construction.
   */
  private final Provider<H5Contract.Model> modelProvider;

  private final Provider<H5Contract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<RxPermissions> rxPermissionsProvider;

  /**
   * Only stores the providers, so nothing in the graph is resolved when the factory is built;
   * resolution waits until get() is called.
   */
  public H5Presenter_Factory(
      Provider<H5Contract.Model> modelProvider,
      Provider<H5Contract.View> rootViewProvider,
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
  public H5Presenter get() {
    // The constructor arguments are resolved in the same order as the H5Presenter constructor
    // parameters, model first and then view.
    H5Presenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    // These field writes happen after the constructor returns, so any code inside the H5Presenter
    // constructor still sees these five fields as null.
    H5Presenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    H5Presenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    H5Presenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    H5Presenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    H5Presenter_MembersInjector.injectRxPermissions(instance, rxPermissionsProvider.get());
    return instance;
  }

  /**
   * Static shortcut that does the same as the public constructor and keeps the same parameter
   * order.
   */
  public static H5Presenter_Factory create(
      Provider<H5Contract.Model> modelProvider,
      Provider<H5Contract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<RxPermissions> rxPermissionsProvider) {
    return new H5Presenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, rxPermissionsProvider);
  }

  /**
   * Returns a bare presenter with only the model and view set. A caller using this directly must
   * fill the five fields itself, for example through H5Presenter_MembersInjector.injectMembers.
   */
  public static H5Presenter newInstance(H5Contract.Model model, H5Contract.View rootView) {
    return new H5Presenter(model, rootView);
  }
}
