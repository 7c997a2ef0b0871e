package com.calvora.video.base;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.calvora.video.widget.dialog.WaitingDialog;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Base fragment: disposes registered subscriptions on destroy and shows a waiting dialog. The
 * dialog and runOnUiThread may be called from any thread, e.g. from SDK callbacks.
 */
public class BaseFragment extends Fragment {
    public final String TAG = this.getClass().getSimpleName();
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());
    private WaitingDialog mWaitingDialog;
    private List<Disposable> mDisposableList;

    protected void putDisposable(Disposable disposable) {
        if (mDisposableList == null) {
            mDisposableList = new ArrayList<>();
        }
        mDisposableList.add(disposable);
    }

    /**
     * Runs the action on the main thread while the fragment has an activity; after it is
     * detached the action is dropped.
     */
    public void runOnUiThread(Runnable action) {
        Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(action);
        }
    }

    public void showWaitingDialog() {
        MAIN_HANDLER.post(() -> {
            Activity activity = getActivity();
            if (activity == null || activity.isFinishing()) {
                return;
            }
            if (mWaitingDialog == null) {
                mWaitingDialog = new WaitingDialog(activity);
            }
            if (!mWaitingDialog.isShowing()) {
                mWaitingDialog.show();
            }
        });
    }

    public void hideWaitingDialog() {
        MAIN_HANDLER.post(() -> {
            if (mWaitingDialog != null && mWaitingDialog.isShowing()) {
                mWaitingDialog.dismiss();
            }
        });
    }

    @Override
    public void onDestroy() {
        if (mDisposableList != null) {
            for (Disposable disposable : mDisposableList) {
                disposable.dispose();
            }
        }
        if (mWaitingDialog != null && mWaitingDialog.isShowing()) {
            mWaitingDialog.dismiss();
        }
        super.onDestroy();
    }
}
