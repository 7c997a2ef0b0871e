// Stand-in for XPopup's BasePopupView (com.lxj.xpopup.core): the popup's view, shown in a Dialog with the Builder's options;
// the layout of getImplLayoutId() is inflated into it and onCreate() runs before it is first shown.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public abstract class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo = new PopupInfo();
    private Dialog dialog;
    private boolean created;

    public BasePopupView(@NonNull Context context) {
        super(context);
    }

    /** The layout of the popup's content; 0 for none. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Called once, after the content layout is inflated and before the popup is first shown. */
    protected void onCreate() {
    }

    /** Where the popup sits in the window (a Gravity). */
    int getPopupGravity() {
        return Gravity.CENTER;
    }

    /** The popup's width (pixels or a LayoutParams constant). */
    int getPopupWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    public BasePopupView show() {
        if (!created) {
            created = true;
            if (getImplLayoutId() != 0) {
                LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, true);
            }
            onCreate();
        }
        if (dialog == null) {
            dialog = new Dialog(getContext());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(this);
            Window window = dialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(getPopupGravity());
            window.setLayout(getPopupWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setSoftInputMode(popupInfo.isMoveUpToKeyboard ? WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                    : WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
            dialog.setOnDismissListener(d -> {
                if (popupInfo.isDestroyOnDismiss) {
                    dialog = null;
                    ((ViewGroup) getParent()).removeView(this);
                }
            });
        }
        dialog.setCancelable(popupInfo.isDismissOnBackPressed);
        dialog.setCanceledOnTouchOutside(popupInfo.isDismissOnTouchOutside);
        dialog.show();
        return this;
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
