/*
 * Guide dialog. Only the themed constructor sets the guide layout and makes a tap on its content
 * record the GUIDE_VIDEO_CONTROL preference and dismiss.
 */
package com.calvora.video.helper;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calvora.video.R;
import com.calvora.video.base.Preferences;
import com.calvora.video.utils.PreferencesUtils;

/**
 * 视频控制使用说明
 */
public class VideoControlGuideDialog extends Dialog {

    /**
     * This constructor and the protected one set no content view or click handler.
     */
    public VideoControlGuideDialog(@NonNull Context context) {
        super(context);
    }

    public VideoControlGuideDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.activity_video_control_guide);
        // Tapping anywhere on the content closes the guide, which is then not shown again.
        findViewById(R.id.fl_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PreferencesUtils.saveBoolean(getContext(), Preferences.GUIDE_VIDEO_CONTROL, true);
                dismiss();
            }
        });
        // Back press and touches outside also close the dialog, but those paths do not save the
        // preference; only a content tap records it.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    protected VideoControlGuideDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

}
