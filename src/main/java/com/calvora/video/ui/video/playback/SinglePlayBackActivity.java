/*
 * Hosts the playback fragment and drives screen rotation from the device sensor. onCreate attaches
 * SinglePlayBackFragment once, passing the launch extras as its arguments, and starts an
 * OrientationEventListener that onDestroy stops. Sensor angles request portrait or either
 * landscape. onConfigurationChanged shows or hides the title bar and status view and switches
 * fullscreen to match the new screen shape. Back and the title bar's nav button share one exit
 * path: leave landscape first, then ask before discarding an active recording, then finish.
 */
package com.calvora.video.ui.video.playback;

import android.content.Context;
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
import com.calvora.video.utils.ScreenUtils;
import com.calvora.video.widget.TitleBar;

public class SinglePlayBackActivity extends USSBaseActivity {

    /**
     * 方向角度临界值
     */
    private static final int DEGREE_SPLIT = 25;
    private static final int DEGREE_EAST_NORTH = 315;
    private static final int DEGREE_EAST_SOUTH = 45;
    private static final int DEGREE_WEST_SOUTH = 135;
    private static final int DEGREE_WEST_NORTH = 225;

    /**
     * Created and enabled in onCreate and disabled in onDestroy; the two calls must stay paired so
     * the sensor stops reporting once the activity is gone.
     */
    private OrientationEventListenerImpl mOrientationListener;

    private View status;
    private TitleBar mTitleBar;
    private SinglePlayBackFragment singlePlayBackFragment;

    /**
     * Set when back forces portrait while the screen is landscape. While true, the listener will
     * not rotate to either landscape, and it is cleared only when the device is held near upright
     * (0–20 or above 340 degrees). Without it the sensor would turn the screen straight back to
     * landscape.
     */
    private boolean mBackFlag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_play_back);
        mTitleBar = findViewById(R.id.titleBar);
        status = findViewById(R.id.status);
        FragmentManager fm = getSupportFragmentManager();
        singlePlayBackFragment = (SinglePlayBackFragment) fm.findFragmentById(R.id.content_layout);
        // On recreation the fragment manager restores the fragment in content_layout, so a new one
        // is created and added only when none is found; adding it unconditionally would stack a
        // second copy.
        if (singlePlayBackFragment == null) {
            singlePlayBackFragment = new SinglePlayBackFragment();

            if (getIntent().getExtras() != null) {
                Bundle bundle = new Bundle();
                // Extras are copied into a fresh Bundle, so the fragment's arguments are a
                // separate Bundle from the intent's.
                bundle.putAll(getIntent().getExtras());
                singlePlayBackFragment.setArguments(bundle);
            }

            FragmentTransaction ft = fm.beginTransaction();
            ft.add(R.id.content_layout, singlePlayBackFragment);
            ft.commit();
        }

        mOrientationListener = new OrientationEventListenerImpl(this);
        mOrientationListener.enable();

        mTitleBar.setOnNavViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While recording, the nav button asks for confirmation first; otherwise it goes
                // through onBackPressed, which only rotates to portrait if the screen is
                // landscape.
                if (singlePlayBackFragment != null && singlePlayBackFragment.isRecording()) {
                    showStopRecordDialog();
                } else {
                    onBackPressed();
                }
            }
        });
        mTitleBar.setOnRightViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    private void showStopRecordDialog() {
        DialogUtil.showChoicePop(this, "退出后，将无法保存录像文件", "录像中，是否确认直接退出"
                , new ChoicePop.choicePopListener() {
                    @Override
                    public void onConfirm() {
                        // Confirming discards the in-progress recording through the fragment
                        // before closing; cancel leaves both the recording and the activity
                        // untouched.
                        singlePlayBackFragment.deleteRecord();
                        finish();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    private void setOrientation(int orientation) {
        // Called on every sensor callback, so this comparison keeps an orientation from being
        // requested again for each reading.
        if (getResources().getConfiguration().orientation != orientation) {
            setRequestedOrientation(orientation);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Width smaller than height counts as portrait, and a square screen takes the fullscreen
        // branch. For example, 360x640 dp shows the title bar and status view and leaves
        // fullscreen.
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

        // The first back in landscape only rotates to portrait and locks out sensor rotation
        // through mBackFlag. A later back in portrait checks for a recording and then leaves.
        if (ScreenUtils.landscapeScreen()) {
            setOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            mBackFlag = true;
        } else {
            if (singlePlayBackFragment != null && singlePlayBackFragment.isRecording()) {
                showStopRecordDialog();
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    protected void onDestroy() {
        mOrientationListener.disable();
        super.onDestroy();
    }

    class OrientationEventListenerImpl extends OrientationEventListener {
        OrientationEventListenerImpl(Context context) {
            super(context);
        }

        @Override
        public void onOrientationChanged(int orientation) {
            // Angles arrive in degrees (0–359), or -1 when the orientation is unknown, which
            // matches no branch. Near upright (0–20 or above 340) forces portrait and lifts the
            // back lock; 71–135 gives reverse landscape and 226–290 gives landscape. Readings in
            // the gaps, such as 30 or 180, keep the current orientation.
            if (orientation >= 0 && orientation <= 20) {
                setOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                mBackFlag = false;
            }
            if (orientation > 70 && orientation <= DEGREE_WEST_SOUTH && !mBackFlag) {
                setOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);

            }
            if (orientation > DEGREE_WEST_NORTH && orientation <= 290 && !mBackFlag) {
                setOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
            if (orientation > 340) {
                setOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                mBackFlag = false;
            }
        }
    }
}
