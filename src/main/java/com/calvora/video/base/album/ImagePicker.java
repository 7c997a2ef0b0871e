/*
 * Collects the settings for an image picker (fragment container id, single or multi select mode,
 * selection limit, thumbnail loader, result callback and FileProvider authority), then hosts an
 * ImagePickerFragment built from itself. Each setter returns this so calls can be chained. Call
 * start only after all the setters, because the fragment reads every setting back through the
 * getters. The fragment created last is kept and can be reached through getFragment.
 */
package com.calvora.video.base.album;

import androidx.fragment.app.FragmentActivity;

import com.calvora.video.base.album.callback.ImageLoader;
import com.calvora.video.base.album.callback.ImagePickerCallBack;
import com.calvora.video.base.album.ui.ImagePickerFragment;

public class ImagePicker {

    /**
     * In SINGLE_SELECT the fragment delivers each tapped image at once; in MULTI_SELECT it
     * collects picks until the done button is pressed.
     */
    public @interface Mode {
         int SINGLE_SELECT = 0;
         int MULTI_SELECT = 1;
    }

    private int mContainer;
    private int mSelectMode = Mode.SINGLE_SELECT;
    /**
     * Defaults to nine; ImageAdapter enforces this limit only in multi-select mode.
     */
    private int mMaxSelectSize = 9;
    /**
     * Used as the FileProvider authority when building the camera output URI on Android N and
     * later.
     */
    private String mFileProviderAuthorities;
    private ImageLoader mImageLoader;
    private ImagePickerCallBack mCallBack;
    private ImagePickerFragment mFragment;

    public ImagePicker container(int container) {
        mContainer = container;
        return this;
    }

    public ImagePicker imageLoader(ImageLoader imageLoader) {
        mImageLoader = imageLoader;
        return this;
    }

    public ImagePicker callBack(ImagePickerCallBack callBack) {
        mCallBack = callBack;
        return this;
    }

    public ImagePicker mode(int mode) {
        mSelectMode = mode;
        return this;
    }

    public ImagePicker selectLimit(int limit) {
        mMaxSelectSize = limit;
        return this;
    }

    public ImagePicker fileProviderAuthorities(String fileProviderAuthorities) {
        mFileProviderAuthorities = fileProviderAuthorities;
        return this;
    }

    /**
     * Each call builds a new fragment and replaces whatever the container currently shows, so
     * getFragment returns the one from the latest call.
     */
    public ImagePicker start(FragmentActivity activity) {
        mFragment = new ImagePickerFragment(this);
        activity.getSupportFragmentManager()
                .beginTransaction()
                .replace(mContainer, mFragment)
                .commit();
        return this;
    }

    public int getContainer() {
        return mContainer;
    }

    public ImageLoader getImageLoader() {
        return mImageLoader;
    }

    public ImagePickerCallBack getCallBack() {
        return mCallBack;
    }

    public int getSelectMode() {
        return mSelectMode;
    }

    public int getMaxSelectSize() {
        return mMaxSelectSize;
    }

    public String getFileProviderAuthorities() {
        return mFileProviderAuthorities;
    }

    public ImagePickerFragment getFragment() {
        return mFragment;
    }
}
