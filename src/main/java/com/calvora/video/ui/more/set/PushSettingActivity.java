/*
 * Shows notification switches and keeps the bell and shake switches in step with two boolean
 * preferences that default to true. initView attaches the listeners before onCreate applies the
 * stored states. When setChecked changes a switch from its layout state, the listener fires and
 * writes the same value back. The other two switches are looked up but get no stored state or
 * listener here.
 */
package com.calvora.video.ui.more.set;

import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.Switch;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calvora.base.arouter.RouterPath;
import com.calvora.base.util.SharePreferenceUtils;
import com.calvora.video.R;
import com.calvora.video.ui.USSBaseActivity;

@Route(path = RouterPath.VMS.VMS_PUSH_SET)
public class PushSettingActivity extends USSBaseActivity {

    private Switch mSwBell, mSwShake, mSwAms, mSwIls;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push_setting);
        initView();
        // With no stored value, the default of true means a fresh install shows both switches on.
        boolean bellEnable = SharePreferenceUtils.getBoolean(this, "notify_bell_enable", true);
        mSwBell.setChecked(bellEnable);
        boolean shakeEnable = SharePreferenceUtils.getBoolean(this, "notify_shake_enable", true);
        mSwShake.setChecked(shakeEnable);
    }

    private void initView() {
        mSwBell = findViewById(R.id.sw_bell);
        mSwShake = findViewById(R.id.sw_shake);
        mSwAms = findViewById(R.id.sw_ams);
        mSwIls = findViewById(R.id.sw_ils);
        mSwBell.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each toggle is saved at once, so there is no separate save step when leaving the
                // screen.
                SharePreferenceUtils.save(PushSettingActivity.this, "notify_bell_enable", isChecked);
            }
        });
        mSwShake.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SharePreferenceUtils.save(PushSettingActivity.this, "notify_shake_enable", isChecked);
            }
        });
    }
}
