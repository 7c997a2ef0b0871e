package com.calvora.video.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import com.calvora.video.R;

/**
 * A spinner shown while the screen waits for an answer. A touch outside does not close it.
 */
public class WaitingDialog extends Dialog {

    public WaitingDialog(Context context) {
        super(context);
        // Must come before setContentView, as Dialog requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_waiting);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Only the outside touch is disabled; the Back key still cancels the dialog.
        setCanceledOnTouchOutside(false);
    }
}
