/*
 * Lists the favourites folder's channels. The adapter is built from the picker's residueCount and
 * playback arguments, and CollectionManager's data listener refills it whenever folder data
 * arrives, switching to the UI thread first.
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
import com.calvora.video.manager.CollectionManager;
import com.calvora.video.ui.video.channel.adapter.ChannelCollectionAdapter;

/**
 * The favourites tab of the channel picker: the channels of the favourites folder.
 */
public class ChannelCollectionFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_channel_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView rvChannel = view.findViewById(R.id.rv_channel);
        rvChannel.setLayoutManager(new LinearLayoutManager(getContext()));
        // Arguments must be set before the view is created, as the picker activity does; the count
        // and the flag are read only once, here.
        ChannelCollectionAdapter adapter = new ChannelCollectionAdapter(getArguments().getInt("residueCount"),
                getArguments().getBoolean("playback"));
        // The adapter is attached before the listener is set, so each list delivered from then on
        // lands in the visible RecyclerView.
        rvChannel.setAdapter(adapter);
        // the folder's channels come from the SDK's thread
        CollectionManager.getInstance().setDataListener((dirInfo, list) -> runOnUiThread(() -> adapter.setData(list)));
    }
}
