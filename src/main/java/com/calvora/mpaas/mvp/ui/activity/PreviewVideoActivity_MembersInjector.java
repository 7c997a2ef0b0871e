/*
 * Supplies a PreviewVideoActivity with its presenter from the given provider, setting it through
 * the base activity's injector.
 */
package com.calvora.mpaas.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.calvora.mpaas.mvp.presenter.PreviewVideoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PreviewVideoActivity_MembersInjector implements MembersInjector<PreviewVideoActivity> {
  private final Provider<PreviewVideoPresenter> mPresenterProvider;

  public PreviewVideoActivity_MembersInjector(Provider<PreviewVideoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PreviewVideoActivity> create(
      Provider<PreviewVideoPresenter> mPresenterProvider) {
    return new PreviewVideoActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PreviewVideoActivity instance) {
    // Pulls a presenter from the provider on each injection call.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
