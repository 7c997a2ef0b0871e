package com.calvora.video.ui;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

import com.calvora.video.R;
import com.calvora.video.widget.MonitorWindowView;
import com.calvora.video.widget.VideoControllerView;

/**
 * The PTZ joystick: the direction the knob is pushed to turns the camera of the given window, and
 * letting go stops it. The close word dismisses it.
 */
public class VideoControllerFragment extends DialogFragment {

    private DialogInterface.OnDismissListener mOnDismissListener;
    private MonitorWindowView mMonitorWindowView;

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        mOnDismissListener = listener;
    }

    public void setMonitorWindowView(MonitorWindowView window) {
        mMonitorWindowView = window;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Window window = getDialog().getWindow();
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        window.setDimAmount(0);
        View view = inflater.inflate(R.layout.fragment_video_controller, container, false);
        VideoControllerView controllerView = view.findViewById(R.id.video_controller_view);
        controllerView.setOnVideoControlListener(this::onDirection);
        view.findViewById(R.id.tv_close).setOnClickListener(v -> dismiss());
        return view;
    }

    private void onDirection(int direction) {
        if (mMonitorWindowView == null) {
            return;
        }
        if (direction == VideoControllerView.VIDEO_CHANGE_UP) {
            mMonitorWindowView.moveVideoUp();
        } else if (direction == VideoControllerView.VIDEO_CHANGE_BOTTOM) {
            mMonitorWindowView.moveVideoBottom();
        } else if (direction == VideoControllerView.VIDEO_CHANGE_LEFT) {
            mMonitorWindowView.moveVideoLeft();
        } else if (direction == VideoControllerView.VIDEO_CHANGE_RIGHT) {
            mMonitorWindowView.moveVideoRight();
        } else if (direction == VideoControllerView.VIDEO_CHANGE_STOP) {
            mMonitorWindowView.moveVideoStop();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (mOnDismissListener != null) {
            mOnDismissListener.onDismiss(dialog);
        }
    }
}
