/*
 * Wraps the video SDK's single-channel query in an RxJava Observable so the result reaches an
 * OnChannelQueryListener on the Android main thread. The two-argument queryChannel only needs a
 * channel with a non-empty puid. The overload taking reportTime derives a time window within the
 * report's local day and calls queryVideos. queryVideos picks a recording resource by the
 * "playback_source" preference and reports success only if files exist in that window. One shared
 * instance is created lazily.
 */
package com.calvora.mpaas.util;

import android.text.TextUtils;

import com.garroto.vmssdk.Controller.QueryController;
import com.garroto.vmssdk.Model.Channel;
import com.garroto.vmssdk.Model.Resource;
import com.garroto.vmssdk.Model.VideoFileInfo;
import com.garroto.vmssdk.listener.QueryChannelInfoLisenter;
import com.garroto.vmssdk.listener.QueryFileListener;
import com.garroto.vmssdk.util.SDKError;
import com.jess.arms.base.BaseApplication;
import com.calvora.video.utils.PreferencesUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.TimeZone;

public class VideoQueryHelper {
    private static VideoQueryHelper helper;
    /**
     * Created on first call and reused afterwards; the class has no other fields.
     */
    public static VideoQueryHelper getInstance() {
        if (helper==null) {
            helper = new VideoQueryHelper();
        }
        return helper;
    }

    /**
     * onChannelGet carries the found channel; onError carries a message, which is empty when no
     * resource or recording is found.
     */
    public interface OnChannelQueryListener {
        void onChannelGet(Channel channel);
        void onError(String msg);
    }

    public void queryChannel(final String deviceCode, final int channelSeq, final OnChannelQueryListener listener) {
        // No subscribeOn is applied, so the SDK query starts on the calling thread; only the
        // emitted results are moved to the main thread.
        Observable.create(new ObservableOnSubscribe<Channel>() {
            @Override
            public void subscribe(@NonNull final ObservableEmitter<Channel> emitter) throws Exception {
                QueryController.querySingleChannelDetailInfo(deviceCode, channelSeq, new QueryChannelInfoLisenter() {
                    @Override
                    public void onChannel(int ret, Channel channel) {
                        // A channel counts as found only with an OK code, a non-null channel and a
                        // non-empty puid; otherwise the error text ends with the raw return code.
                        if (ret == SDKError.OK.code() && channel != null && !TextUtils.isEmpty(channel.getPuid())) {
                            emitter.onNext(channel);
                            emitter.onComplete();
                        } else {
                            emitter.onError(new Throwable("查询通道失败: "+ret));
                        }
                    }
                });
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Channel>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull Channel channel) {
                listener.onChannelGet(channel);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                listener.onError(e.getMessage());
            }

            @Override
            public void onComplete() {
            }
        });
    }

    public void queryChannel(final String deviceCode, final int channelSeq, final long reportTime,  final OnChannelQueryListener listener) {
        Observable.create(new ObservableOnSubscribe<Channel>(){
            @Override
            public void subscribe(@NonNull final ObservableEmitter<Channel> emitter) throws Exception {
                QueryController.querySingleChannelDetailInfo(deviceCode, channelSeq, new QueryChannelInfoLisenter() {
                    @Override
                    public void onChannel(int ret, Channel channel) {
                        // Unlike the overload above, an empty puid is accepted here.
                        if (ret == SDKError.OK.code() && channel != null) {
                            emitter.onNext(channel);
                            emitter.onComplete();
                        } else {
                            // Error text is the SDK's message for the code followed directly by
                            // the code itself.
                            emitter.onError(new Throwable(SDKError.getMsgByCode(ret)+ret));
                        }
                    }
                });
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Channel>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {}

            @Override
            public void onNext(@NonNull Channel channel) {
                // getRawOffset excludes daylight saving, so the day boundary follows standard
                // time. Example with offset 28,800,000 ms and reportTime 3,600,000 ms: dayStart =
                // (3,600,000 - 32,400,000) / 1000 = -28,800 s, which is local midnight.
                long offset = TimeZone.getDefault().getRawOffset();
                long startTime;
                long endTime;
                // 上报时间所在本地日期的零点（秒）
                long dayStart = (reportTime-(reportTime+offset)%(24*60*60*1000))/1000;
                startTime = dayStart;
                // The window starts 10 seconds before the report: continuing the example, 3,600 -
                // (-28,800) = 32,400, so startTime = -28,800 + 32,390 = 3,590 s.
                startTime += reportTime/1000 - dayStart >= 0? reportTime/1000 - dayStart -10 : 0;
                // End is the last second of the same local day: -28,800 + 86,399 = 57,599 s in the
                // example.
                endTime = dayStart+(24*60*60-1);
                // Success depends on recordings: in this overload onChannelGet is called only from
                // queryVideos.
                queryVideos(channel, startTime, endTime, listener);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                listener.onError(e.getMessage());
            }

            @Override
            public void onComplete() {}
        });
    }

    private void queryVideos(final Channel channel, long startTime, long endTime, final OnChannelQueryListener listener) {
        Resource recResource = null;
        Resource[] recResources = channel.getResources();
        // A channel without resources is reported as onError with an empty message.
        if (recResources==null) {
            listener.onError("");
            return;
        }
        // Preference value 0 selects the first resource of type "IV"; any other value selects the
        // first of type "SG".
        int source = PreferencesUtils.getInt(BaseApplication.getInstance(), "playback_source", 0);
        for (Resource resource : recResources) {
            if (source == 0 ? "IV".equals(resource.getType()) : "SG".equals(resource.getType())) {
                recResource = resource;
                break;
            }
        }
        // No matching resource is reported as an empty-message error.
        if (recResource==null) {
            listener.onError("");
            return;
        }
        // The same preference is read again to choose between queryFiles and queryVodFiles, so
        // both choices follow one value.
        if (PreferencesUtils.getInt(BaseApplication.getInstance(), "playback_source", 0)==0) {
            // Second-based times are narrowed to int for the SDK.
            QueryController.queryFiles(recResource, (int)startTime, (int)endTime, 0, new String[1], new QueryFileListener() {
                @Override
                public void onFiles(int ret, Resource resource, int total, List<VideoFileInfo> videoFileInfoList) {
                    // Only the file list decides the outcome; a null or empty list reports onError
                    // with an empty message, whatever ret is.
                    if (videoFileInfoList!=null && !videoFileInfoList.isEmpty()) {
                        listener.onChannelGet(channel);
                    } else {
                        listener.onError("");
                    }
                }
            });
        } else {
            QueryController.queryVodFiles(recResource, (int)startTime, (int)endTime, 0, new String[1], new QueryFileListener() {
                @Override
                public void onFiles(int ret, Resource resource, int total, List<VideoFileInfo> videoFileInfoList) {
                    if (videoFileInfoList!=null && !videoFileInfoList.isEmpty()) {
                        listener.onChannelGet(channel);
                    } else {
                        listener.onError("");
                    }
                }
            });
        }
    }
}
