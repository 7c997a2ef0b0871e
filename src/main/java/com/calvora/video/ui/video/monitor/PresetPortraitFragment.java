/*
 * Presents a device's preset points as names on a WheelView inside a bottom sheet for portrait
 * use, and forwards delete, set and invoke taps to the parent monitor fragment. bindData turns
 * PrePoint objects into the name list mOptionList. onViewCreated and bindData each push that list
 * to the wheel, so whichever runs second fills it. addOption and removeOption then edit the list
 * in place by index, which keeps the wheel rows aligned with the preset positions. Dismissal is
 * relayed to a listener supplied by the caller.
 */
package com.calvora.video.ui.video.monitor;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garroto.vmssdk.Model.PrePoint;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.calvora.video.R;
import com.calvora.video.widget.WheelView;

import java.util.ArrayList;
import java.util.List;

public class PresetPortraitFragment extends BottomSheetDialogFragment {
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.wheelView)
    WheelView mWheelView;
    /**
     * Point names in the same order as the PrePoint list passed to bindData; null until bindData
     * runs.
     */
    private List<String> mOptionList;
    private DialogInterface.OnDismissListener mOnDismissListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_preset_portrait, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ButterKnife.bind(this, view);
        // mOptionList is still null here if bindData has not run yet; the progress bar is hidden
        // either way.
        if (mWheelView != null) {
            mWheelView.setOptionList(mOptionList);
            mProgressBar.setVisibility(View.GONE);
            mWheelView.setVisibility(View.VISIBLE);
        }
    }

    void setOnDismissListener(DialogInterface.OnDismissListener dismissListener) {
        this.mOnDismissListener = dismissListener;
    }

    void bindData(List<PrePoint> pointList) {
        mOptionList = new ArrayList<>();
        // A null or empty list yields an empty name list rather than null.
        if (pointList != null && !pointList.isEmpty()) {
            for (PrePoint prePoint : pointList) {
                mOptionList.add(prePoint.getSzPointName());
            }
        }

        if (mWheelView != null) {
            mWheelView.setOptionList(mOptionList);
            mProgressBar.setVisibility(View.GONE);
            mWheelView.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Expects bindData to have run and the view to be bound. Appends the name and scrolls to the
     * new last index; for example, with three names already shown, the new one is at index 3.
     */
    void addOption(PrePoint p){
        mOptionList.add(p.getSzPointName());
        if(mWheelView.getAdapter()!=null) {
            mWheelView.getAdapter().notifyDataSetChanged();
            mWheelView.smoothScrollToPosition(mOptionList.size() - 1);
        }
    }

    /**
     * Removes by index and shifts later names up one; an index outside 0..size-1 throws
     * IndexOutOfBoundsException.
     */
    void removeOption(int position){
        mOptionList.remove(position);
        if(mWheelView.getAdapter()!=null) {
            mWheelView.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Same rules as the landscape panel: it acts under a (Single)MonitorFragment parent, and delete
     * and invoke are skipped when the wheel's selection is negative.
     */
    @OnClick({R.id.tv_delete, R.id.tv_setting, R.id.tv_invoking})
    public void onViewClicked(View view) {
        if(getParentFragment()==null){
            return;
        }
        if (getParentFragment() instanceof MonitorFragment) {
            MonitorFragment parentFragmnet = (MonitorFragment) getParentFragment();
            switch (view.getId()) {
                case R.id.tv_delete:
                    if (mWheelView.getSelectedPosition() >= 0) {
                        parentFragmnet.deletePreset(view, mWheelView.getSelectedPosition());
                    }
                    break;
                case R.id.tv_setting:
                    parentFragmnet.addPreset(view);
                    break;
                case R.id.tv_invoking:
                    if (mWheelView.getSelectedPosition() >= 0){
                        parentFragmnet.invokePreset(view, mWheelView.getSelectedPosition());
                    }

                    break;
            }
        } else if (getParentFragment() instanceof SingleMonitorFragment) {
            SingleMonitorFragment parent = (SingleMonitorFragment) getParentFragment();
            if (view.getId() == R.id.tv_setting) {
                parent.addPreset(view);
            } else if (mWheelView.getSelectedPosition() >= 0 && view.getId() == R.id.tv_delete) {
                parent.deletePreset(view, mWheelView.getSelectedPosition());
            } else if (mWheelView.getSelectedPosition() >= 0 && view.getId() == R.id.tv_invoking) {
                parent.invokePreset(view, mWheelView.getSelectedPosition());
            }
        }
    }

    /**
     * Runs the dialog's own dismissal first, then notifies the listener given to
     * setOnDismissListener if one was set.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (mOnDismissListener != null) {
            mOnDismissListener.onDismiss(dialog);
        }
    }


}
