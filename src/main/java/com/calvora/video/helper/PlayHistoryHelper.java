/*
 * Keeps play history lists as JSON in preferences, separated into live (ON_LINE) and playback
 * lists and into org_type 0 versus any other value. Keys join a base name with the server IP and
 * the user code, so each account on each server has its own history. saveHistory reads the stored
 * list, moves replayed channels to the end and writes back at most the newest 100. Reading and
 * saving both refresh the static localList cache, which clear drops.
 */
package com.calvora.video.helper;

import com.jess.arms.base.BaseApplication;
import com.jess.arms.utils.LogUtils;
import com.calvora.base.user.manager.UserInfoManager;
import com.calvora.video.net.ApiClient;
import com.calvora.video.utils.JsonUtil;
import com.calvora.video.utils.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public class PlayHistoryHelper {

    public static int ON_LINE = 1;
    public static int ON_BACK = 2;
    /**
     * Last list read or saved, shared by all callers; it is null after clear.
     */
    public static List<PlayBean> localList;

    public static List<PlayBean> getLocalList(int key) {
        String ss;
        int org_type = PreferencesUtils.getInt(BaseApplication.getInstance(), "org_type", 0);
        if (org_type == 0) {
            // Any key other than ON_LINE reads the playback list.
            if (key == ON_LINE) {
                ss = PreferencesUtils.getString(BaseApplication.getInstance(), getPlayNameKey("online_system_list"), "");
            } else {
                ss = PreferencesUtils.getString(BaseApplication.getInstance(), getPlayNameKey("on_back_system_list"), "");
            }
        } else {
            if (key == ON_LINE) {
                ss = PreferencesUtils.getString(BaseApplication.getInstance(), getPlayNameKey("online_logic_list"), "");
            } else {
                ss = PreferencesUtils.getString(BaseApplication.getInstance(), getPlayNameKey("on_back_logic_list"), "");
            }
        }

        List<PlayBean> list = JsonUtil.jsonToArrayList(ss, PlayBean.class);
        localList = list;
        return list;
    }


    public static void saveHistory(List<PlayBean> playBeans, int key) {
        List<PlayBean> localList = getLocalList(key);
        List<PlayBean> whileList = new ArrayList();
        // Old entries whose channel puid matches any new entry are collected and removed, then the
        // new entries are appended, so a replayed channel moves to the newest end. For example,
        // stored [A,B,C] with new [B,D] gives [A,C,B,D].
        for (PlayBean p1 : localList) {
            for (PlayBean p2 : playBeans) {
                if (p1.getChannel().getPuid().equals(p2.getChannel().getPuid())) {
                    whileList.add(p1);
                }
            }
        }
        localList.removeAll(whileList);
        localList.addAll(playBeans);
        saveLocalList(key, localList);
    }


    public static void saveLocalList(int key, List<PlayBean> list) {
        int org_type = PreferencesUtils.getInt(BaseApplication.getInstance(), "org_type", 0);
        // At most the newest 100 entries are kept; new ones are appended at the end, so 130
        // entries store items 30 to 129.
        if (list.size() > 100) {
            list = list.subList(list.size() - 100, list.size());
        }
        localList = list;

        String ss = JsonUtil.ListToJson(list);

        LogUtils.debugLongInfo(list.size() + "保存的数据---------" + ss);


        if (org_type == 0) {
            // Key 1, which is ON_LINE's value, selects the live list, and any other key selects
            // the playback list.
            if (key == 1) {
                PreferencesUtils.saveString(BaseApplication.getInstance(), getPlayNameKey("online_system_list"), ss);
            } else {
                PreferencesUtils.saveString(BaseApplication.getInstance(), getPlayNameKey("on_back_system_list"), ss);
            }
        } else {
            if (key == 1) {
                PreferencesUtils.saveString(BaseApplication.getInstance(), getPlayNameKey("online_logic_list"), ss);
            } else {
                PreferencesUtils.saveString(BaseApplication.getInstance(), getPlayNameKey("on_back_logic_list"), ss);
            }
        }
    }


    /**
     * Concatenates with no separator, for example online_system_list followed by the IP and then
     * the user code.
     */
    private static String getPlayNameKey(String key) {
        UserInfoManager userInfoManager = UserInfoManager.getInstance();
        return key + ApiClient.getIP() + userInfoManager.getUserInfo().getUser_code();
    }

    public static void clear() {
        localList = null;
    }

}
