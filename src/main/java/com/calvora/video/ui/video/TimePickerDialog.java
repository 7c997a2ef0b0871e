package com.calvora.video.ui.video;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.DatePicker;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.calvora.video.R;

import java.util.Calendar;

/**
 * Picks a day. The choice is handed on as the local midnight of that day, in seconds. The old
 * time and the listener may be set before or after the dialog's view exists.
 */
public class TimePickerDialog extends DialogFragment {

    private DatePicker mDatePicker;
    /**
     * The day shown first, in seconds; today when not set.
     */
    private long mOldTime = System.currentTimeMillis() / 1000;
    private OnTimeChooseListener mOnTimeChooseListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return inflater.inflate(R.layout.dialog_time_picker, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mDatePicker = view.findViewById(R.id.date_picker);
        showOldTime();
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            Calendar calendar = Calendar.getInstance();
            calendar.clear();
            calendar.set(mDatePicker.getYear(), mDatePicker.getMonth(), mDatePicker.getDayOfMonth());
            if (mOnTimeChooseListener != null) {
                mOnTimeChooseListener.onTimeChoose(calendar.getTimeInMillis() / 1000);
            }
            dismiss();
        });
    }

    public void setOldTime(long oldTime) {
        this.mOldTime = oldTime;
        if (mDatePicker != null) {
            showOldTime();
        }
    }

    private void showOldTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(mOldTime * 1000);
        mDatePicker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }

    public void setOnTimeChooseListener(OnTimeChooseListener listener) {
        this.mOnTimeChooseListener = listener;
    }

    public interface OnTimeChooseListener {
        /**
         * @param time local midnight of the chosen day, in seconds
         */
        void onTimeChoose(long time);
    }
}
