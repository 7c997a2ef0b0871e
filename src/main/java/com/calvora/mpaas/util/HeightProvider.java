/*
 * Measures the soft keyboard as the gap between the bottom of the decor view and the bottom of the
 * visible window frame. The smallest gap seen is taken as the baseline, and each new height is
 * passed to the listener. Nothing is measured until init registers the layout listener.
 */
package com.calvora.mpaas.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Tells the height of the soft keyboard over the activity's content: a positive height when it
 * opens, 0 when it closes.
 */
public class HeightProvider implements ViewTreeObserver.OnGlobalLayoutListener {

    private final View rootView;
    private HeightListener listener;
    private int lastHeight;
    /**
     * The smallest gap seen so far, such as a navigation bar; -1 means no layout has been measured
     * yet.
     */
    private int bottomOffset = -1;

    public HeightProvider(Activity activity) {
        this.rootView = activity.getWindow().getDecorView();
    }

    public HeightProvider init() {
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        return this;
    }

    public HeightProvider setHeightListener(HeightListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onGlobalLayout() {
        Rect visible = new Rect();
        rootView.getWindowVisibleDisplayFrame(visible);
        // The gap is clamped at 0, so a visible frame that reaches past the view does not give a
        // negative gap.
        int diff = Math.max(rootView.getHeight() - visible.bottom, 0);
        // The baseline can only go down. If the first layout happens with the keyboard open,
        // heights read low until a smaller gap appears.
        if (bottomOffset < 0 || diff < bottomOffset) {
            bottomOffset = diff;
        }
        // With a 126 px baseline and a 900 px gap, the height is 774; when the gap returns to 126,
        // it is 0.
        int height = diff - bottomOffset;
        // Layouts that leave the height unchanged are not reported, so the listener hears only
        // real changes.
        if (height != lastHeight) {
            lastHeight = height;
            if (listener != null) {
                listener.onHeightChanged(height);
            }
        }
    }

    public interface HeightListener {
        void onHeightChanged(int height);
    }
}
