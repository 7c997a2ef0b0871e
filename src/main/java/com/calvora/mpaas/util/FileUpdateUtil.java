package com.calvora.mpaas.util;

import android.app.Activity;

import com.calvora.base.api.ApiService;
import com.calvora.base.entity.BaseResponse;
import com.calvora.base.util.GsonUtils;
import com.jess.arms.utils.ArmsUtils;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Uploads a page's file to the platform's file service, and the file helpers around it.
 */
public class FileUpdateUtil {

    /**
     * Uploads the file at filePath into the file-service folder fmsPath; the callback gets the
     * outcome on the main thread, with the platform's answer as JSON on success. The app's own
     * data (its preferences, databases and files) is never sent.
     */
    public static void doUploadFile(Activity activity, String fmsPath, String filePath, UploadCallback callback) {
        File file = new File(filePath == null ? "" : filePath);
        if (!file.isFile() || isInside(file, new File(activity.getApplicationInfo().dataDir))) {
            callback.onResult(false, "文件不存在", null);
            return;
        }
        Map<String, RequestBody> params = new HashMap<>();
        params.put("path", RequestBody.create(MediaType.parse("text/plain"), fmsPath == null ? "" : fmsPath));
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(),
                RequestBody.create(MediaType.parse("application/octet-stream"), file));
        ArmsUtils.obtainAppComponentFromContext(activity).repositoryManager().obtainRetrofitService(ApiService.class)
                .uploadFile(params, part)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        if (response.isSuccess()) {
                            callback.onResult(true, "", GsonUtils.toJson(response.getData()));
                        } else {
                            callback.onResult(false, response.getMessage(), null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onResult(false, String.valueOf(e.getMessage()), null);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Whether file lies under dir once links are followed; a path that cannot be resolved counts
     * as inside.
     */
    private static boolean isInside(File file, File dir) {
        try {
            return file.getCanonicalPath().startsWith(dir.getCanonicalPath() + File.separator);
        } catch (IOException e) {
            return true;
        }
    }

    /**
     * The file's size in the largest unit that keeps it at 1 or more, e.g. "1.50 MB".
     */
    public static String getFileSizeWithUnit(String path) {
        long size = new File(path).length();
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        int unit = 0;
        double value = size;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format("%.2f %s", value, units[unit]);
    }

    public static void deleteFile(String path) {
        if (path != null) {
            new File(path).delete();
        }
    }

    public interface UploadCallback {
        void onResult(boolean resultFlag, String errorMsg, String result);
    }
}
