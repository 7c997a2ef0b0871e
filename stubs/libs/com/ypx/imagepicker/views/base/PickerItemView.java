// Stand-in for YImagePicker's PickerItemView (com.ypx.imagepicker.views.base): a view of the picker's UI.
package com.ypx.imagepicker.views.base;

import android.content.Context;
import android.widget.FrameLayout;

public class PickerItemView extends FrameLayout {

    public PickerItemView(Context context) {
        super(context);
    }
}
