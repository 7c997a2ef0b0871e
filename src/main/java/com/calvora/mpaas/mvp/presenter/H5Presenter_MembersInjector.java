/*
 * Fills the five field dependencies of an H5Presenter that has already been constructed.
 * injectMembers takes one value from each stored Provider and passes it to a matching static
 * setter. The factory calls those same static setters directly. The setters write the presenter's
 * fields by plain assignment, so those fields must stay visible from this package; making one of
 * them private breaks the matching setter.
 */
package com.calvora.mpaas.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class H5Presenter_MembersInjector implements MembersInjector<H5Presenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<RxPermissions> rxPermissionsProvider;

  /**
   * Keeps providers, not values, so each injectMembers call fetches fresh results from them.
   */
  public H5Presenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<RxPermissions> rxPermissionsProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.rxPermissionsProvider = rxPermissionsProvider;
  }

  /**
   * Returns the interface type, so callers depend only on MembersInjector<H5Presenter> and not on
   * this class.
   */
  public static MembersInjector<H5Presenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<RxPermissions> rxPermissionsProvider) {
    return new H5Presenter_MembersInjector(mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, rxPermissionsProvider);
  }

  @Override
  public void injectMembers(H5Presenter instance) {
    // The values are fetched and assigned one after another. If a provider throws, the remaining
    // fields stay unassigned on that instance.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
    injectRxPermissions(instance, rxPermissionsProvider.get());
  }

  /**
   * Plain field write with no null check; passing null clears the error handler on the presenter.
   */
  public static void injectMErrorHandler(H5Presenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  /**
   * Overwrites any Application the presenter already held; calling it twice keeps the later value.
   */
  public static void injectMApplication(H5Presenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(H5Presenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(H5Presenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  /**
   * RxPermissions is written last, matching the order used by both injectMembers and the factory.
   */
  public static void injectRxPermissions(H5Presenter instance, RxPermissions rxPermissions) {
    instance.rxPermissions = rxPermissions;
  }
}
