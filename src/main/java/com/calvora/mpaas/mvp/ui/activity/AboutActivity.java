/*
 * Shows the installed version name and passes each check-update tap to AboutPresenter. The
 * presenter reaches back through getActivity for the update helper, and through showMessage,
 * launchActivity and killMyself for toasts, navigation and closing.
 */
package com.calvora.mpaas.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calvora.base.util.ToastUtil;
import com.calvora.mpaas.R;
import com.calvora.mpaas.di.component.DaggerAboutActivityComponent;
import com.calvora.mpaas.mvp.contract.AboutContract;
import com.calvora.mpaas.mvp.presenter.AboutPresenter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DeviceUtils;
import com.jess.arms.utils.Preconditions;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * About: the installed version, and the update check on request.
 */
public class AboutActivity extends BaseActivity<AboutPresenter> implements AboutContract.View {

    @BindView(R.id.tv_version)
    TextView tvVersion;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component from the app component and this view, then injects, which sets the
        // mPresenter the click handler uses.
        DaggerAboutActivityComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_about;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The version name from DeviceUtils fills the format argument of about_version, for
        // example "1.2.0" placed into that string.
        tvVersion.setText(getString(R.string.about_version, DeviceUtils.getVersionName(this)));
    }

    @OnClick(R.id.tv_check_update)
    public void onViewClicked(View view) {
        // Each tap starts a new check; the presenter keeps only the latest one to cancel when the
        // screen is destroyed.
        mPresenter.getAppUpdateInfo();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message throws here instead of showing a toast.
        Preconditions.checkNotNull(message);
        ToastUtil.showShortToast(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }
}
