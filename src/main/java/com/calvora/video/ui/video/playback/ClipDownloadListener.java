/*
 * Scales each progress report to a whole percent for the owning fragment's notification and, once
 * it reaches 100, posts the success toast and a media update of clipFileDir to the UI thread; an
 * error posts only a failure toast.
 */
package com.calvora.video.ui.video.playback;

import com.garroto.vmssdk.player.thread.VideoFileDownloadThread;
import com.calvora.video.R;
import com.calvora.video.ui.video.BaseVideoFragment;
import com.calvora.video.utils.FileUtils;
import com.calvora.video.utils.ToastUtils;

import java.io.File;

/**
 * Download listener for a clip of either playback fragment. It drives the fragment's progress
 * notification, keyed by timeMillis, and toasts the result.
 */
class ClipDownloadListener implements VideoFileDownloadThread.DownloadEventListener {

    final BaseVideoFragment fragment;
    final long timeMillis;
    final File clipFileDir;

    /**
     * The typed constructors limit the fragment to PlayBackFragment or SinglePlayBackFragment,
     * which is what lets onProgress cast to SinglePlayBackFragment in its else branch.
     */
    ClipDownloadListener(PlayBackFragment fragment, long timeMillis, File clipFileDir) {
        this((BaseVideoFragment) fragment, timeMillis, clipFileDir);
    }

    ClipDownloadListener(SinglePlayBackFragment fragment, long timeMill, File clipFileDir) {
        this((BaseVideoFragment) fragment, timeMill, clipFileDir);
    }

    private ClipDownloadListener(BaseVideoFragment fragment, long timeMillis, File clipFileDir) {
        this.fragment = fragment;
        this.timeMillis = timeMillis;
        this.clipFileDir = clipFileDir;
    }

    @Override
    public void onError(int taskId, String errorMsg) {
        fragment.runOnUiThread(() -> ToastUtils.showToast(fragment.getContext(), R.string.playback_clip_error));
    }

    @Override
    public void onProgress(int taskId, float progress) {
        // ceil rounds any fraction up, e.g. 0.431 gives 43.1 and then 44, and 0.995 gives 99.5 and
        // then 100, which already counts as finished below.
        int percent = (int) Math.ceil(progress * 100);
        if (fragment instanceof PlayBackFragment) {
            ((PlayBackFragment) fragment).showNotify(timeMillis, percent);
        } else {
            ((SinglePlayBackFragment) fragment).showNotify(timeMillis, percent);
        }
        // showNotify runs on whatever thread reports progress; only the toast and the media update
        // are moved to the UI thread.
        if (percent >= 100) {
            fragment.runOnUiThread(() -> {
                ToastUtils.showToast(fragment.getContext(), R.string.playback_clip_success);
                FileUtils.updateMedia(fragment.getContext(), clipFileDir);
            });
        }
    }
}
