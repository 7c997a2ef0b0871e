/*
 * Shows the locally stored play history. Playback mode reads PlayHistoryHelper's ON_BACK list and
 * live mode reads its ON_LINE list, and the adapter gets the picker's residueCount and playback
 * flag before it is attached.
 */
package com.calvora.video.ui.video.channel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvora.video.R;
import com.calvora.video.base.BaseFragment;
import com.calvora.video.helper.PlayHistoryHelper;
import com.calvora.video.ui.video.channel.adapter.ChannelHistoryAdapter;

/**
 * The history tab of the channel picker: the channels played live, or in playback, before.
 */
public class ChannelHistoryFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_history_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        boolean playback = getArguments().getBoolean("playback");
        RecyclerView rvHistory = view.findViewById(R.id.rv_history);
        rvHistory.setLayoutManager(new LinearLayoutManager(getContext()));
        // The list is read once per view creation, so channels played while this tab exists show
        // up only when the view is built again.
        ChannelHistoryAdapter adapter = new ChannelHistoryAdapter(R.layout.list_item_channel_history,
                PlayHistoryHelper.getLocalList(playback ? PlayHistoryHelper.ON_BACK : PlayHistoryHelper.ON_LINE));
        // setData runs before setAdapter, so the first layout already uses the count and the mode.
        adapter.setData(getArguments().getInt("residueCount"), playback);
        rvHistory.setAdapter(adapter);
    }
}
