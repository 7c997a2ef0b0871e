/*
 * Holds, in a class that can't be instantiated, base layouts for widgets that switch between
 * editing and showing. HzLinearLayout turns a mode number into a call of the subclass's matching
 * editMode or showMode.
 */
package com.calvora.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Base layouts of the editable widgets.
 */
public final class BaseEditView {

    private BaseEditView() {
    }

    /**
     * A row layout that switches between EditView's modes.
     */
    public abstract static class HzLinearLayout extends LinearLayout implements EditView {

        public HzLinearLayout(Context context) {
            super(context);
        }

        public HzLinearLayout(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        public void changeMode(int mode) {
            // A mode other than EDIT_MODE or SHOW_MODE is ignored, leaving the widget as it was.
            if (mode == EDIT_MODE) {
                editMode();
            } else if (mode == SHOW_MODE) {
                showMode();
            }
        }
    }
}
