/*
 * Hosts a single SingleMonitorFragment player and switches between a portrait layout with a title
 * bar and a fullscreen landscape layout. An orientation sensor listener picks the requested screen
 * orientation from the device angle. A back press in landscape forces portrait and sets mBackFlag,
 * which blocks the sensor from returning to landscape until the device is held upright. Leaving
 * during a recording goes through a confirmation dialog, which deletes the recording before
 * finishing.
 */
package com.calvora.video.ui.video.monitor;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.calvora.base.util.DialogUtil;
import com.calvora.base.widget.ChoicePop;
import com.calvora.video.R;
import com.calvora.video.ui.USSBaseActivity;
import com.calvora.video.ui.more.set.VMSSettingActivity;
import com.calvora.video.utils.ScreenUtils;
import com.calvora.video.widget.TitleBar;

/**
 * 单视窗播放
 */

public class SingleMonitorActivity extends USSBaseActivity {
    private TitleBar mTitleBar;
    private View status;
    private SingleMonitorFragment singleMonitorFragment;
    private OrientationEventListenerImpl mOrientationListener;
    /**
     * Set when back forces portrait from landscape; cleared only when the sensor reports the
     * device upright (0 to 20, or above 340 degrees).
     */
    private boolean mBackFlag;
    private static final int DEGREE_SPLIT = 25;
    private static final int DEGREE_WEST_NORTH = 225;
    private static final int DEGREE_WEST_SOUTH = 135;
    private static final int DEGREE_EAST_NORTH = 315;
    private static final int DEGREE_EAST_SOUTH = 45;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_monitor);
        mTitleBar = findViewById(R.id.titleBar);
        status = findViewById(R.id.status);
        FragmentManager fragmentManager = getSupportFragmentManager();
        // After recreation the fragment manager has already restored the fragment, so a new one is
        // created only on first launch; its arguments are a copy of the intent extras.
        singleMonitorFragment = (SingleMonitorFragment) fragmentManager.findFragmentById(R.id.content_layout);
        if (singleMonitorFragment == null) {
            singleMonitorFragment = new SingleMonitorFragment();
            if(getIntent().getExtras()!=null){
                Bundle bundle = new Bundle();
                bundle.putAll(getIntent().getExtras());
                singleMonitorFragment.setArguments(bundle);
            }
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.content_layout, singleMonitorFragment);
            transaction.commit();
        }

        // Enabled here and disabled in onDestroy, so sensor callbacks stop with the activity.
        mOrientationListener = new OrientationEventListenerImpl(this);
        mOrientationListener.enable();

        mTitleBar.setOnNavViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title bar's back button checks for a recording itself, then falls back to
                // onBackPressed, which may only rotate to portrait.
                if(singleMonitorFragment!=null&&singleMonitorFragment.isRecording()){
                    showStopRecordDialog();
                }else {
                    onBackPressed();
                }

            }
        });

        mTitleBar.setOnRightViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SingleMonitorActivity.this, VMSSettingActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Calls setRequestedOrientation only when the current configuration's orientation value is not
     * equal to the given one.
     */
    private void setOrientation(int orientation) {
        if (getResources().getConfiguration().orientation != orientation) {
            setRequestedOrientation(orientation);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Width below height counts as portrait; equal or wider counts as landscape, which hides
        // the bars and goes fullscreen.
        if (newConfig.screenWidthDp < newConfig.screenHeightDp) {
            mTitleBar.setVisibility(View.VISIBLE);
            status.setVisibility(View.VISIBLE);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            mTitleBar.setVisibility(View.GONE);
            status.setVisibility(View.GONE);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    @Override
    public void onBackPressed() {
        // In landscape, back rotates to portrait instead of leaving, and mBackFlag keeps the
        // sensor from swinging straight back.
        if (ScreenUtils.landscapeScreen()) {
            setOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            mBackFlag = true;
        } else {
            if(singleMonitorFragment!=null&&singleMonitorFragment.isRecording()){
                showStopRecordDialog();
            }else {
                super.onBackPressed();
            }
        }
    }

    @Override
    protected void onDestroy() {
        mOrientationListener.disable();
        super.onDestroy();
    }

    private void showStopRecordDialog(){
        DialogUtil.showChoicePop(this, "退出后，将无法保存录像文件", "录像中，是否确认直接退出", "确定"
                , "取消", true, new ChoicePop.choicePopListener() {
                    @Override
                    public void onConfirm() {
                        // Confirming discards the unsaved recording and closes the activity;
                        // cancel does nothing.
                        singleMonitorFragment.deleteRecord();
                        finish();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    class OrientationEventListenerImpl extends OrientationEventListener {

        OrientationEventListenerImpl(Context context) {
            super(context);
        }

        @Override
        public void onOrientationChanged(int orientation) {
            // Readings within 3000 ms after the time stored in mFullTime are ignored.
            if (System.currentTimeMillis() - mFullTime < 3000) {
                return;
            }
            // Angles run from 0 to 359 degrees, or -1 when unknown, which matches no branch. The
            // bands are: 0 to 20 and above 340 (315 + 25) give portrait, 71 to 135 gives reverse
            // landscape, and 226 to 290 gives landscape. Angles in the gaps, such as 50 or 180,
            // keep the current orientation.
            if (orientation >= 0 && orientation <= 20) {
                setOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                mBackFlag = false;
            }
            if (orientation > 70 && orientation <= 135 && !mBackFlag) {
                setOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
            }
            if (orientation > 225 && orientation <= 290 && !mBackFlag) {
                setOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
            if (orientation > (DEGREE_EAST_NORTH + DEGREE_SPLIT)) {
                setOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                mBackFlag = false;
            }
        }
    }


}
