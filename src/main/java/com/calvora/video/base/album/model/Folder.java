package com.calvora.video.base.album.model;

import android.text.TextUtils;

import java.util.List;

/**
 * A folder of images; its size is the number of images. Two folders are the same when their
 * paths are.
 */
public class Folder {

    private String name;
    private String path;
    private Image cover;
    private List<Image> imageList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public Image getCover() {
        return cover;
    }

    public void setCover(Image cover) {
        this.cover = cover;
    }

    public List<Image> getImageList() {
        return imageList;
    }

    public void setImageList(List<Image> imageList) {
        this.imageList = imageList;
    }

    public int getSize() {
        return imageList == null ? 0 : imageList.size();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Folder && TextUtils.equals(path, ((Folder) o).path);
    }

    @Override
    public int hashCode() {
        return path == null ? 0 : path.hashCode();
    }
}
