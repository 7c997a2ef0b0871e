/*
 * Tracks two lists for recorded-video playback. checkedList is the selection being edited, capped
 * at nine, with changes announced through CheckNumChangeEvent. playList holds the PlayBeans to
 * play, each a channel plus a stream type. saveCheckChannel commits the selection into playList at
 * stream type 0. savePlayingStatus rebuilds both lists from the grid windows that are active,
 * keeping each window's stream type.
 */
package com.calvora.video.manager;

import android.view.View;

import com.garroto.vmssdk.Model.Channel;
import com.calvora.video.base.BaseApplication;
import com.calvora.video.events.CheckNumChangeEvent;
import com.calvora.video.helper.PlayBean;
import com.calvora.video.ui.video.adapter.WindowGridAdapter;
import com.calvora.video.utils.ToastUtils;
import com.calvora.video.widget.MonitorWindowView;
import com.calvora.video.widget.WindowGridLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CheckVideotapeManager {
    private static CheckVideotapeManager checkVideotapeManager;
    private List<PlayBean> playList = new ArrayList<>();
    private int residueCount;
    private List<Channel> checkedList = new ArrayList<>();

    public static CheckVideotapeManager getInstance() {
        if (checkVideotapeManager == null)
            checkVideotapeManager = new CheckVideotapeManager();
        return checkVideotapeManager;
    }

    public List<PlayBean> getPlayingList() {
        return playList;
    }

    public void addPlayingChannel(Channel channel) {
        // A null channel is ignored rather than added as an empty PlayBean.
        if (null == channel)
            return;
        PlayBean playBean = new PlayBean();
        playBean.setChannel(channel);
        playBean.setStreamType(0);
        playList.add(playBean);
    }

    /**
     * Free slots out of nine, based on playList only; e.g. 4 queued beans give 5, and more than
     * nine would give a negative count.
     */
    public int getBackResidueCount(Channel c) {
        residueCount = 9 - playList.size();
        return residueCount;
    }

    public boolean isChecked(Channel src) {
        for (Channel c : checkedList) {
            if (c.getGaCode().equals(src.getGaCode()))
                return true;
        }
        return false;
    }

    public boolean addCheckedChannel(Channel channel) {
        // The selection cap matches the nine-slot limit used by getBackResidueCount.
        if (9 == checkedList.size()) {
            ToastUtils.showToast(BaseApplication.getContext(), "已达到最大选择数量");
            return false;
        }
        checkedList.add(channel);
        EventBus.getDefault().post(new CheckNumChangeEvent());
        return true;
    }

    public void removeCheckedChannel(Channel channel) {
        // The last entry with a matching GA code is removed, or channel itself if none matches;
        // the event is posted either way.
        Channel remove = channel;
        for (Channel c : checkedList) {
            if (c.getGaCode().equals(channel.getGaCode()))
                remove = c;
        }
        checkedList.remove(remove);
        EventBus.getDefault().post(new CheckNumChangeEvent());
    }

    public int getCheckedSize() {
        return checkedList.size();
    }

    public List<Channel> getCheckedList() {
        return checkedList;
    }

    public void clearCheckedData() {
        if (null != checkedList && checkedList.size() > 0)
            checkedList.clear();
    }

    public void saveCheckChannel() {
        // The previous play list is discarded, so stream types chosen earlier reset to 0 for every
        // channel.
        playList.clear();
        for (Channel c : checkedList) {
            PlayBean playBean = new PlayBean();
            playBean.setChannel(c);
            playBean.setStreamType(0);
            playList.add(playBean);
        }
    }

    public void savePlayingStatus(WindowGridLayout layout) {
        List<View> childrenList = layout.getChildrenList();
        // With no children, both lists stay as they were.
        if (childrenList == null)
            return;
        // New list objects are assigned instead of clearing the old ones, so lists handed out
        // earlier by the getters keep their old contents.
        playList = new ArrayList<>();
        checkedList = new ArrayList<>();
        for (int i = 0; i < childrenList.size(); i++) {
            View view = childrenList.get(i);
            // Each child view's tag must be a WindowGridAdapter.ViewHolder, or the cast fails.
            MonitorWindowView monitorWindowView = ((WindowGridAdapter.ViewHolder) view.getTag()).getWindow();
            // Only playing, preparing and paused windows are kept; e.g. four windows with two
            // playing, one paused and one idle give three entries in each list.
            if (monitorWindowView.getState() == MonitorWindowView.STATE_PLAYING || monitorWindowView.getState() == MonitorWindowView.STATE_PREPARING || monitorWindowView.getState() == MonitorWindowView.STATE_PAUSED) {
                PlayBean playBean = new PlayBean();
                playBean.setChannel(monitorWindowView.getChannel());
                playBean.setStreamType(monitorWindowView.getStreamType());
                playList.add(playBean);
                checkedList.add(monitorWindowView.getChannel());
            }
        }
    }
}
