/*
 * Links the grid to its host: selection changes, current count, camera requests.
 */
package com.calvora.video.base.album.callback;

import com.calvora.video.base.album.model.Image;

public interface ImageSelectedCallBack {

    void onSelectedUpdate(Image image, boolean selected);
    int getSelectedCount();
    void onOpenCamera();

}
