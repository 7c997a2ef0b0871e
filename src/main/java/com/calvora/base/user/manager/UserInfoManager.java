/*
 * Holds the logged-in user's state. User info is read lazily from shared preferences under the
 * userInfo key and cached in a field, while the VMS session and the offline-login and
 * contains-video flags live only in memory. loginOut clears the stored and cached user info and
 * the offline flag, but leaves the session and the video flag as they are.
 */
package com.calvora.base.user.manager;

import com.garroto.vmssdk.Model.Session;
import com.jess.arms.base.BaseApplication;
import com.calvora.base.user.UserInfo;
import com.calvora.base.util.GsonUtils;
import com.calvora.base.util.SharePreferenceUtils;

/**
 * @desc: 用户信息管理类
 **/
public class UserInfoManager {

    private static UserInfoManager instance;
    private Session session;
    private UserInfo mUserInfo;
    private boolean isContainsVideo = false;
    private boolean isOfflineLogin = false;

    public static UserInfoManager getInstance() {
        if (instance == null) {
            instance = new UserInfoManager();
        }
        return instance;
    }

    /**
     * 获取用户信息
     */
    public UserInfo getUserInfo() {
        // A cached object is returned without touching preferences, so only loginOut or a new
        // process instance forces a reread.
        if (mUserInfo != null) {
            return mUserInfo;
        }
        String userInfoJson = SharePreferenceUtils.getString(BaseApplication.getInstance().getApplicationContext(),
                "userInfo", "");
        return mUserInfo = GsonUtils.fromJson(userInfoJson, UserInfo.class);
    }

    public boolean isOfflineLogin() {
        return isOfflineLogin;
    }

    public void setOfflineLogin() {
        this.isOfflineLogin = true;
    }

    public boolean isLogin() {
        // Goes through getUserInfo, so checking login also fills the cache from storage.
        return (mUserInfo = getUserInfo()) != null;
    }

    public void loginOut() {
        SharePreferenceUtils.save(BaseApplication.getInstance(), "userInfo", "");
        this.mUserInfo = null;
        isOfflineLogin = false;
    }

    /**
     * 设置 VMS 会话
     */
    public void setSession(Session session) {
        this.session = session;
    }

    public Session getSession() {
        return session;
    }

    /**
     * 是否已登录 VMS
     */
    public boolean isLoginInVms() {
        return session != null;
    }

    public boolean isContainsVideo() {
        return isContainsVideo;
    }

    public void setContainsVideo(boolean containsVideo) {
        isContainsVideo = containsVideo;
    }
}
