// Stand-in for YImagePicker's BaseSelectConfig (com.ypx.imagepicker.bean.selectconfig): type only, as ImagePickerPresenter names it.
package com.ypx.imagepicker.bean.selectconfig;

public class BaseSelectConfig {
}
