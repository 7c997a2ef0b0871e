/*
 * Shows stored search keywords as one clickable text row each and reports taps to an optional
 * listener. Each bound row carries its adapter position as its view tag. The holder's click
 * handler reads that tag back and passes it, with the row view, to whatever listener is set at
 * that moment; the listener can be set or replaced at any time.
 */
package com.calvora.video.ui.video.channel.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.calvora.video.R;
import com.calvora.video.database.keyword.Keyword;
import com.calvora.video.widget.recyclerview.OnItemClickListener;

import java.util.List;

public class ChannelSearchHistoryAdapter extends RecyclerView.Adapter<ChannelSearchHistoryAdapter.ViewHolder> {
    private List<Keyword> mHistoryList;
    private OnItemClickListener mOnItemClickListener;

    public ChannelSearchHistoryAdapter(List<Keyword> historyList) {
        mHistoryList = historyList;
    }

    @Override
    public ChannelSearchHistoryAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View rootView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.list_item_channel_search_history, viewGroup, false);
        return new ViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(ChannelSearchHistoryAdapter.ViewHolder viewHolder, int i) {
        Keyword keyword = mHistoryList.get(i);
        viewHolder.mTvHistory.setText(keyword.getContent());
        // The tag is rewritten on every rebind, so a recycled row reports its current position
        // rather than the one it had before.
        viewHolder.itemView.setTag(i);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than failing.
        return mHistoryList == null ? 0 : mHistoryList.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_history)
        TextView mTvHistory;

        ViewHolder(View itemView) {
            super(itemView);
            // Uses the whole row view as the TextView, so the root of the row layout must itself
            // be a TextView or this cast throws.
            mTvHistory = (TextView) itemView;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int position = (int) view.getTag();
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(itemView, position);
            }
        }
    }
}
