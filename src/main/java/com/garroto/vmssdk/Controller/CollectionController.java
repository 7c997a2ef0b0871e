/*
 * Runs favorite-folder operations against the native tree interface on background tasks from
 * AsyncTaskUtil. Each method wraps one IC2NewTree call on the session's handle inside a task. That
 * task's run reports the native result to NotifyUtils.sendSocketIntercept and then, from inside
 * the task, to the caller's listener or callback. A result equal to SDKError.OK.code() counts as
 * success. In most methods an exception returns -1 before the notifier and listener are reached,
 * so the caller hears nothing.
 */
package com.garroto.vmssdk.Controller;

import android.util.Log;

import com.garroto.vmssdk.Model.Channel;
import com.garroto.vmssdk.Model.FavoriteDirInfo;
import com.garroto.vmssdk.Model.Session;
import com.garroto.vmssdk.nativeInterface.IC2NewTree;
import com.garroto.vmssdk.util.AsyncTaskUtil;
import com.garroto.vmssdk.util.NotifyUtils;
import com.garroto.vmssdk.util.SDKError;

import java.util.ArrayList;
import java.util.List;

public class CollectionController {
	/**
	 * 添加收藏
	 * @param session
	 * @param favoriteDirInfo
	 * @param listener
	 */
	public static void addFavorite(final Session session, final FavoriteDirInfo favoriteDirInfo, final CollectionListener listener){
		AsyncTaskUtil.doTask(new AsyncTaskUtil.TaskRunable<Integer>() {
			@Override
			public Integer run() {
				int ret = -1;
				try {
					// session.getHandle() is read when the task runs, not when addFavorite is
					// called.
					ret = IC2NewTree.addFavoriteDir(session.getHandle(),favoriteDirInfo);
				} catch (Exception e) {
					e.printStackTrace();
					return -1;
				}
				NotifyUtils.sendSocketIntercept(ret);
				if(ret==SDKError.OK.code()){
					// On success the listener receives the same FavoriteDirInfo that was passed
					// in.
					listener.success(favoriteDirInfo);
				}else{
					listener.fail();
				}
				return ret;
			}
		});
	}


	/**
	 * 添加收藏设备数据
	 * @param session
	 * @param folderCode
	 * @param channel
	 * @param listener
	 */
	public static void addFavoriteChannel(final Session session, final String folderCode, final Channel channel, final CollectionListener listener){
		AsyncTaskUtil.doTask(new AsyncTaskUtil.TaskRunable<Integer>() {
			@Override
			public Integer run() {
				int ret = -1;
				try {
					ret = IC2NewTree.addFavoriteDevice(session.getHandle(),folderCode,channel);
				} catch (Exception e) {
					e.printStackTrace();
					return -1;
				}
				NotifyUtils.sendSocketIntercept(ret);
				if(ret==SDKError.OK.code()){
					// The listener gets the channel object that was passed in, not data from the
					// native call.
					listener.success(channel);
				}else{
					listener.fail();
				}
				return ret;
			}
		});
	}

	/**
	 * 删除收藏夹中的设备
	 * @param session
	 * @param folderCode
	 * @param channel
	 * @param listener
	 */
	public static void deleteFavoriteChannel(final Session session, final String folderCode, final Channel channel, final CollectionListener listener){
		AsyncTaskUtil.doTask(new AsyncTaskUtil.TaskRunable<Integer>() {
			@Override
			public Integer run() {
				int ret = 0;
				try {
					ret = IC2NewTree.deleteFavoriteDevice(session.getHandle(),folderCode,channel);
				} catch (Exception e) {
					e.printStackTrace();
				}
				NotifyUtils.sendSocketIntercept(ret);
				if(ret==SDKError.OK.code()){
					// On success the listener receives the channel that was removed.
					listener.success(channel);
				}else{
					listener.fail();
				}
				return ret;
			}
		});
	}

	/**
	 * Asks whether the session supports favorites; channel is not sent to native code and only
	 * comes back through success.
	 */
	public static void isSupportCollection(final Session session, final Channel channel, final CollectionListener listener){
		AsyncTaskUtil.doTask(new AsyncTaskUtil.TaskRunable<Integer>() {
			@Override
			public Integer run() {
				int ret = 0;
				try {
					Log.e("收藏1","ret=="+ret);
					ret = IC2NewTree.queryIsSupportCollection(session.getHandle());
				} catch (Exception e) {
					e.printStackTrace();
					Log.e("收藏2","ret=="+ret);
					return -1;
				}
				Log.e("收藏3","ret=="+ret);
				NotifyUtils.sendSocketIntercept(ret);
				if(ret==SDKError.OK.code()){
					listener.success(channel);
				}else{
					listener.fail();
				}
				return ret;
			}
		});
	}

	/**
	 * 查询收藏资源树
	 * @param session
	 * @param folderCode
	 * @param callBack
	 */
	public static void queryFavorites(final Session session, final String folderCode, final favoriteDirCallBack callBack){
		AsyncTaskUtil.doTask(new AsyncTaskUtil.TaskRunable<Integer>() {
			@Override
			public Integer run() {
				int ret = -1;
				// The native query fills this empty list. callBack gets it only on success, and
				// there is no failure callback, so on failure the caller is not told.
				ArrayList<FavoriteDirInfo> dirInfoList = new ArrayList<>();
				try {
					ret = IC2NewTree.queryFavorite(session.getHandle(),dirInfoList);
				} catch (Exception e) {
					e.printStackTrace();
					return -1;
				}
				NotifyUtils.sendSocketIntercept(ret);
				if(ret==SDKError.OK.code()){
					callBack.querySuccess(dirInfoList);
				}
				return ret;
			}


		});
	}

	/**
	 * 查询收藏夹中的设备
	 * @param session
	 * @param code
	 * @param type
	 * @param listener
	 */
	public static void queryChannels(final Session session,final String code,final int type,final favoriteChannelListener listener){
		AsyncTaskUtil.doTask(new AsyncTaskUtil.TaskRunable<Integer>() {
			@Override
			public Integer run() {
				int ret = -1;
				ArrayList<Channel> channelList = new ArrayList<>();
				try {
					// The native query fills channelList for the given folder code and type.
					ret = IC2NewTree.queryFavoriteDevice(session.getHandle(),channelList,code,type);
				} catch (Exception e) {
					return -1;
				}
				NotifyUtils.sendSocketIntercept(ret);
				// The listener is called with the list whatever ret is, as long as no exception
				// was thrown.
				listener.success(channelList);
				return ret;
			}

		});
	}




	/**
	 * Receives the favorite folder list from queryFavorites.
	 */
	public interface favoriteDirCallBack{
		void querySuccess(List<FavoriteDirInfo> infoList);
	}

	/**
	 * Receives the channels found by queryChannels; the list is empty if the native call adds
	 * none.
	 */
	public interface favoriteChannelListener{
		void success(List<Channel> channelList);
	}

	/**
	 * 告诉调用者状态
	 */
	public interface CollectionListener {
		/**
		 * 成功
		 */
		void success(Object o);
		/**
		 * 失败
		 */
		void fail();
	}
}
