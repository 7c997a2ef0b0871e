/*
 * Runs the login screen. It restores remembered credentials when a server address is saved. On a
 * login tap it may resolve the configured domain to an IP, store the resulting server address and
 * point Retrofit's global domain at it, then hand off to the presenter's login. The view methods
 * at the end (account, password, focus, navigation) form the contract that the presenter calls
 * back through. The account hint, the network banner and the remember-password flag are kept in
 * step with user input, EventBus network events and shared preferences.
 */
package com.calvora.mpaas.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.journal.LogWriter;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.LogUtils;
import com.jess.arms.utils.Preconditions;
import com.calvora.base.entity.NetState;
import com.calvora.base.util.DialogUtil;
import com.calvora.base.util.SharePreferenceUtils;
import com.calvora.base.util.ToastUtil;
import com.calvora.base.util.UrlHelper;
import com.calvora.base.widget.ClearEditText;
import com.calvora.mpaas.R;
import com.calvora.mpaas.di.component.DaggerLoginComponent;
import com.calvora.mpaas.mvp.contract.LoginContract;
import com.calvora.mpaas.mvp.presenter.LoginPresenter;
import com.calvora.mpaas.util.ResolutionDnsHelper;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginContract.View {


    @BindView(R.id.cet_account)
    ClearEditText cetAccount;
    @BindView(R.id.tv_til)
    TextView tvTil;
    @BindView(R.id.cet_pwd)
    ClearEditText cetPwd;
    @BindView(R.id.net_state)
    RelativeLayout netStateView;
    @BindView(R.id.cb_remember)
    CheckBox cbRemember;
    /**
     * Mirrors the checkbox state; it is loaded from "pwd_is_remember" and flipped by taps on the
     * remember row.
     */
    private boolean isRemember;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component from the app component and this view, then injects the
        // presenter into mPresenter, which the login branch relies on.
        DaggerLoginComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }


    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_login;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The hint shows only while the trimmed account is empty, so an account of "  " still
        // shows it.
        tvTil.setVisibility(TextUtils.isEmpty(getAccount()) ? View.VISIBLE : View.GONE);
        initTileChange();
        // isSaveHost also raises the configuration dialog, so opening this screen without a saved
        // server prompts the user at once.
        if (isSaveHost()) {
            initAccountAndPwd();
        }
    }

    private void initAccountAndPwd() {
        isRemember = SharePreferenceUtils.getBoolean(this, "pwd_is_remember", false);
        if (isRemember) {
            cbRemember.setChecked(true);
            //显示历史账号、密码
            String account = SharePreferenceUtils.getString(this, "history_login_account");
            String password = SharePreferenceUtils.getString(this, "history_login_password");
            cetAccount.setText(account);
            cetPwd.setText(password);
        } else {
            cbRemember.setChecked(false);
            cetAccount.setText("");
            cetPwd.setText("");
        }
    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ToastUtil.showShortToast(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * One handler serves all four views and dispatches on the clicked view's id.
     */
    @OnClick({R.id.tv_find, R.id.tv_login, R.id.rl_configuration, R.id.ll_remember})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_find:
                ARouter.getInstance()
                        .build("/user/change/pwd")
                        .navigation();
                break;
            case R.id.tv_login:
                // Login proceeds only when both server_ip and server_port are saved; otherwise
                // isSaveHost shows the configuration dialog and nothing is sent.
                if (isSaveHost()) {
                    String host = SharePreferenceUtils.getString(this, "app_dns", "");
                    // An empty "app_dns" skips resolution, and login uses the stored server
                    // address as is.
                    if (!TextUtils.isEmpty(host)) {
                        ResolutionDnsHelper.getInstance().resolutionAddr(host, new ResolutionDnsHelper.IpCallBack() {
                            @Override
                            public void onSuccess(String ip) {
                                // The callback work is posted with runOnUiThread, so the presenter
                                // and the toast run on the main thread whatever thread this
                                // callback arrives on.
                                LogWriter.writeLog("域名解析", "解析获取到的ip为" + ip);
                                SharePreferenceUtils.save(LoginActivity.this, "server_ip", ip);
                                String port = SharePreferenceUtils.getString(LoginActivity.this, "server_port");
                                SharePreferenceUtils.save(LoginActivity.this, "server_host", ip + ":" + port + "/");
                                String url = UrlHelper.getServerBaseUrl(LoginActivity.this);
                                // The global domain is switched before login is posted, so the
                                // login request goes to the newly resolved address rather than the
                                // previous one.
                                RetrofitUrlManager.getInstance()
                                        .setGlobalDomain(url);
                                runOnUiThread(() -> {
                                    mPresenter.login();
                                });
                            }

                            @Override
                            public void onFail() {
                                runOnUiThread(() -> {
                                    ToastUtil.showShortToast("网络错误：域名IP地址解析失败或网络联接错误");
                                });
                            }
                        });
                    } else {
                        mPresenter.login();
                    }

                }
                break;
            case R.id.rl_configuration:
                ArmsUtils.startActivity(PlatformConfigurationActivity.class);
                break;
            case R.id.ll_remember:
                // The toggle is saved right away, so the choice persists even if no login
                // succeeds.
                isRemember = !isRemember;
                cbRemember.setChecked(isRemember);
                LogUtils.debugInfo("是否记住密码：" + isRemember);
                SharePreferenceUtils.save(this, "pwd_is_remember", isRemember);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Returns true only when both server_ip and server_port are non-empty. Otherwise it shows a
     * dialog whose button opens the platform configuration screen and returns false.
     */
    private boolean isSaveHost() {
        String prefix = SharePreferenceUtils.getString(this, "server_ip", "");
        String port = SharePreferenceUtils.getString(this, "server_port", "");
        if (TextUtils.isEmpty(prefix) || TextUtils.isEmpty(port)) {
            DialogUtil.showSingleChoicePop(this, "提示", "请填写平台配置", "确定", false, () -> {
                ArmsUtils.startActivity(PlatformConfigurationActivity.class);
            });
            return false;
        }
        return true;
    }

    private void initTileChange() {
        // Only afterTextChanged acts, re-running the same empty check as initData on every edit so
        // the hint tracks the field.
        cetAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                tvTil.setVisibility(TextUtils.isEmpty(getAccount()) ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public String getAccount() {
        // The value is trimmed, so surrounding spaces are never passed on as part of the account.
        return cetAccount.getText().toString().trim();
    }

    @Override
    public String getPwd() {
        return cetPwd.getText().toString().trim();
    }

    @Override
    public void jump2Main() {
        ArmsUtils.startActivity(MainActivity.class);
        finish();
    }

    @Override
    public void showAccountFocus(boolean isAccount) {
        // true focuses the account field and false the password field; either way the soft
        // keyboard is forced open.
        if (isAccount) {
            showSoftInputFromWindow(cetAccount);
        } else {
            showSoftInputFromWindow(cetPwd);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void netStateChange(NetState netState) {
        boolean isNet = netState.isConnect();
        if (isNet) {
            netStateView.setVisibility(View.GONE);
        } else {
            netStateView.setVisibility(View.VISIBLE);
        }
    }

    public void showSoftInputFromWindow(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // Sets the window's soft input mode so the keyboard stays shown for the newly focused
        // field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    @Override
    public Activity getContext() {
        return this;
    }

}
