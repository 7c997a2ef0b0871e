package com.calvora.video.ui;

import com.calvora.video.base.BaseActivity;

/**
 * Base of the video module's screens.
 */
public class USSBaseActivity extends BaseActivity {
    /**
     * When full screen was last toggled by hand; the orientation sensor is ignored for a moment
     * after it.
     */
    public long mFullTime;
}
