/*
 * Pairs the view callbacks of the image and video manage screen with the presenter actions that
 * load, delete and reload media.
 */
package com.calvora.video.ui.more.image;

import java.util.List;

/**
 * 图片/视频管理相关回调
 */
class ImgManageContract {
    interface View {
        void showImages(List<VideoThumbImage> images);

        void showImagesCount();

        void deleteImages();

        void updateImages(List<VideoThumbImage> images);
    }

    interface Presenter {
        void loadImagesData();

        void deleteImagesData(List<VideoThumbImage> images);

        void updateImages();
    }
}
