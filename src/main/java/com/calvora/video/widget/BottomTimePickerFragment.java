/*
 * A bottom sheet with two NumberPickers for hour and minute, each shown as two digits. Confirm
 * copies the pickers into mHour and mMinu, reports them and sets mPicked before it dismisses.
 * onDismiss reports a cancel only while mPicked is unset, so with a listener set, each dismissal
 * reaches it once, as either a pick or a cancel. mPicked is then reset for the next showing.
 */
package com.calvora.video.widget;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.calvora.video.R;

/**
 * Picks a time of day as hour (0-23) and minute (0-59). The hour and minute given before the
 * sheet is shown are its starting values.
 */
public class BottomTimePickerFragment extends BottomSheetDialogFragment {

    private int mHour;
    private int mMinu;
    private OnTimePickListener mListener;
    /**
     * Set only by confirm; read and cleared by onDismiss.
     */
    private boolean mPicked;

    public void setHour(int hour) {
        this.mHour = hour;
    }

    public void setMinu(int minu) {
        this.mMinu = minu;
    }

    public void setListener(OnTimePickListener listener) {
        this.mListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_bottom_time_picker, container, false);
        NumberPicker npHour = v.findViewById(R.id.np_hour);
        NumberPicker npMinute = v.findViewById(R.id.np_minute);
        npHour.setMinValue(0);
        npHour.setMaxValue(23);
        npHour.setValue(mHour);
        npMinute.setMinValue(0);
        npMinute.setMaxValue(59);
        npMinute.setValue(mMinu);
        // %02d pads single digits, so 7 shows as 07 and 5 as 05.
        NumberPicker.Formatter twoDigits = value -> String.format("%02d", value);
        npHour.setFormatter(twoDigits);
        npMinute.setFormatter(twoDigits);
        v.findViewById(R.id.tv_cancel).setOnClickListener(view -> dismiss());
        v.findViewById(R.id.tv_confirm).setOnClickListener(view -> {
            // Confirmed values stay in mHour and mMinu, so the same fragment shown again starts
            // from the last confirmed time.
            mHour = npHour.getValue();
            mMinu = npMinute.getValue();
            // The listener gets the time before dismiss, and onCancel is then not called.
            if (mListener != null) {
                mListener.onTimePickListener(mHour, mMinu);
            }
            mPicked = true;
            dismiss();
        });
        return v;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (mListener != null && !mPicked) {
            mListener.onCancel();
        }
        // Reset so that a later showing of the same fragment that ends in a cancel still reports
        // it.
        mPicked = false;
    }

    public interface OnTimePickListener {
        void onTimePickListener(int hour, int minu);

        void onCancel();
    }
}
