/*
 * A bottom sheet with two options, platform as 0 and device as 1, that reports the chosen code to
 * an OnPlaybackOrgTypeListener and closes. The caller sets the default code and the listener
 * first. After the view is created, the matching option takes the skin's primary color and the
 * other takes text_primary. Any dismissal, including the one after a choice, also calls the
 * listener's onCancel.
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
 * @describe 选择组织类型
 */

public class BottomChooseOrgTypeFragment extends BottomSheetDialogFragment implements View.OnClickListener {
    private TextView mTvPlaybackSourcePlatform;
    private TextView mTvPlaybackSourceDevice;
    private TextView mTvCancel;
    /**
     * Holds 0 for platform or 1 for device. Any other value leaves both options uncolored.
     */
    private int mPlaybackSourceType;

    private OnPlaybackOrgTypeListener mListener;

    public void setListener(OnPlaybackOrgTypeListener listener) {
        this.mListener = listener;
    }

    /**
     * Read only when the view is created, so it must be set before the sheet is shown.
     */
    public void setDefaultPlaybackSourceType(int mPlaybackSourceType) {
        this.mPlaybackSourceType = mPlaybackSourceType;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_bottom_org_type, container, false);
        mTvPlaybackSourcePlatform = v.findViewById(R.id.tv_playback_source_platform);
        mTvPlaybackSourceDevice = v.findViewById(R.id.tv_playback_source_device);

        mTvCancel = v.findViewById(R.id.tv_cancel);

        mTvPlaybackSourcePlatform.setOnClickListener(this);
        mTvPlaybackSourceDevice.setOnClickListener(this);
        // Cancel closes without a choice, though onDismiss still sends onCancel.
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
        changePlaybackSourceStatus();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Fires after onChoose too, because a choice ends in dismiss().
        if (null != mListener) {
            mListener.onCancel();
        }
    }

    @Override
    public void onClick(View view) {
        // An unmatched id keeps the previous code, which is still reported below.
        switch (view.getId()) {
            case R.id.tv_playback_source_platform: {
                mPlaybackSourceType = 0;
                break;
            }
            case R.id.tv_playback_source_device: {
                mPlaybackSourceType = 1;
                break;
            }
        }
        changePlaybackSourceStatus();
        if (mListener != null) {
            // The listener gets the code, 0 or 1, not the option's text.
            mListener.onChoose(mPlaybackSourceType);
        }
        dismiss();
    }

    public void changePlaybackSourceStatus() {
        // For example, a default of 1 tints the device option with the skin color and the platform
        // option with text_primary.
        switch (mPlaybackSourceType) {
            case 0: {
                mTvPlaybackSourcePlatform.setTextColor(SkinManager.getInstance().getColorPrimary(getActivity()));
                mTvPlaybackSourceDevice.setTextColor(getContext().getResources().getColor(R.color.text_primary));
                break;
            }
            case 1: {
                mTvPlaybackSourcePlatform.setTextColor(getContext().getResources().getColor(R.color.text_primary));
                mTvPlaybackSourceDevice.setTextColor(SkinManager.getInstance().getColorPrimary(getActivity()));
                break;
            }
        }
    }

    public interface OnPlaybackOrgTypeListener {
        /**
         * 选择了组织类型
         *
         * @param type 编码
         */
        void onChoose(int type);

        /**
         * 取消
         */
        void onCancel();

    }
}
