/*
 * Receives the chosen images once picking is done in either mode.
 */
package com.calvora.video.base.album.callback;

import com.calvora.video.base.album.model.Image;

import java.util.List;

public interface ImagePickerCallBack {

    void onSelectedDone(List<Image> list);
}
