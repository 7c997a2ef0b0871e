/*
 * Shows each PrePoint's point name as one text row and tracks a single selected row in
 * mSelectedPosition. A tap in a ViewHolder moves the selection and redraws only the old and new
 * rows. onBindViewHolder marks a row selected by comparing its position with that field.
 * setSelectedPosition changes the field without a redraw, while setPrePointList swaps the list and
 * redraws every row but keeps the selection index.
 */
package com.calvora.video.ui.video.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garroto.vmssdk.Model.PrePoint;
import com.calvora.video.R;

import java.util.List;

/**
 * The preset names of the landscape preset panel. A tap selects one row; -1 means none is
 * selected.
 */
public class PresetListAdapter extends RecyclerView.Adapter<PresetListAdapter.ViewHolder> {

    private List<PrePoint> mPrePointList;
    /**
     * A value left over after the list shrinks simply matches no row in onBindViewHolder.
     */
    private int mSelectedPosition = -1;

    public PresetListAdapter(List<PrePoint> prePointList) {
        mPrePointList = prePointList;
    }

    public void setPrePointList(List<PrePoint> prePointList) {
        mPrePointList = prePointList;
        notifyDataSetChanged();
    }

    public void setSelectedPosition(int selectedPosition) {
        mSelectedPosition = selectedPosition;
    }

    public int getSelectedPosition() {
        return mSelectedPosition;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_preset_landscape, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.mTvPresetName.setText(mPrePointList.get(position).getSzPointName());
        holder.itemView.setSelected(position == mSelectedPosition);
    }

    @Override
    public int getItemCount() {
        return mPrePointList == null ? 0 : mPrePointList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView mTvPresetName;

        ViewHolder(View itemView) {
            super(itemView);
            // The row layout's root must itself be the TextView, or this cast fails.
            mTvPresetName = (TextView) itemView;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int oldPosition = mSelectedPosition;
            mSelectedPosition = getAdapterPosition();
            // The old index is range-checked because it may be -1 or lie beyond a list that has
            // since shrunk.
            if (oldPosition >= 0 && oldPosition < getItemCount()) {
                notifyItemChanged(oldPosition);
            }
            notifyItemChanged(mSelectedPosition);
        }
    }
}
