// Stand-in for YImagePicker's PickerFolderItemView (com.ypx.imagepicker.views.base): a view of the picker's UI.
package com.ypx.imagepicker.views.base;

import android.content.Context;
import android.widget.FrameLayout;

public class PickerFolderItemView extends FrameLayout {

    public PickerFolderItemView(Context context) {
        super(context);
    }
}
