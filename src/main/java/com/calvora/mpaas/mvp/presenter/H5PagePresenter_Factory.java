/*
 * Builds an H5PagePresenter for the dependency graph. get() first calls the two-argument
 * constructor with the model and view, then fills four fields through the members injector's
 * static setters. All six providers are stored at construction, and each get() pulls one value
 * from every provider, so whether those parts are shared or new depends on the providers passed
 * in. create wraps the providers in a factory, and newInstance builds a presenter with no field
 * injection.
 */
package com.calvora.mpaas.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.calvora.mpaas.mvp.contract.H5PageContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class H5PagePresenter_Factory implements Factory<H5PagePresenter> {
  // The providers are only stored here, and none is asked for a value until get() runs.
  private final Provider<H5PageContract.Model> modelProvider;

  private final Provider<H5PageContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public H5PagePresenter_Factory(Provider<H5PageContract.Model> modelProvider,
      Provider<H5PageContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  @Override
  public H5PagePresenter get() {
    // The model and view go in first because the constructor needs them, and the four field
    // assignments below need an instance that already exists. A caller that uses newInstance alone
    // gets a presenter whose error handler, application, image loader and app manager fields are
    // left unset.
    H5PagePresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    H5PagePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    H5PagePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    H5PagePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    H5PagePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  public static H5PagePresenter_Factory create(Provider<H5PageContract.Model> modelProvider,
      Provider<H5PageContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new H5PagePresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  public static H5PagePresenter newInstance(H5PageContract.Model model,
      H5PageContract.View rootView) {
    return new H5PagePresenter(model, rootView);
  }
}
