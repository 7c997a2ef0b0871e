/*
 * Holds the root node of the channel tree, fetched from the VMS SDK for a node id read from
 * preferences, and shared through one instance. requestChannelList raises a loading flag so that
 * overlapping requests are dropped, and the query callback lowers it again. The callback stores
 * the returned node, or null on any error code. It then clears ChannelListFragment's data and
 * posts ChannelListRefreshedEvent, so subscribers reread getRootNode.
 */
package com.calvora.video.manager;

import android.content.Context;

import com.garroto.vmssdk.Controller.QueryController;
import com.garroto.vmssdk.Model.Node;
import com.garroto.vmssdk.Model.Session;
import com.garroto.vmssdk.listener.QueryNodeListener;
import com.garroto.vmssdk.util.SDKError;
import com.calvora.base.user.manager.UserInfoManager;
import com.calvora.video.events.ChannelListRefreshedEvent;
import com.calvora.video.ui.video.channel.ChannelListFragment;
import com.calvora.video.utils.PreferencesUtils;

import org.greenrobot.eventbus.EventBus;

public class ChannelListManager {
    private Node mRootNode;
    private boolean isLoading;

    public boolean isLoading() {
        return isLoading;
    }

    public void setLoading(boolean loading) {
        isLoading = loading;
    }

    public Node getRootNode() {
        return mRootNode;
    }

    public void setRootNode(Node rootNode) {
        mRootNode = rootNode;
    }

    public void clearRootNode() {
        mRootNode = null;
        isLoading = false;
    }

    /**
     * Holder idiom: the instance is built when getInstance first touches this class, and the JVM's
     * class initialisation makes that happen once.
     */
    private static final class ChannelListManagerHolder {
        private static ChannelListManager instance = new ChannelListManager();
    }

    public static ChannelListManager getInstance() {
        return ChannelListManagerHolder.instance;
    }

    public void requestChannelList(final Context context) {
        // While a query is outstanding, further calls return without querying; only the callback
        // or clearRootNode lowers the flag again.
        if (isLoading) {
            return;
        }

        isLoading = true;
        // The "org_type" preference picks the node to query, falling back to 0 when it was never
        // stored.
        int nodeId = PreferencesUtils.getInt(context, "org_type", 0);
        QueryController.queryNode(UserInfoManager.getInstance().getSession(), nodeId, new QueryNodeListener() {
            @Override
            public void onNodeFinish(int i, Session session, Node node) {
                isLoading = false;
                if (i == SDKError.OK.code()) {
                    mRootNode = node;
                } else {
                    // Any non-OK code drops the previous tree, so subscribers see null rather than
                    // stale data.
                    mRootNode = null;
                }
                // The fragment's data is cleared before the event is posted, so handlers rebuild
                // from the new root.
                ChannelListFragment.clearData();
                EventBus.getDefault().post(new ChannelListRefreshedEvent());
            }
        });
    }

}
