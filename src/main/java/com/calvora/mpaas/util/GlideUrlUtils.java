package com.calvora.mpaas.util;

import android.content.Context;

import com.bumptech.glide.load.model.GlideUrl;
import com.calvora.base.util.UrlHelper;

/**
 * Glide addresses of the platform's images, which the config names by their path on the platform.
 */
public class GlideUrlUtils {

    public static GlideUrl getGlideUrl(Context context, String relativePath) {
        // One leading slash is dropped, so a path gives the same address with or without it. null
        // gives the base address alone.
        String path = relativePath == null ? "" : relativePath.replaceFirst("^/", "");
        return new GlideUrl(UrlHelper.getServerBaseUrl(context) + path);
    }
}
