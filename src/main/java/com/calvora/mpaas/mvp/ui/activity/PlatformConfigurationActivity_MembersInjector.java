/*
 * Dagger members injector that takes a presenter from the provider and sets it on a
 * PlatformConfigurationActivity through the base activity's injector.
 */
package com.calvora.mpaas.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.calvora.mpaas.mvp.presenter.PlatformConfigurationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlatformConfigurationActivity_MembersInjector implements MembersInjector<PlatformConfigurationActivity> {
  private final Provider<PlatformConfigurationPresenter> mPresenterProvider;

  public PlatformConfigurationActivity_MembersInjector(
      Provider<PlatformConfigurationPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PlatformConfigurationActivity> create(
      Provider<PlatformConfigurationPresenter> mPresenterProvider) {
    return new PlatformConfigurationActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PlatformConfigurationActivity instance) {
    // The provider is asked again on each call, so whether activities share a presenter depends on
    // how that provider is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
