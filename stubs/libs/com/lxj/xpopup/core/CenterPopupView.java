// Stand-in for XPopup's CenterPopupView (com.lxj.xpopup.core): a popup in the middle of the screen, 80 % of its width.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

import androidx.annotation.NonNull;

public class CenterPopupView extends BasePopupView {

    public CenterPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    int getPopupGravity() {
        return Gravity.CENTER;
    }

    @Override
    int getPopupWidth() {
        // In XPopup, 80 % of the screen is the widest a centre popup gets; this stub always makes
        // it exactly that wide.
        return (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.8f);
    }
}
