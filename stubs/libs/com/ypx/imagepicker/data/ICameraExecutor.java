// Stand-in for YImagePicker's ICameraExecutor (com.ypx.imagepicker.data): the picker's camera action.
package com.ypx.imagepicker.data;

public interface ICameraExecutor {
    void takePhoto();
}
