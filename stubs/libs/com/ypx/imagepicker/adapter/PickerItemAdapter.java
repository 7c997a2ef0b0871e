// Stand-in for YImagePicker's PickerItemAdapter (com.ypx.imagepicker.adapter): type only, as ImagePickerPresenter names it.
package com.ypx.imagepicker.adapter;

public class PickerItemAdapter {
}
