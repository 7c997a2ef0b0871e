// Stand-in for YImagePicker's WXItemView (com.ypx.imagepicker.views.wx): the WeChat-style grid item view.
package com.ypx.imagepicker.views.wx;

import android.content.Context;

import com.ypx.imagepicker.views.base.PickerItemView;

public class WXItemView extends PickerItemView {

    public WXItemView(Context context) {
        super(context);
    }
}
