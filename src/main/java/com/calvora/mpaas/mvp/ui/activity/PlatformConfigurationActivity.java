/*
 * Screen for editing the server address, port, network mode and http/https choice, all kept in
 * shared preferences. initData fills the fields from saved values and wires the listeners; typing
 * a scheme into the address field flips the https switch, and the switch swaps the port between
 * the two default ports. Saving writes the cleaned address, port and flags back, points the
 * Retrofit global domain at the rebuilt base URL when both fields are filled, and closes the
 * screen. Back compares the inputs with the saved values and asks before discarding changes.
 */
package com.calvora.mpaas.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.LogUtils;
import com.jess.arms.utils.Preconditions;
import com.suke.widget.SwitchButton;
import com.calvora.base.util.DialogUtil;
import com.calvora.base.util.SharePreferenceUtils;
import com.calvora.base.util.ToastUtil;
import com.calvora.base.util.UrlHelper;
import com.calvora.base.widget.ChoicePop;
import com.calvora.base.widget.ClearEditText;
import com.calvora.mpaas.R;
import com.calvora.mpaas.di.component.DaggerPlatformConfigurationComponent;
import com.calvora.mpaas.mvp.contract.PlatformConfigurationContract;
import com.calvora.mpaas.mvp.presenter.PlatformConfigurationPresenter;
import com.calvora.mpaas.util.ResolutionDnsHelper;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

/**
 * <p>
 * 功 能 描 述 : 平台配置页面 <br/>
 */
public class PlatformConfigurationActivity extends BaseActivity<PlatformConfigurationPresenter> implements PlatformConfigurationContract.View {
    @BindView(R.id.edit_ip)
    ClearEditText editIp;
    @BindView(R.id.edit_port)
    ClearEditText editPort;
    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.switch_button_net)
    SwitchButton sb_switch;
    @BindView(R.id.switch_button_https)
    SwitchButton sb_switch_https;
    @BindView(R.id.tv_ip_start)
    TextView tvIpStart;
    @BindView(R.id.iv_port_til)
    ImageView tvPortTil;
    /**
     * Network mode as stored under network_config: 0 when the net switch is on, 1 when it is off,
     * with 1 as the default.
     */
    private int picIndex = 1;
    /**
     * Mirrors the https switch and decides both the prefix shown in tvIpStart and which default
     * port is filled in.
     */
    private boolean picHttps = false;
    /**
     * Counts taps on the right toolbar area; the fifth tap opens the log list and resets the count
     * to 0.
     */
    private int LogClickSize;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Injects the presenter through a component built from the app component with this
        // activity as the view.
        DaggerPlatformConfigurationComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_platform_configuration;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle(ArmsUtils.getString(this, R.string.login_host));
        String serverIp = SharePreferenceUtils.getString(this, "server_ip", "");
        // Port falls back to 11125, the http default shown in the port hint dialog, when nothing
        // was saved.
        String serverPort = SharePreferenceUtils.getString(this, "server_port", "11125");
        picIndex = SharePreferenceUtils.getInt(this, "network_config", 1);
        picHttps = SharePreferenceUtils.getBoolean(this, "network_https", false);
        sb_switch.setChecked(picIndex == 0);
        sb_switch_https.setChecked(picHttps);
        tvIpStart.setText(picHttps ? "https://" : "http://");
        String app_dns = SharePreferenceUtils.getString(this, "app_dns", "");
        // A saved domain wins over the saved IP for what the field shows, because saving stores
        // app_dns only when the input is not an IP.
        if (TextUtils.isEmpty(app_dns)) {
            editIp.setText(serverIp);
        } else {
            editIp.setText(app_dns);
        }
        editPort.setText(serverPort);
        sb_switch.setOnCheckedChangeListener((view, isChecked) -> {
            // Switch on maps to 0 and off to 1, the reverse of the boolean.
            picIndex = !isChecked ? 1 : 0;
        });
        sb_switch_https.setOnCheckedChangeListener((toggleButton, isChecked) -> {
            onHttpsButtonChange(isChecked);
        });
        editIp.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any text containing "https" turns https on; otherwise text containing "http"
                // turns it off; text with neither leaves the switch as it is. The https test must
                // come first because "https" also contains "http".
                String ip = editIp.getText().toString().trim();
                if (TextUtils.isEmpty(ip)) {
                    return;
                }
                if (ip.contains("https") || ip.contains("https:") || ip.contains("https:/") || ip.contains("https://")) {
                    onHttpsButtonChange(true);
                } else if (ip.contains("http") || ip.contains("http:") || ip.contains("http:/") || ip.contains("http://")) {
                    onHttpsButtonChange(false);
                }
            }
        });
        editIp.setOnFocusMissListener(() -> {
            if (editIp != null) {
                editIp.setText(getIpInput());
            }
        });
        // The hidden tap counter restarts whenever data is initialised.
        LogClickSize = 0;
    }

    /**
     * Applies the https choice to the prefix label, the switch and the port. The port is swapped
     * only when it is empty or still the other scheme's default, so a custom port survives: with
     * https on, "11125" or "" becomes "11132", but "8080" stays.
     */
    private void onHttpsButtonChange(boolean isChecked) {
        picHttps = isChecked;
        tvIpStart.setText(picHttps ? "https://" : "http://");
        sb_switch_https.setChecked(picHttps);
        String port = getPortInput();
        if (picHttps) {
            if (TextUtils.isEmpty(port) || port.equals("11125")) {
                editPort.setText("11132");
            }
        } else {
            if (TextUtils.isEmpty(port) || port.equals("11132")) {
                editPort.setText("11125");
            }
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        // checkNotNull throws on a null message instead of showing a toast.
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_save, R.id.rl_placeholder_right, R.id.iv_port_til})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_placeholder_right:
                LogClickSize++;
                if (LogClickSize == 5) {
                    ArmsUtils.startActivity(LogListActivity.class);
                    LogClickSize = 0;
                }
                break;
            case R.id.tv_save:
                savePlatformConfiguration();
                break;
            case R.id.iv_port_til:
                // Shows the two default ports in a one-button dialog whose confirm callback does
                // nothing.
                DialogUtil.showSingleChoicePop(this, "提示", "默认端口号：\n http：11125\nhttps：11132", "确定", true, () -> {
                });
                break;
        }
    }

    /**
     * Every key is written even when the address or port is empty; only the Retrofit domain update
     * depends on both being filled, and the activity finishes in every case.
     */
    private void savePlatformConfiguration() {
        //服务器地址非必填，即可能输入的是IP地址，也可能输入的是域名
        boolean isIP = ResolutionDnsHelper.getInstance().isIP(getIpInput());
        LogUtils.debugInfo("用户输入的是否为ip : " + isIP);
        //存储域名配置
        SharePreferenceUtils.save(this, "app_dns", isIP ? "" : getIpInput());
        //存储服务器配置
        SharePreferenceUtils.save(this, "server_ip", getIpInput());
        SharePreferenceUtils.save(this, "server_port", getPortInput());
        SharePreferenceUtils.save(this, "server_host", getIpInput() + ":" + getPortInput() + "/");
        SharePreferenceUtils.save(this, "network_config", picIndex);
        SharePreferenceUtils.save(this, "network_https", picHttps);
        //同步更新baseUrl
        String serverBaseUrl = UrlHelper.getServerBaseUrl(this);
        if (TextUtils.isEmpty(getIpInput())) {
            ToastUtil.showLongToast("您的平台配置未填写，请登录前填写。");
        } else if (TextUtils.isEmpty(getPortInput())) {
            ToastUtil.showLongToast(" 您的平台端口号未填写，请登录前填写。");
        } else {
            // Only this branch changes the live Retrofit base URL, so with an empty address or
            // port, requests keep the previous domain.
            RetrofitUrlManager.getInstance().setGlobalDomain(serverBaseUrl);
            ToastUtil.showLongToast("保存成功");
        }
        finish();
    }

    @Override
    public String getIpInput() {
        String input = editIp.getText().toString().trim();
        if (input.contains("https")) {
            input = input.replace("https", "");
        }
        if (input.contains("http")) {
            input = input.replace("http", "");
        }
        if (input.contains(":")) {
            input = input.replace(":", "");
        }
        if (input.contains("/")) {
            input = input.replace("/", "");
        }
        LogUtils.debugInfo("获取到输入的ip地址：" + input);
        return input;
    }

    @Override
    public String getPortInput() {
        return editPort.getText().toString().trim();
    }

    @Override
    public void onBackPressed() {
        // Rebuilds the address the screen shows on open (saved domain, else saved IP) and compares
        // it and the saved port with the current inputs.
        String serverIp = SharePreferenceUtils.getString(this, "server_ip", "");
        String serverPort = SharePreferenceUtils.getString(this, "server_port", "11125");
        String app_dns = SharePreferenceUtils.getString(this, "app_dns", "");
        app_dns = TextUtils.isEmpty(app_dns) ? serverIp : app_dns;
        if (!app_dns.equals(getIpInput()) || !serverPort.equals(getPortInput())) {
            // Confirm finishes without saving; cancel leaves the screen open with its edits.
            DialogUtil.showChoicePop(this, "提示", "您的平台配置有修改尚未保存\n是否直接退出？", "退出", "取消", true, new ChoicePop.choicePopListener() {
                @Override
                public void onConfirm() {
                    PlatformConfigurationActivity.this.finish();
                }

                @Override
                public void onCancel() {

                }
            });
        } else {
            super.onBackPressed();
        }
    }
}
