/*
 * Shows the organisation tree from ChannelListManager's root node through an adapter that
 * ChannelListAdapter.getInstance hands out. The fragment registers on EventBus when its view is
 * created and unregisters when the view is destroyed. Each ChannelListRefreshedEvent, delivered on
 * the main thread, calls showTree again, so a tree loaded later replaces the list.
 */
package com.calvora.video.ui.video.channel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garroto.vmssdk.Model.Node;
import com.calvora.video.R;
import com.calvora.video.base.BaseFragment;
import com.calvora.video.events.ChannelListRefreshedEvent;
import com.calvora.video.manager.ChannelListManager;
import com.calvora.video.ui.video.channel.adapter.ChannelListAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The org-tree tab of the channel picker: the tree ChannelListManager loaded, shown again when it
 * is loaded anew.
 */
public class ChannelListFragment extends BaseFragment {

    private RecyclerView mRvChannel;

    /**
     * Drops the tree kept across pickers, so the next one is built from the new root.
     */
    public static void clearData() {
        ChannelListAdapter.clear();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_channel_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRvChannel = view.findViewById(R.id.rv_channel);
        mRvChannel.setLayoutManager(new LinearLayoutManager(getContext()));
        // Registration comes after mRvChannel is assigned, because an incoming event calls
        // showTree, which uses it; onDestroyView unregisters once for each view.
        EventBus.getDefault().register(this);
        showTree();
    }

    private void showTree() {
        Node root = ChannelListManager.getInstance().getRootNode();
        // With no root yet, the list stays without an adapter until the refresh event arrives
        // after loading.
        if (root == null) {
            return;
        }
        mRvChannel.setAdapter(ChannelListAdapter.getInstance(root, getArguments().getBoolean("playback"),
                getArguments().getInt("residueCount")));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ChannelListRefreshedEvent event) {
        showTree();
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
