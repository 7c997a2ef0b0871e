// Stand-in for MVPArms' BaseFragment (com.jess.arms, not served by any registry).
package com.jess.arms.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IPresenter;
import com.jess.arms.utils.ArmsUtils;

import javax.inject.Inject;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import org.greenrobot.eventbus.EventBus;

/**
 * onCreate: the subclass's component injects it and it joins EventBus if it has {@code @Subscribe}
 * methods; onCreateView returns {@link #initView}; onViewCreated binds the view with ButterKnife;
 * onActivityCreated calls {@link #initData}. onDestroyView/onDestroy undo it and destroy the presenter.
 */
public abstract class BaseFragment<P extends IPresenter> extends Fragment {
    @Inject
    @Nullable
    protected P mPresenter;
    protected Context mContext;
    private Unbinder mUnbinder;

    public abstract void setupFragmentComponent(@NonNull AppComponent appComponent);

    public abstract View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    public abstract void initData(@Nullable Bundle savedInstanceState);

    /**
     * Hands the fragment data from outside.
     */
    public abstract void setData(@Nullable Object data);

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupFragmentComponent(ArmsUtils.obtainAppComponentFromContext(requireContext()));
        if (EventBusSubscribers.has(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return initView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mUnbinder = ButterKnife.bind(this, view);
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null && mUnbinder != Unbinder.EMPTY) {
            mUnbinder.unbind();
        }
        mUnbinder = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        mPresenter = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mContext = null;
    }
}
