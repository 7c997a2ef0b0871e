/*
 * A bottom sheet that lets the user pick a capture multiple of 1, 3 or 5 and reports it to a
 * listener. The caller sets the current mode and the listener before showing it. Once the view
 * exists, the current mode's option is tinted with the skin's primary color and the others with
 * text_primary. Tapping an option stores and reports it, then dismisses; tapping cancel only
 * dismisses. Every dismissal calls the listener's onCancel, so a choice is followed by onCancel.
 */
package com.calvora.video.ui.more.set;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.calvora.video.R;
import com.calvora.video.helper.SkinManager;

/**
 * 截图
 */
public class BottomChooseCaptureModeFragment extends BottomSheetDialogFragment implements View.OnClickListener {

    private TextView mTvCaptureMode1x, mTvCaptureMode3x, mTvCaptureMode5x;
    private TextView mTvCancel;
    /**
     * Only 1, 3 and 5 are highlighted. The default of 0 highlights nothing.
     */
    private int mCaptureMode;
    private OnCaptureModeChooseListener mListener;

    public void setListener(OnCaptureModeChooseListener listener) {
        this.mListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_bottom_capture_mode, container, false);
        mTvCaptureMode1x = v.findViewById(R.id.tv_capture_mode_1x);
        mTvCaptureMode3x = v.findViewById(R.id.tv_capture_mode_3x);
        mTvCaptureMode5x = v.findViewById(R.id.tv_capture_mode_5x);

        mTvCancel = v.findViewById(R.id.tv_cancel);

        mTvCaptureMode1x.setOnClickListener(this);
        mTvCaptureMode3x.setOnClickListener(this);
        mTvCaptureMode5x.setOnClickListener(this);
        // Cancel reports no choice, but the dismissal still reaches onDismiss and so onCancel.
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Coloring waits until here because the text views exist only after onCreateView.
        changeCaptureModeStatus();
    }

    private void changeCaptureModeStatus() {
        // Any other value, such as 0 when setDefaultCaptureMode was never called, leaves all three
        // colors as inflated.
        switch (mCaptureMode) {
            case 1: {
                mTvCaptureMode1x.setTextColor(SkinManager.getInstance().getColorPrimary(getActivity()));
                mTvCaptureMode3x.setTextColor(getContext().getResources().getColor(R.color.text_primary));
                mTvCaptureMode5x.setTextColor(getContext().getResources().getColor(R.color.text_primary));
                break;
            }
            case 3: {
                mTvCaptureMode1x.setTextColor(getContext().getResources().getColor(R.color.text_primary));
                mTvCaptureMode3x.setTextColor(SkinManager.getInstance().getColorPrimary(getActivity()));
                mTvCaptureMode5x.setTextColor(getContext().getResources().getColor(R.color.text_primary));
                break;
            }
            case 5: {
                mTvCaptureMode1x.setTextColor(getContext().getResources().getColor(R.color.text_primary));
                mTvCaptureMode3x.setTextColor(getContext().getResources().getColor(R.color.text_primary));
                mTvCaptureMode5x.setTextColor(SkinManager.getInstance().getColorPrimary(getActivity()));
                break;
            }
        }
    }


    /**
     * Call this before showing the sheet. Once the view exists, changing it does not recolor the
     * options.
     */
    public void setDefaultCaptureMode(int captureMode) {
        this.mCaptureMode = captureMode;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_capture_mode_1x: {
                mCaptureMode = 1;
                break;
            }
            case R.id.tv_capture_mode_3x: {
                mCaptureMode = 3;
                break;
            }
            case R.id.tv_capture_mode_5x: {
                mCaptureMode = 5;
                break;
            }
            // An unknown id leaves the mode unchanged, but it is still reported and the sheet
            // still closes.
            default: {
                break;
            }
        }
        // Recolors before dismissing, so the new choice shows while the sheet closes.
        changeCaptureModeStatus();
        if (mListener != null) {
            mListener.onCaptureModeChosen(mCaptureMode);
        }
        // Dismissing triggers onDismiss, so the listener gets onCaptureModeChosen first and then
        // onCancel.
        dismiss();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs on every dismissal, whether by an option, cancel, back press or tapping outside.
        if (null != mListener) {
            mListener.onCancel();
        }
    }

    public interface OnCaptureModeChooseListener {
        /**
         * 选择了截取的倍数
         *
         * @param captureMode 倍数
         */
        void onCaptureModeChosen(int captureMode);

        /**
         * 取消
         */
        void onCancel();
    }
}
