/*
 * Draws an Image into an ImageView; all of the picker's thumbnails go through it.
 */
package com.calvora.video.base.album.callback;

import android.widget.ImageView;

import com.calvora.video.base.album.model.Image;

public interface ImageLoader {
    void displayImage(ImageView imageView, Image image);
}
