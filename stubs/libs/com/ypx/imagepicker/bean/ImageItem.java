// Stand-in for YImagePicker's ImageItem (com.ypx.imagepicker.bean): one picked image.
package com.ypx.imagepicker.bean;

import android.net.Uri;

import java.io.Serializable;

public class ImageItem implements Serializable {
    public String path;
    private transient Uri uri;

    public Uri getUri() {
        return uri;
    }
}
