/*
 * Hosts the activity_find_pwd layout with a FindPwdPresenter set by its injection component.
 * initData does no setup, and the view callbacks only toast a message, start an activity or finish
 * this one.
 */
package com.calvora.mpaas.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calvora.base.util.ToastUtil;
import com.calvora.mpaas.R;
import com.calvora.mpaas.di.component.DaggerFindPwdComponent;
import com.calvora.mpaas.mvp.contract.FindPwdContract;
import com.calvora.mpaas.mvp.presenter.FindPwdPresenter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

/**
 * The find-password screen; its contract adds nothing to a titled page, and nothing in the app opens it.
 */
public class FindPwdActivity extends BaseActivity<FindPwdPresenter> implements FindPwdContract.View {

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Injection must happen here so that mPresenter is set before the base activity uses it.
        DaggerFindPwdComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_find_pwd;
    }

    /**
     * Nothing to load; the layout alone makes up the screen.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        // Null is rejected by the line above, so only real text reaches the toast.
        ToastUtil.showShortToast(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        // A null intent throws in the check above instead of being started.
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }
}
