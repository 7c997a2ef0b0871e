package com.calvora.video.ui.video.playback;

import com.garroto.vmssdk.player.thread.VideoFileDownloadThread;
import com.calvora.video.R;
import com.calvora.video.utils.FileUtils;
import com.calvora.video.utils.ToastUtils;

import java.io.File;

/**
 * Download listener for a clip. It drives the fragment's progress notification, keyed by
 * timeMillis, and toasts the result.
 */
class ClipDownloadListener implements VideoFileDownloadThread.DownloadEventListener {

    final PlayBackFragment playBackFragment;
    final long timeMillis;
    final File clipFileDir;

    ClipDownloadListener(PlayBackFragment fragment, long timeMillis, File clipFileDir) {
        this.playBackFragment = fragment;
        this.timeMillis = timeMillis;
        this.clipFileDir = clipFileDir;
    }

    @Override
    public void onError(int taskId, String errorMsg) {
        playBackFragment.runOnUiThread(() ->
                ToastUtils.showToast(playBackFragment.getContext(), R.string.playback_clip_error)
        );

    }

    @Override
    public void onProgress(int taskId, float progress) {
        // Rounds up, so any nonzero progress shows at least 1%. For example, 0.001 shows as 1 and
        // 0.995 as 100.
        int percent = (int) Math.ceil(progress * 100);
        playBackFragment.showNotify(timeMillis, percent);
        // Success may be shown more than once if progress reports 100% more than once.
        if (percent >= 100) {
            playBackFragment.runOnUiThread(() -> {
                ToastUtils.showToast(playBackFragment.getContext(), R.string.playback_clip_success);
                FileUtils.updateMedia(playBackFragment.getContext(), clipFileDir);
            });
        }
    }
}
