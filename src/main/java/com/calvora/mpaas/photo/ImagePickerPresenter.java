/*
 * Supplies the image picker library with its loading, styling and dialog behaviour. It loads
 * images with Glide, sets fixed colours and layout on a UI config, shows toasts and progress
 * dialogs, and answers the library's intercept hooks. Only a camera click is taken over when the
 * activity is alive; every other hook returns false. Apart from the overridden item view, the UI
 * provider keeps the library's default views.
 */
package com.calvora.mpaas.photo;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.ypx.imagepicker.adapter.PickerItemAdapter;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.selectconfig.BaseSelectConfig;
import com.ypx.imagepicker.data.ICameraExecutor;
import com.ypx.imagepicker.data.IReloadExecutor;
import com.ypx.imagepicker.data.ProgressSceneEnum;
import com.ypx.imagepicker.presenter.IPickerPresenter;
import com.ypx.imagepicker.utils.PViewSizeUtils;
import com.ypx.imagepicker.views.PickerUiConfig;
import com.ypx.imagepicker.views.PickerUiProvider;
import com.ypx.imagepicker.views.base.PickerControllerView;
import com.ypx.imagepicker.views.base.PickerFolderItemView;
import com.ypx.imagepicker.views.base.PickerItemView;
import com.ypx.imagepicker.views.base.PreviewControllerView;
import com.ypx.imagepicker.views.base.SingleCropControllerView;
import com.ypx.imagepicker.views.wx.WXItemView;

import java.util.ArrayList;

public class ImagePickerPresenter implements IPickerPresenter {
    @Override
    public void displayImage(View view, ImageItem imageItem, int width, boolean isThumbnail) {
        Context context = view.getContext();
        // A content URI wins over the file path when both exist, so images are loaded through the
        // URI wherever one is set.
        Object path = imageItem.getUri() != null ? imageItem.getUri() : imageItem.path;
        // Thumbnails use the lighter RGB_565 format at the given size; full images keep their original size
        Glide.with(context).load(path).apply(new RequestOptions().format(isThumbnail ? DecodeFormat.PREFER_RGB_565 : DecodeFormat.PREFER_ARGB_8888)).override(isThumbnail ? width : Target.SIZE_ORIGINAL).into((ImageView) view);
    }

    @Override
    public PickerUiConfig getUiConfig(Context context) {
        PickerUiConfig uiConfig = new PickerUiConfig();

        uiConfig.setThemeColor(Color.parseColor("#09C768"));
        uiConfig.setShowStatusBar(true);
        uiConfig.setStatusBarColor(Color.parseColor("#F5F5F5"));
        uiConfig.setPickerBackgroundColor(Color.BLACK);
        uiConfig.setSingleCropBackgroundColor(Color.BLACK);
        uiConfig.setPreviewBackgroundColor(Color.BLACK);
        // Both folder-list settings are passed straight to the library; the margin starts at 0 and
        // is replaced by 100dp below whenever a context is available.
        uiConfig.setFolderListOpenDirection(2);

        uiConfig.setFolderListOpenMaxMargin(0);
        uiConfig.setCropViewBackgroundColor(Color.BLACK);
        if (context != null) {
            // PViewSizeUtils.dp turns 100dp into pixels for this device's density, which is why it
            // needs the context.
            uiConfig.setFolderListOpenMaxMargin(PViewSizeUtils.dp(context, 100));
        }
        uiConfig.setPickerUiProvider(new PickerUiProvider() {
            @Override
            public PickerControllerView getTitleBar(Context context) {
                return super.getTitleBar(context);
            }

            @Override
            public PickerControllerView getBottomBar(Context context) {
                return super.getBottomBar(context);
            }

            @Override
            public PickerItemView getItemView(Context context) {
                // The cast relies on the library's default item view being a WXItemView; any other
                // type throws ClassCastException here.
                WXItemView view = (WXItemView) super.getItemView(context);
                // Gives each grid cell the same dark grey background behind its thumbnail.
                view.setBackgroundColor(Color.parseColor("#303030"));
                return view;
            }

            @Override
            public PickerFolderItemView getFolderItemView(Context context) {
                return super.getFolderItemView(context);
            }

            @Override
            public PreviewControllerView getPreviewControllerView(Context context) {
                return super.getPreviewControllerView(context);
            }

            @Override
            public SingleCropControllerView getSingleCropControllerView(Context context) {
                return super.getSingleCropControllerView(context);
            }
        });

        return uiConfig;
    }

    @Override
    public void tip(Context context, String message) {
        // With no context the message is dropped without any output.
        if (context == null) {
            return;
        }
        // The toast uses the application context rather than the caller's context.
        Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }


    @Override
    public void overMaxCountTip(Context context, int maxCount) {
        // The count goes into a fixed message, e.g. maxCount 9 gives "最多选择9个文件".
        tip(context, "最多选择" + maxCount + "个文件");
    }


    @Override
    public DialogInterface showProgressDialog(Activity context, ProgressSceneEnum scene) {
        // The crop scene gets the cropping text and every other scene gets the loading text; the
        // returned dialog is the handle the library uses to dismiss it.
        return ProgressDialog.show(context, null, scene == ProgressSceneEnum.crop ? "正在剪裁..." : "正在加载...");
    }

    @Override
    public boolean interceptPickerCancel(Activity activity, ArrayList<ImageItem> arrayList) {

        // Every path in this method returns false, so cancelling the picker is never intercepted.
        if (activity == null)
            return false;
        if (activity != null && !activity.isFinishing() && activity.isDestroyed()) {
        } else {
            return false;
        }
        return false;
    }

    @Override
    public boolean interceptCameraClick(Activity activity, ICameraExecutor iCameraExecutor) {
        // The photo is taken only while the activity exists and is not destroyed; a null or
        // destroyed activity returns false without calling the executor.
        if (activity != null && !activity.isDestroyed()) {
            iCameraExecutor.takePhoto();
        } else {
            return false;
        }
        return true;
    }
    @Override
    public boolean interceptItemClick(Activity activity, ImageItem imageItem, ArrayList<ImageItem> arrayList, ArrayList<ImageItem> arrayList1, BaseSelectConfig baseSelectConfig, PickerItemAdapter pickerItemAdapter, boolean b, IReloadExecutor iReloadExecutor) {
        // Returning false leaves item clicks to the library.
        return false;
    }

    @Override
    public boolean interceptPickerCompleteClick(Activity activity, ArrayList<ImageItem> arrayList, BaseSelectConfig baseSelectConfig) {
        // Returning false leaves the complete action to the library.
        return false;
    }
}
