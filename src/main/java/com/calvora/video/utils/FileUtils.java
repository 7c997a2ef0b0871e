/*
 * Helpers for saving photos: pick a timestamped file location, and ask the media scanner to index
 * a saved file so that it appears in the gallery.
 */
package com.calvora.video.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class FileUtils {

    /**
     * 创建图片文件
     *
     * @return 需要创建的文件
     */
    public static File createImageFile() {
        // Only a File path is built; nothing is created on disk. The name has one-second
        // resolution (yyyyMMddHHmmss), so two calls within the same second return the same file.
        String storage;
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            storage = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DCIM).getAbsolutePath();
        } else {
            storage = Environment.getDataDirectory().getAbsolutePath();
        }
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmss", Locale
                .getDefault());
        return new File(storage, df.format(new Date()) + ".jpg");
    }

    /**
     * 通知系统媒体库扫描文件
     *
     * 添加了这个, 系统就会把刚才的照片插入到系统相册.
     *
     * @param context 上下文环境
     * @param cameraPhoto 要扫描的文件
     */
    public static void updateMedia(Context context, File cameraPhoto) {
        // The broadcast carries a file Uri for the given file, which the system media scanner
        // picks up.
        Intent mediaScanIntent = new Intent(
                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri contentUri = Uri.fromFile(cameraPhoto);
        mediaScanIntent.setData(contentUri);
        context.sendBroadcast(mediaScanIntent);
    }

    public static File compressImage(File file) {
        return file;
    }
}
