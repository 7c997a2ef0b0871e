/*
 * A settings screen whose only action is the logout button, which hands logging out to the
 * presenter. The rest is the framework's MVP and Dagger plumbing.
 */
package com.calvora.mpaas.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calvora.base.util.ToastUtil;
import com.calvora.mpaas.R;
import com.calvora.mpaas.di.component.DaggerSetComponent;
import com.calvora.mpaas.mvp.contract.SetContract;
import com.calvora.mpaas.mvp.presenter.SetPresenter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import butterknife.OnClick;

/**
 * Settings (the config's "SettingURL" page): log out.
 */
public class SetActivity extends BaseActivity<SetPresenter> implements SetContract.View {

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Injection fills mPresenter, which the click handler below relies on.
        DaggerSetComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_set;
    }

    /**
     * Nothing to load, because the layout's button is the whole screen.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
    }

    @OnClick(R.id.tv_login_out)
    public void onViewClicked(View view) {
        // The presenter handles the logout and any navigation after it; the view only forwards the
        // click.
        mPresenter.loginOut();
    }

    @Override
    public void showMessage(@NonNull String message) {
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
