package com.calvora.video.ui.video.playback;

import com.calvora.video.ui.video.BottomChooseOptionFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks the playback speed from the option list, one row per option in list order.
 */
public class PlaySpeedChooseFragment extends BottomChooseOptionFragment {

    /**
     * Empty until setOptionList, so the sheet shows no rows. The given list is kept, not copied.
     */
    private List<String> mOptionList = new ArrayList<>();
    private OnPlaySpeedChosenListener mListener;

    public void setOptionList(List<String> optionList) {
        this.mOptionList = optionList;
    }

    /**
     * The option shown as chosen; call before the sheet is shown.
     */
    public void setSelectedPosition(int position) {
        // Writes the selected index held by BottomChooseOptionFragment.
        mSelectedPosition = position;
    }

    public void setListener(OnPlaySpeedChosenListener listener) {
        this.mListener = listener;
    }

    @Override
    protected List<String> getOptionList() {
        return mOptionList;
    }

    @Override
    protected void onOptionChosen(int position, String option) {
        // With no listener a choice is dropped; the same holds for a cancel.
        if (mListener != null) {
            mListener.onSpeedChosen(position, option);
        }
    }

    @Override
    protected void onSheetCancel() {
        if (mListener != null) {
            mListener.onCancel();
        }
    }

    public interface OnPlaySpeedChosenListener {
        /**
         * position is the index in the option list; speed is that option's text.
         */
        void onSpeedChosen(int position, String speed);

        void onCancel();
    }
}
