/*
 * Reads and deletes the app's photos and videos through the MediaStore on the io scheduler and
 * hands results to callbacks on the main thread. loadMedias runs the image and video queries as
 * two single-item streams, zips their lists, sorts the merge newest first and passes it to an
 * OnLoadListener. The video query runs isRealVideoFile on each candidate; that check deletes files
 * lacking usable metadata, and failed rows are dropped from the media store. deleteData removes
 * files and their rows and then calls an OnRemoveListener, and getPlayTime reads a video's
 * duration.
 */
package com.calvora.video.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import com.calvora.video.base.StorageConstant;
import com.calvora.video.ui.more.image.VideoThumbImage;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiFunction;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import lombok.SneakyThrows;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class LoadMediaUtil {
    /**
     * 图片查询列
     */
    private static final String[] IMAGE_PROJECTION = {MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATE_ADDED,
            MediaStore.Images.Media.MIME_TYPE, MediaStore.Images.Media.SIZE,
            MediaStore.Images.ImageColumns._ID};
    /**
     * Same positions as IMAGE_PROJECTION, plus position 6 for the thumbnail path read in
     * getVideoData.
     */
    private static final String[] VIDEO_PROJECTION = {MediaStore.Video.Media.DATA,
            MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.DATE_ADDED,
            MediaStore.Video.Media.MIME_TYPE, MediaStore.Video.Media.SIZE,
            MediaStore.Video.Media._ID, MediaStore.Video.Thumbnails.DATA};

    public static void loadMedias(final Context context, final OnLoadListener onLoadListener) {
        // Filled by onNext and handed to the listener on completion. Zip emits one merged list, so
        // this ends up holding exactly that list.
        final List<VideoThumbImage> mediaData = new ArrayList<>();
        // Each source emits a single list and completes, so zip pairs them exactly once.
        Flowable<List<VideoThumbImage>> flowable1 = Flowable.create(new FlowableOnSubscribe<List<VideoThumbImage>>() {
            @Override
            public void subscribe(FlowableEmitter<List<VideoThumbImage>> e) throws Exception {
                List<VideoThumbImage> list = getImageData(context);
                e.onNext(list);
                e.onComplete();
            }
        }, BackpressureStrategy.BUFFER);

        Flowable<List<VideoThumbImage>> flowable2 = Flowable.create(new FlowableOnSubscribe<List<VideoThumbImage>>() {
            @Override
            public void subscribe(FlowableEmitter<List<VideoThumbImage>> e) throws Exception {
                List<VideoThumbImage> list = getVideoData(context);
                e.onNext(list);
                e.onComplete();
            }
        }, BackpressureStrategy.BUFFER);

        // Through subscribeOn, the query work runs on the io scheduler; only the subscriber
        // callbacks run on the main thread.
        Flowable.zip(flowable1, flowable2, new BiFunction<List<VideoThumbImage>, List<VideoThumbImage>, List<VideoThumbImage>>() {
            @Override
            public List<VideoThumbImage> apply(List<VideoThumbImage> images, List<VideoThumbImage> videos) throws Exception {
                List<VideoThumbImage> lists = new ArrayList<>();
                lists.addAll(images);
                lists.addAll(videos);
                // Sorts by dateTime descending: for items dated 100 and 200, Long.compare(200,
                // 100) is positive when the 100 item is on the left, so 200 comes first. Each
                // query is already date-sorted, but the merged list needs one order across images
                // and videos.
                Collections.sort(lists, new Comparator<VideoThumbImage>() {
                    @Override
                    public int compare(VideoThumbImage lhs, VideoThumbImage rhs) {
                        return Long.compare(rhs.getDateTime(), lhs.getDateTime());
                    }
                });

                return lists;
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<VideoThumbImage>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // Requests everything up front; the stream produces only one item.
                        s.request(Long.MAX_VALUE);
                    }

                    @Override
                    public void onNext(List<VideoThumbImage> value) {
                        mediaData.addAll(value);
                        Log.d("media.onNext", mediaData.size() + "");
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Errors are only printed, and onLoadSuccess is not called in that case.
                        t.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                        Log.d("media.onComplete", mediaData.size() + "");
                        // The listener is optional; when it is null, the loaded list is dropped.
                        if (onLoadListener != null) {
                            onLoadListener.onLoadSuccess(mediaData);
                        }
                    }
                });


    }

    /**
     * When the query yields no cursor or no rows, returns an empty list with the cursor closed.
     */
    private static List<VideoThumbImage> getImageData(Context context) {
        List<VideoThumbImage> thumbImages = new ArrayList<>();
        Cursor cursor = context.getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                IMAGE_PROJECTION,
                IMAGE_PROJECTION[4] + ">0 AND "
                        + IMAGE_PROJECTION[3] + "=? OR "
                        + IMAGE_PROJECTION[3] + "=? ",
                new String[]{"image/jpeg", "image/png"},
                IMAGE_PROJECTION[2] + " DESC");
        if (cursor == null || cursor.getCount() <= 0) {
            if (cursor != null) {
                cursor.close();
            }
            return thumbImages;
        }

        while (cursor.moveToNext()) {

            //图片路径
            String path = cursor.getString(cursor
                    .getColumnIndexOrThrow(IMAGE_PROJECTION[0]));
            //图片名
            String name = cursor.getString(cursor
                    .getColumnIndexOrThrow(IMAGE_PROJECTION[1]));
            //图片时间
            long date = cursor.getLong(cursor
                    .getColumnIndexOrThrow(IMAGE_PROJECTION[2]));
            //图片类型
            String mime = cursor.getString(cursor
                    .getColumnIndexOrThrow(IMAGE_PROJECTION[3]));
            //图片大小
            long size = cursor.getLong(cursor
                    .getColumnIndexOrThrow(IMAGE_PROJECTION[4]));
            //图片id
            long id = cursor.getLong(cursor
                    .getColumnIndexOrThrow(IMAGE_PROJECTION[5]));

            Log.e("img", path);

            //只加载应用图片目录下的图片
            if (path.startsWith(StorageConstant.IMAGE_DIR) && (path.endsWith(".jpeg") || path.endsWith(".png") || path.endsWith(".jpg"))) {
                VideoThumbImage videoThumbImage = new VideoThumbImage();
                videoThumbImage.setPath(path);
                videoThumbImage.setName(name);
                videoThumbImage.setDateTime(date);
                videoThumbImage.setMimeType(mime);
                videoThumbImage.setSize(size);
                videoThumbImage.setId(id);
                // The thumbnail path is left empty for images; videos get theirs from the query.
                videoThumbImage.setThumbPath("");

                thumbImages.add(videoThumbImage);
            }

        }
        cursor.close();

        return thumbImages;
    }

    /**
     * Mirrors getImageData for video rows, but each kept row must also pass isRealVideoFile, and
     * rows that fail are removed from the media store.
     */
    private static List<VideoThumbImage> getVideoData(Context context) {
        List<VideoThumbImage> thumbImages = new ArrayList<>();
        Cursor cursor = context.getContentResolver().query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                VIDEO_PROJECTION,
                VIDEO_PROJECTION[4] + ">0 AND "
                        + VIDEO_PROJECTION[3] + "=? OR "
                        + VIDEO_PROJECTION[3] + "=? ",
                new String[]{"video/mp4", "video/avi"},
                VIDEO_PROJECTION[2] + " DESC");
        if (cursor == null || cursor.getCount() <= 0) {
            if (cursor != null) {
                cursor.close();
            }
            return thumbImages;
        }

        while (cursor.moveToNext()) {

            //视频路径
            String path = cursor.getString(cursor
                    .getColumnIndexOrThrow(VIDEO_PROJECTION[0]));
            //视频名
            String name = cursor.getString(cursor
                    .getColumnIndexOrThrow(VIDEO_PROJECTION[1]));
            //视频时间
            long date = cursor.getLong(cursor
                    .getColumnIndexOrThrow(VIDEO_PROJECTION[2]));
            //视频类型
            String mime = cursor.getString(cursor
                    .getColumnIndexOrThrow(VIDEO_PROJECTION[3]));
            //视频大小
            long size = cursor.getLong(cursor
                    .getColumnIndexOrThrow(VIDEO_PROJECTION[4]));
            //视频id
            long id = cursor.getLong(cursor
                    .getColumnIndexOrThrow(VIDEO_PROJECTION[5]));
            //视频缩略图
            String thumbPath = cursor.getString(cursor
                    .getColumnIndexOrThrow(VIDEO_PROJECTION[6]));

            Log.e("video", path);

            //只加载应用目录下的视频，无效的视频从媒体库中移除
            if (path.contains(StorageConstant.ROOT) && (path.endsWith(".avi") || path.endsWith(".mp4"))) {
                // isRealVideoFile may delete the file itself when its metadata is unusable; in
                // every failing case the else branch removes the media store rows.
                if(isRealVideoFile(context, new File(path))){
                    VideoThumbImage videoThumbImage = new VideoThumbImage();
                    videoThumbImage.setPath(path);
                    videoThumbImage.setName(name);
                    videoThumbImage.setDateTime(date);
                    videoThumbImage.setMimeType(mime);
                    videoThumbImage.setSize(size);
                    videoThumbImage.setId(id);
                    videoThumbImage.setThumbPath(thumbPath);

                    thumbImages.add(videoThumbImage);
                }else{
                    // Rows are matched by display name, so every video row sharing that name is
                    // removed, not only this one.
                    context.getContentResolver().delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                            MediaStore.Video.Media.DISPLAY_NAME+ "= ?",
                            new String[]{name});
                }

            }

        }
        cursor.close();

        return thumbImages;
    }

    //判断系统列出来的媒体文件是真的，还是假的
    @SneakyThrows
    public static boolean isRealVideoFile(Context context, File fileSouce) {
        // Returns true only when the file exists and the retriever reports a positive duration,
        // width and height. The retriever is released in every path. SneakyThrows lets checked
        // exceptions escape without a throws clause.
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (!fileSouce.exists()) {
                return false;
            }
            Uri videoUri = Uri.fromFile(fileSouce);
            retriever.setDataSource(context, videoUri);
            String timeStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            String widthStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String heightStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            // Each value is checked for emptiness before parseInt. A readable file with an empty
            // or non-positive value, such as a duration of "0", is deleted before returning false.
            // A missing file, a failing setDataSource or a non-numeric value returns false and
            // leaves the file in place.
            if (TextUtils.isEmpty(timeStr) || Integer.parseInt(timeStr) <= 0
                    || TextUtils.isEmpty(widthStr) || Integer.parseInt(widthStr) <= 0
                    || TextUtils.isEmpty(heightStr) || Integer.parseInt(heightStr) <= 0) {
                //删除没有解析的视频文件
                SaveUtil.deleteFile(fileSouce);
                return false;
            } else {
                return true;
            }
        } catch (Exception e) {
            Log.e("bobo", "MediaMetadataRetriever exception " + e.getMessage());
            return false;
        } finally {
            retriever.release();
        }
    }

    /**
     * For each item, once the file is gone or was already missing, deletes its media store row
     * matched by exact path. Rows whose MIME type contains "image" are deleted from the image
     * table; all others go to the video table. A file that fails to delete keeps its row. After
     * the whole list, removeListener runs on the main thread, and it must not be null.
     */
    public static void deleteData(final Context context, final List<VideoThumbImage> list, final OnRemoveListener removeListener) {
        Flowable.create(new FlowableOnSubscribe<Integer>() {
            @Override
            public void subscribe(FlowableEmitter<Integer> e) throws Exception {
                for (VideoThumbImage image : list) {
                    File file = new File(image.getPath());
                    // Because of short-circuiting, file.delete() is attempted only when the file
                    // exists.
                    if (!file.exists() || file.delete()) {
                        ContentResolver contentResolver = context.getContentResolver();
                        if (image.getMimeType().contains("image")) {
                            contentResolver.delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                    MediaStore.Images.Media.DATA + "= ?",
                                    new String[]{image.getPath()});
                        } else {
                            contentResolver.delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                                    MediaStore.Video.Media.DATA + "= ?",
                                    new String[]{image.getPath()});
                        }
                    }
                }
                // A single value marks the end of the work; the subscriber ignores it and acts in
                // onComplete.
                e.onNext(1);
                e.onComplete();
            }
        }, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Integer>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(Long.MAX_VALUE);
                    }

                    @Override
                    public void onNext(Integer integer) {

                    }

                    @Override
                    public void onError(Throwable t) {
                        // As in loadMedias, an error is only printed, and onRemove is not called.
                        t.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                        removeListener.onRemove();
                    }
                });

    }

    /**
     * Receives the merged, newest-first list on the main thread.
     */
    public interface OnLoadListener {
        void onLoadSuccess(List<VideoThumbImage> list);
    }

    public interface OnRemoveListener {
        void onRemove();
    }

    /**
     * 获取视频播放时间
     */
    @SneakyThrows
    public static long getPlayTime(String filePath) {
        // Returns the duration in milliseconds, for example 12500 for a stored "12500". It returns
        // 0 when the source cannot be opened, or when the value is empty, the text "null" or "0",
        // or not a number. The retriever is released before parsing because only the string is
        // needed.
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        try {
            mmr.setDataSource(filePath);
        } catch (Exception ex) {
            mmr.release();
            return 0;
        }
        String time = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        mmr.release();
        if (!TextUtils.isEmpty(time) && !time.equals("null") && !time.equals("0")) {
            try {
                return Long.parseLong(time);//时间是毫秒
            } catch (Exception ex) {
                return 0;
            }

        }

        return 0;

    }

}
