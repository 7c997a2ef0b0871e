package com.calvora.mpaas.mvp.ui.fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.calvora.mpaas.mvp.presenter.FunctionCenterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the presenter through the base fragment injector, then the layout manager field.
 */
public final class FunctionCenterFragment_MembersInjector implements MembersInjector<FunctionCenterFragment> {
  private final Provider<FunctionCenterPresenter> mPresenterProvider;

  private final Provider<RecyclerView.LayoutManager> mLayoutManagerProvider;

  public FunctionCenterFragment_MembersInjector(
      Provider<FunctionCenterPresenter> mPresenterProvider,
      Provider<RecyclerView.LayoutManager> mLayoutManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mLayoutManagerProvider = mLayoutManagerProvider;
  }

  public static MembersInjector<FunctionCenterFragment> create(
      Provider<FunctionCenterPresenter> mPresenterProvider,
      Provider<RecyclerView.LayoutManager> mLayoutManagerProvider) {
    return new FunctionCenterFragment_MembersInjector(mPresenterProvider, mLayoutManagerProvider);
  }

  /**
   * Each call asks the providers for fresh values, so scoping decides whether instances are
   * shared.
   */
  @Override
  public void injectMembers(FunctionCenterFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMLayoutManager(instance, mLayoutManagerProvider.get());
  }

  public static void injectMLayoutManager(FunctionCenterFragment instance,
      RecyclerView.LayoutManager mLayoutManager) {
    instance.mLayoutManager = mLayoutManager;
  }
}
