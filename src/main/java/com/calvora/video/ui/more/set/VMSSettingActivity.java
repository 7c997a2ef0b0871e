/*
 * Gathers four integer preferences in one screen: capture mode, PTZ control speed, playback source
 * and organization type. It shows their current values and lets the user pick new ones from a
 * bottom-sheet fragment. initData must run before initView, because initView formats the loaded
 * fields into the labels. Each row click lazily creates its fragment, passes the current value as
 * the default, installs a fresh listener and shows it. The listener then updates the field, the
 * label and the preference. Playback source and organization type skip all work when the choice
 * equals the stored value. A new organization type also re-requests the channel list and posts an
 * OrgTypeChangeEvent on the default EventBus.
 */
package com.calvora.video.ui.more.set;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calvora.base.arouter.RouterPath;
import com.calvora.video.R;
import com.calvora.video.events.OrgTypeChangeEvent;
import com.calvora.video.manager.ChannelListManager;
import com.calvora.video.ui.USSBaseActivity;
import com.calvora.video.utils.PreferencesUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * <p>
 *     收集所有的设置项在一起
 * 设置
 *      —— 抓拍模式
 *      —— 录像源
 *      ——组织类型
 * </p>
 */

@Route(path = RouterPath.VMS.VMS_VIDEO_SET)
public class VMSSettingActivity extends USSBaseActivity implements View.OnClickListener {

    /**
     * These fields mirror the stored preferences; the PTZ speed is stored under the key
     * "cloud_terrace_step". Only the choice listeners below change them after initData.
     */
    private int mCaptureMode;
    private int mPtzControlSpeed;
    private int mPlaybackSource;
    private int mOrgType;

    private RelativeLayout mRlCaptureMode;
    private TextView mTvCaptureMode;

    private RelativeLayout mRlPtzControlSpeed;
    private TextView mTvPtzControlSpeed;

    private RelativeLayout mRlPlaybackSource;
    private TextView mTvPlaybackSource;

    private RelativeLayout mRlOrgType;
    private TextView mTvOrgType;

    /**
     * Each fragment is created on the first click of its row and reused on later clicks.
     */
    private BottomChooseCaptureModeFragment mBottomChooseCaptureModeFragment;
    private BottomChoosePtzControlSpeedFragment mBottomChoosePtzControlSpeedFragment;
    private BottomChoosePlaybackSourceFragment mBottomChoosePlaybackSourceFragment;
    private BottomChooseOrgTypeFragment mBottomChooseOrgTypeFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vms_setting);
        initData();
        initView();
    }

    private void initData() {
        // Defaults when nothing is stored: capture mode 1, PTZ speed 6, playback source 0,
        // organization type 0.
        mCaptureMode = PreferencesUtils.getInt(this, "capture_mode", 1);
        mPtzControlSpeed= PreferencesUtils.getInt(this, "cloud_terrace_step", 6);
        mPlaybackSource = PreferencesUtils.getInt(this, "playback_source", 0);
        mOrgType = PreferencesUtils.getInt(this, "org_type", 0);
    }

    private void initView() {
        mRlCaptureMode = findViewById(R.id.rl_capture_mode);
        mTvCaptureMode = findViewById(R.id.tv_capture_mode);

        mRlPtzControlSpeed = findViewById(R.id.rl_PtzControl_speed);
        mTvPtzControlSpeed = findViewById(R.id.tv_PtzControl_speed);

        mRlPlaybackSource = findViewById(R.id.rl_playback_source);
        mTvPlaybackSource = findViewById(R.id.tv_playback_source);

        mRlOrgType = findViewById(R.id.rl_org_type);
        mTvOrgType = findViewById(R.id.tv_type_name);

        mRlCaptureMode.setOnClickListener(this);
        mRlPtzControlSpeed.setOnClickListener(this);
        mRlPlaybackSource.setOnClickListener(this);
        mRlOrgType.setOnClickListener(this);

        // Capture mode shows with an x suffix (1 becomes "1x"). For playback source, 0 shows the
        // platform label and any other value the front-end label. For organization type, 0 shows
        // the system-organization label and any other value the logical-organization label.
        mTvCaptureMode.setText(mCaptureMode + "x");
        mTvPtzControlSpeed.setText(mPtzControlSpeed +"");
        mTvPlaybackSource.setText(mPlaybackSource == 0 ? "平台":"前端");
        mTvOrgType.setText(mOrgType == 0 ? "系统组织":"逻辑组织");
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        if(id == R.id.rl_capture_mode){

            if(mBottomChooseCaptureModeFragment == null){
                mBottomChooseCaptureModeFragment = new BottomChooseCaptureModeFragment();
            }
            // The default is reset on every show, so a reused fragment reflects the latest chosen
            // value.
            mBottomChooseCaptureModeFragment.setDefaultCaptureMode(mCaptureMode);
            // A new listener replaces the previous one on each click. This listener has no
            // equality check, so choosing the same capture mode again rewrites the label and
            // preference with the same value.
            mBottomChooseCaptureModeFragment.setListener(new BottomChooseCaptureModeFragment.OnCaptureModeChooseListener() {
                @Override
                public void onCaptureModeChosen(int captureMode) {
                    mCaptureMode = captureMode;
                    mTvCaptureMode.setText(mCaptureMode + "x");
                    PreferencesUtils.saveInt(VMSSettingActivity.this, "capture_mode", mCaptureMode);
                }

                @Override
                public void onCancel() {

                }
            });
            mBottomChooseCaptureModeFragment.show(getSupportFragmentManager(), "BottomChooseCaptureModeFragment");
        }else if(id == R.id.rl_PtzControl_speed){
            if(mBottomChoosePtzControlSpeedFragment == null){
                mBottomChoosePtzControlSpeedFragment = new BottomChoosePtzControlSpeedFragment();
            }
            // The PTZ flow mirrors capture mode: the chosen speed is shown as a bare number and
            // saved without comparing it to the old value.
            mBottomChoosePtzControlSpeedFragment.setDefaultPtzControlSpeed(mPtzControlSpeed);
            mBottomChoosePtzControlSpeedFragment.setListener(new BottomChoosePtzControlSpeedFragment.OnPtzControlSpeedChooseListener() {
                @Override
                public void onPtzControlSpeedChosen(int speed) {
                    mPtzControlSpeed = speed;
                    mTvPtzControlSpeed.setText(mPtzControlSpeed + "");
                    PreferencesUtils.saveInt(VMSSettingActivity.this, "cloud_terrace_step", mPtzControlSpeed);
                }

                @Override
                public void onCancel() {

                }
            });
            mBottomChoosePtzControlSpeedFragment.show(getSupportFragmentManager(), "BottomChoosePtzControlSpeedFragment");
        }else if(id == R.id.rl_playback_source){
            if(mBottomChoosePlaybackSourceFragment == null){
                mBottomChoosePlaybackSourceFragment = new BottomChoosePlaybackSourceFragment();
            }
            mBottomChoosePlaybackSourceFragment.setDefaultPlaybackSourceType(mPlaybackSource);
            mBottomChoosePlaybackSourceFragment.setListener(new BottomChoosePlaybackSourceFragment.OnPlaybackSourceChooseListener() {
                @Override
                public void onPlaybackSourceChosen(int sourceType) {
                    // The comparison is made against the stored preference rather than the field.
                    // Choosing the current source returns before the label, preference or toast
                    // change.
                    final int currentSource = PreferencesUtils.getInt(VMSSettingActivity.this, "playback_source", 0);
                    if(currentSource == sourceType){//如果和上次选择的一样 则不做任何处理
                        return;
                    }
                    mPlaybackSource = sourceType;
                    mTvPlaybackSource.setText(mPlaybackSource == 0 ? "平台":"前端");
                    PreferencesUtils.saveInt(VMSSettingActivity.this, "playback_source", mPlaybackSource);
                    // The toast says the new source takes effect the next time a recording device
                    // is chosen. Nothing here reloads playback.
                    Toast.makeText(VMSSettingActivity.this, "将于下一次选择录像设备时生效", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onCancel() {

                }
            });
            mBottomChoosePlaybackSourceFragment.show(getSupportFragmentManager(), "BottomChoosePlaybackSourceFragment");
        }else if(id == R.id.rl_org_type){
            if(mBottomChooseOrgTypeFragment == null){
                mBottomChooseOrgTypeFragment = new BottomChooseOrgTypeFragment();
            }
            // The current organization type is passed as the sheet's preselected value.
            mBottomChooseOrgTypeFragment.setDefaultPlaybackSourceType(mOrgType);
            mBottomChooseOrgTypeFragment.setListener(new BottomChooseOrgTypeFragment.OnPlaybackOrgTypeListener(){

                @Override
                public void onChoose(int orgType) {
                    // Choosing the stored type returns early, which avoids a needless channel-list
                    // request and event.
                    final int currentOrgType = PreferencesUtils.getInt(VMSSettingActivity.this, "org_type", 0);
                    if(currentOrgType == orgType){//如果和上次选择模式一致，则不做处理
                        return;
                    }
                    mOrgType = orgType;
                    mTvOrgType.setText(mOrgType == 0 ? "系统组织":"逻辑组织");
                    // The preference is written before the channel list is requested and the event
                    // posted, so anything that reads "org_type" in response sees the new value.
                    PreferencesUtils.saveInt(VMSSettingActivity.this, "org_type", mOrgType);
                    ChannelListManager.getInstance().requestChannelList(VMSSettingActivity.this);//更新新的组织树
                    EventBus.getDefault().post(new OrgTypeChangeEvent());
                }

                @Override
                public void onCancel() {

                }
            });
            mBottomChooseOrgTypeFragment.show(getSupportFragmentManager(), "BottomChoosePlaybackSourceFragment");
        }
    }

}
