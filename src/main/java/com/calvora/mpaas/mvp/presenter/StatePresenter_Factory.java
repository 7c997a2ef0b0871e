/*
 * Creates StatePresenter instances: get() builds the presenter from model and view providers, then
 * sets its four injected fields through StatePresenter_MembersInjector's static setters. Each
 * get() call asks every provider again, so sharing of the error handler, Application, image loader
 * or app manager depends only on the providers' scopes. create and newInstance are static entry
 * points: the first wraps the providers, the second constructs without filling any field.
 */
package com.calvora.mpaas.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.calvora.mpaas.mvp.contract.StateContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class StatePresenter_Factory implements Factory<StatePresenter> {
  private final Provider<StateContract.Model> modelProvider;

  private final Provider<StateContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public StatePresenter_Factory(Provider<StateContract.Model> modelProvider,
      Provider<StateContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  @Override
  public StatePresenter get() {
    // Fields are set only after the constructor returns; StatePresenter's constructor only calls
    // super, so it never sees them null.
    StatePresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    StatePresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    StatePresenter_MembersInjector.injectMApplication(
        instance, mApplicationProvider.get());
    StatePresenter_MembersInjector.injectMImageLoader(
        instance, mImageLoaderProvider.get());
    StatePresenter_MembersInjector.injectMAppManager(
        instance, mAppManagerProvider.get());
    return instance;
  }

  public static StatePresenter_Factory create(
      Provider<StateContract.Model> modelProvider,
      Provider<StateContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new StatePresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  public static StatePresenter newInstance(StateContract.Model model,
      StateContract.View rootView) {
    return new StatePresenter(model, rootView);
  }
}
