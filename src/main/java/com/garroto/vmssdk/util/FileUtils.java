/*
 * Chooses a storage root once when the class loads and keeps an app folder under it for JPEG
 * snapshots and video paths. Each helper creates that folder with mkdirs when it is missing before
 * it writes or returns a path. Snapshots and video use the same folder.
 */
package com.garroto.vmssdk.util;

import android.graphics.Bitmap;
import android.os.Environment;
import android.util.Log;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtils {

    /**
     * Uses the external storage directory when it is mounted and a fixed path otherwise. The value
     * is final and set when the class loads, so later mount changes do not alter it.
     */
    private final static String SAVE_PIC_PATH = Environment.getExternalStorageState().equalsIgnoreCase(Environment.MEDIA_MOUNTED) ? Environment.getExternalStorageDirectory().getAbsolutePath() : "/mnt/sdcard";
    private final static String SAVE_REAL_PATH = SAVE_PIC_PATH + "/vmsapp";//保存的确切位置
    private final static String SAVE_MP4_PATH=SAVE_PIC_PATH+"/vmsapp";
    /**
     * @param bitmap 截图
     * @param filename 文件名
     * @param savePath 保存路径
     * @throws IOException
     */
    public static String saveFile(Bitmap bitmap, String filename,String savePath) throws IOException {
        // A null savePath falls back to the default app folder.
        if(savePath==null) savePath=SAVE_REAL_PATH;
        File filepath = new File(savePath);
        if (!filepath.exists()) {
            filepath.mkdirs();
        }
        Log.d("file", "文件保存路径:" + savePath + "/" + filename);
        File file = new File(savePath, filename);

        // An existing file with the same name is overwritten, because FileOutputStream truncates
        // it on open.
        if (!file.exists()) {
            file.createNewFile();
        }

        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
        // Quality 100 is the highest JPEG quality setting.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
        bos.flush();
        bos.close();

        return file.getAbsolutePath();
    }

    public static String createMP4File(){
        File mFile = new File(SAVE_MP4_PATH);
        if (!mFile.exists()) {
            mFile.mkdirs();
        }
        // Only builds a path from the current millisecond count without creating the file; for
        // example, time 1234 gives 1234default.mp4.
        String filename=System.currentTimeMillis()+"default.mp4";
        return SAVE_MP4_PATH+"/"+filename;
    }

    /**
     *
     * @return 返回文件在文件系统中创建到磁盘的路径
     */
    public static String createSaveVideoPath(){
        File mFile = new File(SAVE_MP4_PATH);
        if (!mFile.exists()) {
            mFile.mkdirs();
        }
        return mFile.getAbsolutePath();
    }

    public static void deleFile(String path){
        File file=new File(path);
        // A path that does not exist is skipped without error.
        if(file.exists()) file.delete();
    }

    public static String getDefaultSavePath(){
        File file=new File(SAVE_REAL_PATH);
        if(!file.exists()) file.mkdirs();
        return SAVE_REAL_PATH;
    }
}
