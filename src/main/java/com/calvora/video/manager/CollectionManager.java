/*
 * Mirrors one server-side favorites folder and its channels in memory for the logged-in session.
 * initData looks up the folders, uses the first one (or creates one), and loads its channels. Once
 * a step succeeds it sets the static supportCollection flag, which gates refreshData, colloection
 * and createCollection. colloection and unCollection change the local channel list at once and
 * send the matching request asynchronously, only logging the result. A single
 * CollectionDataListener receives the folder and channels after each load. loginOut swaps in a
 * fresh instance, but it leaves the static flag as it is.
 */
package com.calvora.video.manager;

import android.text.TextUtils;
import android.util.Log;

import com.garroto.vmssdk.Controller.CollectionController;
import com.garroto.vmssdk.Model.Channel;
import com.garroto.vmssdk.Model.FavoriteDirInfo;
import com.calvora.base.user.manager.UserInfoManager;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 收藏夹管理
 */
public class CollectionManager {
    /**
     * The folder that adds and removes target; null until a query or create succeeds.
     */
    public FavoriteDirInfo mDirInfo;
    /**
     * The local copy of the folder's channels, matched by GA code; it may be null until a load or
     * a local add.
     */
    public List<Channel> mChannels;
    private CollectionDataListener mListener;
    /**
     * Static, so it is shared by every instance and survives the instance swap in loginOut.
     */
    public static boolean supportCollection;

    private static final class CollectionManagerHolder {
        private static CollectionManager instance = new CollectionManager();
    }

    public static CollectionManager getInstance() {
        return CollectionManagerHolder.instance;
    }

    /**
     * Uses the first favorites folder on the server. If there is none, a folder is created and
     * collection is enabled once that succeeds. Otherwise collection is enabled only after the
     * channel query succeeds.
     */
    public void initData() {
        // The flag is lowered before the query, so collect and refresh calls made while it is
        // pending do nothing.
        supportCollection = false;
        CollectionController.queryFavorites(UserInfoManager.getInstance().getSession(),
                null, new CollectionController.favoriteDirCallBack() {
            @Override
            public void querySuccess(List<FavoriteDirInfo> favoriteDirInfoList) {
                if (null == favoriteDirInfoList || favoriteDirInfoList.isEmpty()) {
                    createCollection();
                } else {
                    // Only the first folder returned is used; any others are ignored.
                    FavoriteDirInfo info = favoriteDirInfoList.get(0);
                    mDirInfo = info;
                    CollectionController.queryChannels(UserInfoManager.getInstance().getSession(),
                            info.getFavoritesCode(), info.getType(), new CollectionController.favoriteChannelListener() {
                                @Override
                                public void success(List<Channel> list) {
                                    // Collection is enabled only after the channel query reports
                                    // success.
                                    supportCollection = true;
                                    mChannels = list;
                                    if (null != mListener) {
                                        mListener.refreshData(mDirInfo, mChannels);
                                    }
                                }
                            });
                }
            }
        });
    }

    /**
     * 刷新收藏夹点位
     */
    public void refreshData() {
        // Refreshing needs both a known folder and the enabled flag.
        if (null == mDirInfo) {
            return;
        }

        if (!supportCollection) {
            return;
        }

        CollectionController.queryChannels(UserInfoManager.getInstance().getSession(),
                mDirInfo.getFavoritesCode(),
                mDirInfo.getType(), new CollectionController.favoriteChannelListener() {
                    @Override
                    public void success(List<Channel> list) {
                        // The server list replaces the local one, so local additions not yet
                        // stored on the server disappear.
                        mChannels = list;
                        if (null != mListener) {
                            mListener.refreshData(mDirInfo, mChannels);
                        }
                    }
                });
    }

    /**
     * 新建收藏夹
     */
    public void createCollection() {
        // Only proceeds when collection is not yet enabled. On success the new folder becomes
        // mDirInfo; on failure collection is disabled.
        if (supportCollection) {
            return;
        }

        FavoriteDirInfo dirInfo = new FavoriteDirInfo();
        dirInfo.setParentCode("0");
        dirInfo.setFavoritesName("搜藏夹");

        CollectionController.addFavorite(UserInfoManager.getInstance().getSession(),
                dirInfo, new CollectionController.CollectionListener() {
                    @Override
                    public void success(Object object) {
                        supportCollection = true;
                        // The callback's object is cast to FavoriteDirInfo; mChannels is left as
                        // is and is created lazily by addChannel.
                        mDirInfo = (FavoriteDirInfo) object;
                    }

                    @Override
                    public void fail() {

                        supportCollection = false;
                    }
                });
    }

    /**
     * 収藏点位
     *
     * @param channel
     */
    public void colloection(Channel channel) {
        // Requests are silently ignored while collection is disabled.
        if (!supportCollection)
            return;
        // The local list is changed before the request and stays changed whatever the callback
        // reports.
        addChannel(channel);

        CollectionController.addFavoriteChannel(UserInfoManager.getInstance().getSession(),
                mDirInfo.getFavoritesCode(), channel, new CollectionController.CollectionListener() {
                    @Override
                    public void success(Object object) {
                        Log.e("favoriteCode", "add succ");
                    }

                    @Override
                    public void fail() {
                        Log.e("favoriteCode", "add fail");
                    }
                });
    }

    /**
     * 删除
     *
     * @param channel
     */
    private Channel removeChannel(Channel channel) {
        // The list is created if missing, so later lookups work on an empty list instead of null.
        if (null == mChannels) {
            mChannels = new ArrayList<>();
        }

        int channelCount = mChannels.size();
        for (int i = 0; i < channelCount; i++) {
            Channel child = mChannels.get(i);
            // A channel with an empty GA code never matches, so it is never removed and null is
            // returned.
            if (TextUtils.isEmpty(channel.getGaCode()))
                continue;
            if (child.getGaCode().equals(channel.getGaCode())
            ) {
                // Only the first match is removed; returning at once ends the loop before the
                // shrunken list is indexed again.
                mChannels.remove(child);
                return child;
            }
        }
        return null;
    }

    /**
     * 添加
     *
     * @param channel
     */
    private void addChannel(Channel channel) {
        if (null == mChannels) {
            mChannels = new ArrayList<>();
        }
        mChannels.add(channel);
    }

    public boolean isCollection(Channel channel) {
        if (null != mChannels && !mChannels.isEmpty()) {
            int channelCount = mChannels.size();
            for (int i = 0; i < channelCount; i++) {
                Channel child = mChannels.get(i);
                // As in removeChannel, an empty GA code on the argument means it is never reported
                // as collected.
                if (TextUtils.isEmpty(channel.getGaCode()))
                    continue;
                if (child.getGaCode().equals(channel.getGaCode())) {
                    return true;
                }
            }
        }
        return false;
    }

    public void unCollection(Channel channel) {
        // Uses a folder code in this order: the argument's own favorite code, then the removed
        // local copy's, then the folder's. For example, a channel with an empty code whose local
        // copy holds one is deleted from that copy's folder.
        Channel localChannel = removeChannel(channel);
        // mDirInfo must be set before this call, since it is read before any check, and the
        // supportCollection flag is not consulted here.
        String favCode = mDirInfo.getFavoritesCode();
        if (null != localChannel && !TextUtils.isEmpty(localChannel.getFavoCode())) {
            favCode = localChannel.getFavoCode();
        }

        if (null != channel && !TextUtils.isEmpty(channel.getFavoCode())) {
            favCode = channel.getFavoCode();
        }
        CollectionController.deleteFavoriteChannel(UserInfoManager.getInstance().getSession(),
                favCode, channel, new CollectionController.CollectionListener() {
                    @Override
                    public void success(Object object) {
                        Log.e("favoriteCode", "un succ");
                    }

                    @Override
                    public void fail() {
                        Log.e("favoriteCode", "un fail");
                    }
                });
    }

    public void setDataListener(CollectionDataListener l) {
        // Only one listener is held; setting another replaces it.
        mListener = l;
        // A listener registered after loading finished gets the cached data at once instead of
        // waiting for the next refresh.
        if (null != mDirInfo && null != mChannels) {
            l.refreshData(mDirInfo, mChannels);
        }
    }

    public interface CollectionDataListener {
        void refreshData(FavoriteDirInfo dirInfo, List<Channel> list);
    }

    public void loginOut(){
        // Later getInstance calls return a fresh manager with no folder, channels or listener.
        CollectionManagerHolder.instance = new CollectionManager();
    }

}
