/*
 * Shows a device's preset points as a scrolling list in the landscape layout, and forwards delete,
 * set and invoke taps to the enclosing MonitorFragment or SingleMonitorFragment. Data can arrive
 * through bindData either before or after the view exists. The adapter is kept in a field and
 * attached by whichever of bindData or onViewCreated runs second, and only then is the progress
 * bar swapped for the list. update and addOption act only once bindData has created the adapter.
 */
package com.calvora.video.ui.video.monitor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garroto.vmssdk.Model.PrePoint;
import com.calvora.video.R;
import com.calvora.video.base.BaseFragment;
import com.calvora.video.ui.video.adapter.PresetListAdapter;

import java.util.List;

public class PresetLandscapeFragment extends BaseFragment {
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.rv_preset_list)
    RecyclerView mRvPresetList;

    /**
     * Created on the first bindData call and kept across view recreation, so a new view
     * re-attaches the same adapter and its selection.
     */
    private PresetListAdapter mAdapter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_preset_lanscape, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        mRvPresetList.setLayoutManager(new LinearLayoutManager(view.getContext()));
        // Non-null only if bindData already ran; otherwise the progress bar stays up until
        // bindData reveals the list.
        if (mAdapter != null) {
            mRvPresetList.setAdapter(mAdapter);
            mProgressBar.setVisibility(View.GONE);
            mRvPresetList.setVisibility(View.VISIBLE);
        }
    }

    void bindData(List<PrePoint> pointList) {
        if (mAdapter == null) {
            mAdapter = new PresetListAdapter(pointList);
            // The view may not exist yet; in that case onViewCreated attaches the adapter later.
            if (mRvPresetList != null) {
                mRvPresetList.setAdapter(mAdapter);
            }
        } else {
            mAdapter.setPrePointList(pointList);
        }

        // Both views are bound in the same bind call, so testing the list covers the progress bar
        // too.
        if (mRvPresetList != null) {
            mProgressBar.setVisibility(View.GONE);
            mRvPresetList.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Redraws all rows after the caller has changed the adapter's data or selection.
     */
    void update() {
        if(mAdapter!=null){
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Marks newPosition as selected, redraws all rows so the previous highlight is cleared, and
     * scrolls the list until that row is visible.
     */
    void addOption(int newPosition){
        if(mAdapter!=null){
            mAdapter.setSelectedPosition(newPosition);
            mAdapter.notifyDataSetChanged();
            mRvPresetList.smoothScrollToPosition(newPosition);
        }
    }

    /**
     * Acts under a (Single)MonitorFragment parent. Delete and invoke read the adapter's selection, so
     * they do nothing before bindData has run, and they skip a negative selection. Setting needs no
     * selection.
     */
    @OnClick({R.id.tv_delete, R.id.tv_setting, R.id.tv_invoking})
    public void onViewClicked(View view) {
        // A detached or top-level instance has no parent to act on, so the tap is dropped.
        if(getParentFragment()==null){
            return;
        }
        // Only these two parent types are handled; under any other parent every tap is ignored.
        if (getParentFragment() instanceof MonitorFragment) {
            MonitorFragment parentFragmnet = (MonitorFragment) getParentFragment();
            switch (view.getId()) {
                case R.id.tv_delete:
                    if(mAdapter!=null && mAdapter.getSelectedPosition()>=0){
                    parentFragmnet.deletePreset(view, mAdapter.getSelectedPosition());}
                    break;
                case R.id.tv_setting:
                    parentFragmnet.addPreset(view);
                    break;
                case R.id.tv_invoking:
                    if(mAdapter!=null && mAdapter.getSelectedPosition()>=0) {
                        parentFragmnet.invokePreset(view, mAdapter.getSelectedPosition());
                    }
                    break;
            }
        } else if (getParentFragment() instanceof SingleMonitorFragment) {
            SingleMonitorFragment parent = (SingleMonitorFragment) getParentFragment();
            if (view.getId() == R.id.tv_setting) {
                parent.addPreset(view);
            } else if (mAdapter != null && mAdapter.getSelectedPosition() >= 0 && view.getId() == R.id.tv_delete) {
                parent.deletePreset(view, mAdapter.getSelectedPosition());
            } else if (mAdapter != null && mAdapter.getSelectedPosition() >= 0 && view.getId() == R.id.tv_invoking) {
                parent.invokePreset(view, mAdapter.getSelectedPosition());
            }
        }
    }
}
