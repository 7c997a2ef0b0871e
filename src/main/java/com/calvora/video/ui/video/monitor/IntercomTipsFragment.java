/*
 * Shows a fixed 160 by 160 dp popup whose frame animation runs while the popup is shown through
 * showAtLocation and stops on dismiss.
 */
package com.calvora.video.ui.video.monitor;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import butterknife.BindView;

import com.calvora.video.R;
import com.calvora.video.utils.ScreenUtils;

public class IntercomTipsFragment extends PopupWindow {
    @BindView(R.id.iv_animator)
    ImageView mIvAnimator;

    private AnimationDrawable mAnimation;

    IntercomTipsFragment(Context context) {
        super(ScreenUtils.dp2px(160), ScreenUtils.dp2px(160));
        View view = View.inflate(context, R.layout.popup_window_intercom_tips, null);
        mIvAnimator = view.findViewById(R.id.iv_animator);
        setContentView(view);
        setBackgroundDrawable(null);
        setOutsideTouchable(false);
        getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // The image view's background must be an AnimationDrawable, otherwise this cast throws
        // while the popup is being constructed.
        mAnimation = (AnimationDrawable) mIvAnimator.getBackground();
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        // Started after super, so the animation begins once the popup is attached.
        mAnimation.start();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        mAnimation.stop();
    }
}
