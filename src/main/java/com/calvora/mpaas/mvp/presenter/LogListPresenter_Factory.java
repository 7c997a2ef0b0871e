package com.calvora.mpaas.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.calvora.mpaas.mvp.contract.LogListContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Creates LogListPresenter objects for Dagger. The constructor only records seven providers. get()
 * builds the presenter from the model and view providers, then hands the remaining five values to
 * the static setters of LogListPresenter_MembersInjector. The field writes must follow
 * construction, so the presenter's constructor cannot use those fields. Each get() call queries
 * every provider anew, so sharing of dependency objects depends on provider scoping.
 */
public final class LogListPresenter_Factory implements Factory<LogListPresenter> {
  /**
   * Supplies the model argument of the LogListPresenter constructor; rootViewProvider supplies the
   * view argument.
   */
  private final Provider<LogListContract.Model> modelProvider;

  private final Provider<LogListContract.View> rootViewProvider;

  /**
   * The five providers from here on are used only for field injection, not for construction.
   */
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<RxPermissions> rxPermissionsProvider;

  /**
   * Stores references only; no provider is called until get() runs.
   */
  public LogListPresenter_Factory(
      Provider<LogListContract.Model> modelProvider,
      Provider<LogListContract.View> rootViewProvider,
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
  public LogListPresenter get() {
    // The model and view are fetched here, before any field provider, in constructor parameter
    // order.
    LogListPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    // After this sequence the presenter holds the error handler and RxPermissions that
    // inspectPermission passes to PermissionUtil; before it, both are null.
    LogListPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    LogListPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    LogListPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    LogListPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    LogListPresenter_MembersInjector.injectRxPermissions(instance, rxPermissionsProvider.get());
    return instance;
  }

  /**
   * Static counterpart of the constructor, with the same seven providers in the same order.
   */
  public static LogListPresenter_Factory create(
      Provider<LogListContract.Model> modelProvider,
      Provider<LogListContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<RxPermissions> rxPermissionsProvider) {
    return new LogListPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, rxPermissionsProvider);
  }

  /**
   * Builds a presenter with only the model and view; a caller using it directly must inject the
   * five fields separately or inspectPermission will receive nulls.
   */
  public static LogListPresenter newInstance(LogListContract.Model model,
      LogListContract.View rootView) {
    return new LogListPresenter(model, rootView);
  }
}
