/*
 * A plain View with no behaviour of its own; its two constructors let it be created in code or
 * inflated from XML.
 */
package com.calvora.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class StatusBarView extends View {
    public StatusBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StatusBarView(Context context) {
        super(context);
    }
}
