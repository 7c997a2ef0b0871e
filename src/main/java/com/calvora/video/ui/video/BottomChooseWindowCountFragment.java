package com.calvora.video.ui.video;

import com.calvora.video.R;

import java.util.Arrays;
import java.util.List;

/**
 * Picks the window count: 1, 4 or 9 windows, named by R.array.spinner_window_count.
 */
public class BottomChooseWindowCountFragment extends BottomChooseOptionFragment {

    private static final List<Integer> COUNTS = Arrays.asList(1, 4, 9);

    private OnWindowCountChooseListener mListener;

    /**
     * The window count shown as chosen; call before the sheet is shown.
     */
    public void initCount(int count) {
        mSelectedPosition = COUNTS.indexOf(count);
    }

    public void setListener(OnWindowCountChooseListener listener) {
        this.mListener = listener;
    }

    @Override
    protected List<String> getOptionList() {
        return Arrays.asList(getResources().getStringArray(R.array.spinner_window_count));
    }

    @Override
    protected void onOptionChosen(int position, String option) {
        if (mListener != null) {
            mListener.onWindowCountChosen(COUNTS.get(position));
        }
    }

    @Override
    protected void onSheetCancel() {
        if (mListener != null) {
            mListener.onCancel();
        }
    }

    public interface OnWindowCountChooseListener {
        void onWindowCountChosen(int count);

        void onCancel();
    }
}
