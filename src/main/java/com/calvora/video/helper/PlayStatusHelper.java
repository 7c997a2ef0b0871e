/*
 * Saves and restores which channels the monitor grid's windows are showing, as a JSON list of
 * PlayBean in preferences, per server IP and user. saveStatus reads each window from the
 * ViewHolder tag of the grid's children and stores those that are playing, preparing or paused.
 * restoreStatus replays the stored list into the windows in order. getResidueCount works out from
 * the stored list how many of nine slots remain. addCheckMoreList replaces the stored list with
 * the channels checked in CheckOnlineManager and then restores it on the grid's UI queue.
 */
package com.calvora.video.helper;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.garroto.vmssdk.Model.Channel;
import com.jess.arms.base.BaseApplication;
import com.calvora.base.user.manager.UserInfoManager;
import com.calvora.video.events.RefreshStreamEvent;
import com.calvora.video.manager.CheckOnlineManager;
import com.calvora.video.net.ApiClient;
import com.calvora.video.ui.video.adapter.WindowGridAdapter;
import com.calvora.video.utils.JsonUtil;
import com.calvora.video.utils.PreferencesUtils;
import com.calvora.video.widget.MonitorWindowView;
import com.calvora.video.widget.WindowGridLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PlayStatusHelper {

    private static final String PLAY_LIST_KEY = "play_list_key";
    private WindowGridLayout mWindowGridLayout;

    public PlayStatusHelper(WindowGridLayout windowGridLayout) {
        mWindowGridLayout = windowGridLayout;
    }

    public void saveStatus() {
        List<View> localChildrenList = mWindowGridLayout.getChildrenList();
        // With no children list, nothing is saved and the stored list is left as it was.
        if (localChildrenList == null) {
            return;
        }
        List<PlayBean> saveList = new ArrayList();
        for (int i = 0; i < localChildrenList.size(); i++) {
            View child = localChildrenList.get(i);
            // A child whose tag is not a WindowGridAdapter.ViewHolder, or that throws while being
            // read, is skipped after its stack trace is printed.
            try {
                MonitorWindowView monitorWindowView = ((WindowGridAdapter.ViewHolder) child.getTag()).getWindow();
                if (monitorWindowView.getState() == MonitorWindowView.STATE_PLAYING || monitorWindowView.getState() == MonitorWindowView.STATE_PREPARING || monitorWindowView.getState() == MonitorWindowView.STATE_PAUSED) {
                    PlayBean playBean = new PlayBean();
                    playBean.setChannel(monitorWindowView.getChannel());
                    playBean.setStreamType(monitorWindowView.getStreamType());
                    saveList.add(playBean);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The check list is replaced even when the new list is empty.
        CheckOnlineManager.getInstance().setCheckList(saveList);
        if (saveList.size() > 0) {
            String json = JsonUtil.ListToJson(saveList);
            PreferencesUtils.saveString(BaseApplication.getInstance(), getPlayNameKey(), json);
        } else {
            // An empty string is stored instead of removing the key, and restoreStatus treats it
            // as nothing to restore.
            PreferencesUtils.saveString(BaseApplication.getInstance(), getPlayNameKey(), "");
        }
    }

    public void restoreStatus() {
        String playListJson = PreferencesUtils.getString(BaseApplication.getInstance(), getPlayNameKey(), "");
        if (TextUtils.isEmpty(playListJson)) {
            return;
        }
        List<View> localChildrenList = mWindowGridLayout.getChildrenList();
        // Restoring needs at least one window to play into.
        if (localChildrenList == null || localChildrenList.size() <= 0) {
            return;
        }
        // Any exception from parsing or playing ends the restore at that entry, and windows
        // already started keep playing.
        try {
            List<PlayBean> playList = JsonUtil.jsonToArrayList(playListJson, PlayBean.class);
            if (playList != null && playList.size() > 0) {
                for (int i = 0; i < playList.size(); i++) {
                    PlayBean playBean = playList.get(i);
                    //有几个窗口处理几个,有需要处理的窗口就恢复
                    if (localChildrenList.size() > i) {
                        ((WindowGridAdapter.ViewHolder) localChildrenList.get(i).getTag()).play(playBean.getChannel(), playBean.getStreamType(), false);
                        // Only the first restored entry's stream type is posted, once per restore.
                        if (i == 0) {
                            RefreshStreamEvent refreshStreamEvent = new RefreshStreamEvent();
                            refreshStreamEvent.setStreamType(playBean.getStreamType());
                            EventBus.getDefault().post(refreshStreamEvent);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public int getResidueCount(@Nullable Channel channel) {
        // Counts against nine windows. With 4 saved entries and a channel not among them, the
        // result is 5, and a null channel with 4 saved also gives 5. If the channel's GA code is
        // already saved, the result is 0. With nothing parsed, the result is 9.
        int startCount = 0;
        String playListJson = PreferencesUtils.getString(BaseApplication.getInstance(), getPlayNameKey(), "");
        List<PlayBean> playList = null;
        try {
            playList = JsonUtil.jsonToArrayList(playListJson, PlayBean.class);
            if (playList != null && playList.size() > 0) {
                startCount = playList.size();
                if (channel == null) {
                    return 9 - startCount;
                }
                for (PlayBean playBean : playList) {
                    if (playBean.getChannel().getGaCode().equals(channel.getGaCode())) {
                        return 0;
                    }
                }
            }
        } catch (Exception e) {
            // If parsing fails, startCount stays 0 and 9 is returned. A failure during the GA-code
            // scan returns 9 minus the saved count.
            e.printStackTrace();
        }
        return 9 - startCount;
    }

    public void addCheckMoreList() {
        List<PlayBean> saveList = new ArrayList();
        List<Channel> checkList = CheckOnlineManager.getInstance().getCheckList();
        for (Channel channel : checkList) {
            PlayBean playBean = new PlayBean();
            playBean.setChannel(channel);
            // Every checked channel is saved with stream type 1.
            playBean.setStreamType(1);
            saveList.add(playBean);
        }
        if (saveList.size() > 0) {
            String json = JsonUtil.ListToJson(saveList);
            PreferencesUtils.saveString(BaseApplication.getInstance(), getPlayNameKey(), json);
        } else {
            PreferencesUtils.saveString(BaseApplication.getInstance(), getPlayNameKey(), "");
        }
        // Checked data is cleared only after it has been written, so each selection is consumed
        // once.
        CheckOnlineManager.getInstance().clearCheckedData();

        // post defers restoreStatus to a later pass of the grid's message queue, after the current
        // UI work.
        mWindowGridLayout.post(() -> {
            restoreStatus();
        });
    }

    /**
     * The key is built fresh on each call, so a change of server or user switches to another
     * stored list.
     */
    private String getPlayNameKey() {
        UserInfoManager userInfoManager = UserInfoManager.getInstance();
        return PLAY_LIST_KEY + ApiClient.getIP() + userInfoManager.getUserInfo().getUser_code();
    }

}
