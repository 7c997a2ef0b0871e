package com.calvora.video.ui.video.playback;

import com.garroto.vmssdk.player.thread.VideoFileDownloadThread;
import com.calvora.video.R;
import com.calvora.video.utils.FileUtils;
import com.calvora.video.utils.ToastUtils;

import java.io.File;

class ClipDownloadListener implements VideoFileDownloadThread.DownloadEventListener {
    final SinglePlayBackFragment fragment;
    final long timeMill;
    final File clipFileDir;

    ClipDownloadListener(SinglePlayBackFragment fragment, long timeMill, File clipFileDir) {
        this.fragment = fragment;
        this.timeMill = timeMill;
        this.clipFileDir = clipFileDir;
    }

    @Override
    public void onError(int i, String s) {
        fragment.runOnUiThread(() -> ToastUtils.showToast(fragment.getContext(), R.string.playback_clip_error));
    }

    @Override
    public void onProgress(int id, float progress) {
        // Converts the fraction to a whole percent, rounding up. For example, 0.421 becomes 43, so
        // any progress above 0 shows at least 1%.
        progress = (int) Math.ceil(progress * 100);
        fragment.showNotify(timeMill, (int) progress);

        // Both this and showNotify fire on every callback at or above 100%. A repeated 100 is
        // skipped only in the notification.
        if (progress >= 100) {
            fragment.runOnUiThread(() -> {
                ToastUtils.showToast(fragment.getContext(), R.string.playback_clip_success);
                FileUtils.updateMedia(fragment.getContext(), clipFileDir);
            });
        }

    }
}
