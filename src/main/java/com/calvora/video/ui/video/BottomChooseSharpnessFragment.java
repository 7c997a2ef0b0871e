package com.calvora.video.ui.video;

import com.calvora.video.R;

import java.util.Arrays;
import java.util.List;

/**
 * Picks the stream: main stream (type 0) or sub stream (type 1), named by
 * R.array.spinner_stream_type.
 */
public class BottomChooseSharpnessFragment extends BottomChooseOptionFragment {

    private OnSharpnessChooseListener mListener;

    /**
     * The stream type shown as chosen; call before the sheet is shown.
     */
    public void initType(int type) {
        mSelectedPosition = type;
    }

    public void setListener(OnSharpnessChooseListener listener) {
        this.mListener = listener;
    }

    @Override
    protected List<String> getOptionList() {
        return Arrays.asList(getResources().getStringArray(R.array.spinner_stream_type));
    }

    @Override
    protected void onOptionChosen(int position, String option) {
        if (mListener != null) {
            mListener.onSharpnessChosen(position, option);
        }
    }

    @Override
    protected void onSheetCancel() {
        if (mListener != null) {
            mListener.onCancel();
        }
    }

    public interface OnSharpnessChooseListener {
        /**
         * @param type      0 main stream, 1 sub stream
         * @param sharpness the name of the choice
         */
        void onSharpnessChosen(int type, String sharpness);

        void onCancel();
    }
}
