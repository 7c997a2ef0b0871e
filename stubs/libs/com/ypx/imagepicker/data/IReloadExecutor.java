// Stand-in for YImagePicker's IReloadExecutor (com.ypx.imagepicker.data): type only, as ImagePickerPresenter names it.
package com.ypx.imagepicker.data;

public interface IReloadExecutor {
}
