// Stand-in for MVPArms' ImageLoader (com.jess.arms, not served by any registry).
package com.jess.arms.http.imageloader;

/**
 * Only injected by the app's presenters, which load their images with Glide or Picasso themselves.
 */
public final class ImageLoader {
}
