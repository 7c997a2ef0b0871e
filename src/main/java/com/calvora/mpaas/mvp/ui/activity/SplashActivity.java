/*
 * Decides the first screen after launch. initData asks the presenter to handle permissions, and
 * doNextOnPermission then picks the PingGao jump or the personal jump from the build's push model.
 * The presenter ends in jump2Main or jump2Login, and each of these opens its screen and finishes
 * this one. getActivity gives the presenter this screen as an Activity through the contract.
 */
package com.calvora.mpaas.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.calvora.base.config.AppConstants;
import com.calvora.base.util.ToastUtil;
import com.calvora.mpaas.BuildConfig;
import com.calvora.mpaas.R;
import com.calvora.mpaas.di.component.DaggerSplashComponent;
import com.calvora.mpaas.mvp.contract.SplashContract;
import com.calvora.mpaas.mvp.presenter.SplashPresenter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

/**
 * The launcher: asks for storage, then takes the start path of the build's push model; a saved
 * login goes on to the main screen, otherwise to the login screen.
 */
public class SplashActivity extends BaseActivity<SplashPresenter> implements SplashContract.View {

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerSplashComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_splash;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The flow continues in doNextOnPermission, the contract's callback for going on after
        // permissions.
        mPresenter.initPermission();
    }

    @Override
    public void doNextOnPermission() {
        // With the constant on the left, a null PUSH_MODEL does not throw; it takes the personal
        // path.
        if (AppConstants.PushModel.PingGao.equals(BuildConfig.PUSH_MODEL)) {
            mPresenter.pinGaoJump();
        } else {
            mPresenter.personalJump();
        }
    }

    @Override
    public void jump2Main() {
        // Finishing removes the splash from the back stack, so Back from the main screen does not
        // land here again.
        ArmsUtils.startActivity(MainActivity.class);
        finish();
    }

    @Override
    public void jump2Login() {
        // Finished for the same reason as in jump2Main.
        ArmsUtils.startActivity(LoginActivity.class);
        finish();
    }

    @Override
    public Activity getActivity() {
        // Lets the presenter use this screen wherever an Activity is needed, without holding the
        // concrete class.
        return this;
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
