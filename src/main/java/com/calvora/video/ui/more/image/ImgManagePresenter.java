/*
 * Loads media through LoadMediaUtil and passes the results to the view, and deletes the selected
 * items after the user confirms. Deletion gathers the selected items and shows a confirm dialog.
 * On confirm it shows a waiting dialog, deletes the items, drops them from the caller's list,
 * tells the view and updates media under the root folder. The context must be an
 * ImgManageActivity, because it is cast to one for the waiting dialog and the fragment manager.
 */
package com.calvora.video.ui.more.image;

import android.content.Context;

import com.calvora.video.R;
import com.calvora.video.base.BasePresenter;
import com.calvora.video.base.Constant;
import com.calvora.video.utils.FileUtils;
import com.calvora.video.utils.LoadMediaUtil;
import com.calvora.video.widget.dialog.ConfirmDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片/视频管理业务处理
 */
public class ImgManagePresenter extends BasePresenter<ImgManageContract.View> implements ImgManageContract.Presenter {
    private Context mContext;

    ImgManagePresenter(ImgManageContract.View view, Context context) {
        super(view);
        this.mContext = context;
    }

    @Override
    public void loadImagesData() {
        // Differs from updateImages only in which view callback receives the loaded list.
        LoadMediaUtil.loadMedias(mContext, images -> getView().showImages(images));
    }

    @Override
    public void deleteImagesData(final List<VideoThumbImage> images) {
        List<VideoThumbImage> selectedImages = new ArrayList<>();
        for (int i = 0; i < images.size(); i++) {
            VideoThumbImage image = images.get(i);
            if (image.isSelected()) {
                selectedImages.add(image);
            }
        }
        // With nothing selected, no dialog is shown at all.
        if (selectedImages.isEmpty()) {
            return;
        }
        if (selectedImages.size() > images.size()) {
            return;
        }
        ConfirmDialog dialog = new ConfirmDialog();
        dialog.setMessage(mContext.getString(R.string.tip_delete));
        dialog.setOnDialogListener(new ConfirmDialog.DialogListener() {
            @Override
            public void onConfirm() {
                ((ImgManageActivity) mContext).showWaitingDialog();
                LoadMediaUtil.deleteData(mContext, selectedImages, new LoadMediaUtil.OnRemoveListener() {
                    @Override
                    public void onRemove() {
                        // The caller's list shrinks in place before the view is told, so a redraw
                        // in deleteImages already sees the shortened list.
                        images.removeAll(selectedImages);
                        ((ImgManageActivity) mContext).hideWaitingDialog();
                        getView().deleteImages();
                        FileUtils.updateMedia(mContext, new File(Constant.ROOT));
                        // The confirm dialog stays open behind the waiting dialog until removal
                        // finishes.
                        dialog.dismiss();
                    }
                });
            }

            @Override
            public void onCancel() {
                // Cancelling leaves every item's selected flag as it was.
                dialog.dismiss();
            }
        });
        dialog.show(((ImgManageActivity) mContext).getSupportFragmentManager());
    }

    @Override
    public void updateImages() {
        // Reloads the media and hands the fresh list to the view's updateImages rather than
        // showImages.
        LoadMediaUtil.loadMedias(mContext, images -> getView().updateImages(images));
    }
}
