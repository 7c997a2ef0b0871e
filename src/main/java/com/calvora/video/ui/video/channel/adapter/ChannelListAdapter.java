/*
 * Shows a tree of Node and Channel items as one flat RecyclerView list that expands in place.
 * mDataList holds DataNode wrappers in display order, and each carries its parent and a depth that
 * sets the row's indent. Clicking a node row inserts its sub-nodes right below it and fills their
 * online/total counts from IC2NewTree. It then queries the node's channels asynchronously and
 * inserts the accepted ones after those sub-nodes. Clicking an expanded node removes all its
 * descendants. Channel taps toggle selection in CheckOnlineManager or CheckVideotapeManager,
 * chosen by isFromPlayBack.
 */
package com.calvora.video.ui.video.channel.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garroto.vmssdk.Controller.QueryController;
import com.garroto.vmssdk.Model.Channel;
import com.garroto.vmssdk.Model.Node;
import com.garroto.vmssdk.Model.OrgView;
import com.garroto.vmssdk.listener.QueryNodeChannelListener;
import com.garroto.vmssdk.nativeInterface.IC2NewTree;
import com.garroto.vmssdk.util.SDKError;
import com.jess.arms.base.BaseApplication;
import com.calvora.base.user.manager.UserInfoManager;
import com.calvora.base.util.ToastUtil;
import com.calvora.video.R;
import com.calvora.video.manager.CheckOnlineManager;
import com.calvora.video.manager.CheckVideotapeManager;
import com.calvora.video.manager.CollectionManager;
import com.calvora.video.utils.PreferencesUtils;
import com.calvora.video.utils.ScreenUtils;
import com.calvora.video.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ChannelListAdapter extends AbsChannelAdapter {
    /**
     * Flat list of visible rows in display order. A node's descendants always sit directly after
     * it, which removeChildren and the insert offsets rely on.
     */
    private List<DataNode> mDataList;
    /**
     * Shared instance returned by getInstance; it is kept until clear() sets it to null.
     */
    private static ChannelListAdapter adapter;
    /**
     * Static, so the value last passed to the constructor or to getInstance applies to every
     * instance. It is pushed into CheckOnlineManager before each live-view check.
     */
    private static int residueCount;
    private boolean isFromPlayBack;
    /**
     * Set while a channel query is outstanding. Node clicks are refused meanwhile, so rows are not
     * inserted or removed under the pending insert index.
     */
    private boolean isLoading = false;
    /**
     * Left indent for each hierarchy level: 10 dp converted to pixels. A row at hierarchy 3 gets
     * three times this value as its margin.
     */
    private int mHierarchyIndent = ScreenUtils.dp2px(10.0F);

    public ChannelListAdapter(Node rootNode, boolean isFromPlayBack, int residueCount) {
        super();
        // Only the root's direct sub-nodes become rows; the root itself is not listed.
        mDataList = createTreeNode(new DataNode(rootNode));
        this.isFromPlayBack = isFromPlayBack;
        ChannelListAdapter.residueCount = residueCount;
    }

    /**
     * The root node is used only when no instance exists yet. Later calls keep the existing tree
     * and only replace the residue count and the playback flag.
     */
    public static ChannelListAdapter getInstance(Node rootNode, boolean isFromPlayBack, int residueCount) {
        if (adapter == null) {
            adapter = new ChannelListAdapter(rootNode, isFromPlayBack, residueCount);
        } else {
            ChannelListAdapter.residueCount = residueCount;
            adapter.isFromPlayBack = isFromPlayBack;
        }
        return adapter;
    }

    /**
     * 根据当前节点，创建树
     *
     * @param treeNode 根节点
     * @return dataList
     */
    private List<DataNode> createTreeNode(DataNode treeNode) {
        // Builds a single level: each direct sub-node is wrapped as a DataNode one level deeper
        // and linked to this node as its parent. A null sub-node list gives an empty list. Deeper
        // levels are built only when those rows are expanded in turn.
        Node node = (Node) treeNode.getData();
        List<Node> subNodes = node.getSubNodes();
        if (subNodes == null) {
            subNodes = new ArrayList<>();
        }
        List<DataNode> dataList = new ArrayList<>(subNodes.size());
        for (Node subNode : subNodes) {
            DataNode root = new DataNode(subNode);
            root.setParent(treeNode);
            // Depth drives the indentation and removeChildren's descendant test, so a child must
            // be exactly one level deeper than its parent.
            root.setHierarchy(treeNode.getHierarchy() + 1);
            dataList.add(root);
        }
        return dataList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType returns 1 for Channel data; every other type gets a node row.
        if (viewType == 1) {
            return new ChannelHolder(parent);
        }
        return new NodeHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ChannelHolder) {
            bindChannel((ChannelHolder) holder, position);
        } else {
            bindNode((NodeHolder) holder, position);
        }
    }

    private void bindNode(NodeHolder holder, int position) {
        DataNode treeNode = mDataList.get(position);
        Object object = treeNode.getData();
        Node node = (Node) object;
        holder.setHierarchy(treeNode.getHierarchy());
        holder.mTvLocation.setText(node.getName());
        // The checkbox mirrors the expanded state, so a recycled row shows the right state.
        holder.mCbSelect.setChecked(treeNode.isExpand());
        // The count label is hidden only when both online and total are zero. Otherwise it reads
        // online/total, e.g. 3 online of 10 shows "3/10".
        if (node.getOnlineCount() == 0 && node.getTotalCount() == 0) {
            holder.mTVOnlineNumber.setVisibility(View.GONE);
        } else {
            holder.mTVOnlineNumber.setVisibility(View.VISIBLE);
            holder.mTVOnlineNumber.setText(node.getOnlineCount() + "/" + node.getTotalCount());
        }
        // An empty or null fig id picks the plain organisation icon; any fig id picks the "_up"
        // variant.
        if (TextUtils.isEmpty(node.getFigId())) {
            holder.mIvOrganization.setImageResource(R.drawable.organization_normol);
        } else {
            holder.mIvOrganization.setImageResource(R.drawable.organization_normol_up);
        }
    }

    private void bindChannel(ChannelHolder holder, int position) {
        DataNode treeNode = mDataList.get(position);
        Object object = treeNode.getData();
        Channel tempChannel = (Channel) object;


        holder.setHierarchy(treeNode.getHierarchy());
        holder.mTvName.setText(tempChannel.getName());
        holder.mIvCheck.setVisibility(View.VISIBLE);

        // Online flag 1 uses the online icon set, and any other value uses the offline set. In
        // each set, model types 1 and 4 share the ballhead icons, 3 uses the long icons and 2 the
        // infrared ones, each with an "_up" variant when a fig id is present. Other model types
        // set no icon here. The name's selected state also follows the online flag.
        if (tempChannel.getOnlineFlag() == 1) {
            switch (tempChannel.getModelType()) {
                case 1:
                case 4:
                    if (TextUtils.isEmpty(tempChannel.getFigId())) {
                        holder.mIvCamera.setImageResource(R.drawable.ballhead_camera_online);
                    } else {
                        holder.mIvCamera.setImageResource(R.drawable.ballhead_camera_online_up);
                    }
                    break;
                case 3:
                    if (TextUtils.isEmpty(tempChannel.getFigId())) {
                        holder.mIvCamera.setImageResource(R.drawable.long_camera_online);
                    } else {
                        holder.mIvCamera.setImageResource(R.drawable.long_camera_online_up);
                    }
                    break;
                case 2:
                    if (TextUtils.isEmpty(tempChannel.getFigId())) {
                        holder.mIvCamera.setImageResource(R.drawable.infrared_camera_online);
                    } else {
                        holder.mIvCamera.setImageResource(R.drawable.infrared_camera_online_up);
                    }
                    break;
                default:
                    break;
            }
            holder.mTvName.setSelected(true);
        } else {
            switch (tempChannel.getModelType()) {
                case 1:
                case 4:
                    if (TextUtils.isEmpty(tempChannel.getFigId())) {
                        holder.mIvCamera.setImageResource(R.drawable.ballhead_camera_offline);
                    } else {
                        holder.mIvCamera.setImageResource(R.drawable.ballhead_camera_offline_up);
                    }
                    break;
                case 3:
                    if (TextUtils.isEmpty(tempChannel.getFigId())) {
                        holder.mIvCamera.setImageResource(R.drawable.long_camera_offline);
                    } else {
                        holder.mIvCamera.setImageResource(R.drawable.long_camera_offline_up);
                    }
                    break;
                case 2:
                    if (TextUtils.isEmpty(tempChannel.getFigId())) {
                        holder.mIvCamera.setImageResource(R.drawable.infrared_camera_offline);
                    } else {
                        holder.mIvCamera.setImageResource(R.drawable.infrared_camera_offline_up);
                    }
                    break;
                default:
                    break;
            }
            holder.mTvName.setSelected(false);
        }

        // Collection icon and visibility are set on every bind because holders are recycled.
        if (CollectionManager.getInstance().isCollection(tempChannel)) {
            holder.mIvCollect.setImageResource(R.drawable.ic_collection);
        } else {
            holder.mIvCollect.setImageResource(R.drawable.ic_uncollection);
        }

        if (!CollectionManager.supportCollection) {
            holder.mIvCollect.setVisibility(View.GONE);
        } else {
            holder.mIvCollect.setVisibility(View.VISIBLE);
        }

        // Live view and playback keep separate selections: CheckOnlineManager when not from
        // playback, CheckVideotapeManager otherwise.
        if (!isFromPlayBack) {
            CheckOnlineManager checkOnlineManager = CheckOnlineManager.getInstance();
            // The shared residue count is handed to the manager before it is queried.
            checkOnlineManager.setResidueCount(residueCount);
            if (checkOnlineManager.isChecked(tempChannel)) {
                holder.mIvCheck.setImageResource(R.drawable.icon_check_press);
            } else {
                holder.mIvCheck.setImageResource(R.drawable.icon_check_none);
            }
        } else {

            if (CheckVideotapeManager.getInstance().isChecked(tempChannel)) {
                holder.mIvCheck.setImageResource(R.drawable.icon_check_press);
            } else {
                holder.mIvCheck.setImageResource(R.drawable.icon_check_none);
            }
        }

        holder.onBindData(position);
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Channel data gives type 1; anything else, i.e. a Node, gives type 2.
        Object object = mDataList.get(position).getData();
        if (object instanceof Channel) {
            return 1;
        }
        return 2;
    }

    /**
     * Drops the shared instance, so the next getInstance call builds a fresh tree from the root
     * node it is given.
     */
    public static void clear() {
        adapter = null;
    }

    public class ChannelHolder extends AbsChannelAdapter.AbsChannelViewHolder {
        private ChannelHolder(ViewGroup parent) {
            super(parent);
        }

        void setHierarchy(int hierarchy) {
            // The cast requires mRlMain's parent to be a LinearLayout. The margin indents the
            // whole row by its depth.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mRlMain.getLayoutParams();
            layoutParams.leftMargin = hierarchy * mHierarchyIndent;
            mRlMain.setLayoutParams(layoutParams);
        }

        @Override
        int getItemPosition() {
            return getAdapterPosition();
        }

        @Override
        protected Channel getChannel() {
            // Looks up the current adapter position, so the result follows rows that shifted after
            // an expand or collapse.
            int position = getAdapterPosition();
            DataNode node = mDataList.get(position);
            Channel channel = (Channel) node.getData();
            return channel;
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            // In live view, offline channels (flag not 1) are rejected with a toast. Otherwise the
            // tap toggles the channel in CheckOnlineManager, and the icon changes only when the
            // manager reports success, so a refused add leaves the row unchecked.
            if (!isFromPlayBack) {
                CheckOnlineManager checkOnlineManager = CheckOnlineManager.getInstance();
                checkOnlineManager.setResidueCount(residueCount);
                Channel channel = (Channel) mDataList.get(position).getData();
                if (channel.getOnlineFlag() != 1) {
                    ToastUtil.showShortToast("离线设备无法选择");
                    return;
                }
                if (checkOnlineManager.isChecked(channel)) {
                    if (checkOnlineManager.removeCheckData(channel)) {
                        mIvCheck.setImageResource(R.drawable.icon_check_none);
                    }
                } else {
                    if (checkOnlineManager.addCheck(channel)) {
                        mIvCheck.setImageResource(R.drawable.icon_check_press);
                    }
                }
            } else {
                Channel channel = (Channel) mDataList.get(position).getData();
                // In playback, an offline channel is rejected only when the stored playback_source
                // preference is non-zero. With the default of 0, offline channels can be picked.
                if (channel.getOnlineFlag() != 1 && PreferencesUtils.getInt(BaseApplication.getInstance(), "playback_source", 0) != 0) {
                    ToastUtil.showShortToast("离线设备无法选择");
                    return;
                }
                if (CheckVideotapeManager.getInstance().isChecked(channel)) {
                    // Removal updates the icon without checking a result, whereas adding changes
                    // it only when addCheckedChannel returns true.
                    mIvCheck.setImageResource(R.drawable.icon_check_none);
                    CheckVideotapeManager.getInstance().removeCheckedChannel(channel);
                } else {
                    if (CheckVideotapeManager.getInstance().addCheckedChannel(channel)) {
                        mIvCheck.setImageResource(R.drawable.icon_check_press);
                    }
                }
            }
        }
    }

    public class NodeHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tv_location)
        TextView mTvLocation;
        @BindView(R.id.cb_select)
        CheckBox mCbSelect;
        @BindView(R.id.progressBar)
        ProgressBar mProgressBar;
        @BindView(R.id.tv_online_number)
        TextView mTVOnlineNumber;
        @BindView(R.id.iv_organization)
        ImageView mIvOrganization;

        NodeHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_monitor_location, parent, false));
            // Binds the row's views through the generated ViewBinding before the click listener is
            // attached.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        void setHierarchy(int hierarchy) {
            // The cast requires the icon's parent to be a RelativeLayout. Only the icon is
            // shifted, so at depth 2 it moves by two indents.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mIvOrganization.getLayoutParams();
            layoutParams.leftMargin = hierarchy * mHierarchyIndent;
            mIvOrganization.setLayoutParams(layoutParams);
        }

        @Override
        public void onClick(View v) {
            // Any highlighted row is cleared first, even when the click is then refused.
            cancelActivated();
            if (isLoading) {
                ToastUtils.showToast(itemView.getContext(), "正在上级列表数据，请加载完成之后再试");
                return;
            }

            int position = getAdapterPosition();

            DataNode treeNode = mDataList.get(position);
            // Collapse: descendants are removed recursively and the whole list is refreshed,
            // because the number of removed rows is not counted.
            if (treeNode.isExpand()) {
                mProgressBar.setVisibility(View.INVISIBLE);
                removeChildren(treeNode);
                notifyDataSetChanged();
                mCbSelect.setChecked(false);
                treeNode.setExpand(false);
            } else {
                mProgressBar.setVisibility(View.VISIBLE);
                mCbSelect.setChecked(true);
                // Expand: sub-nodes are inserted directly after the clicked row. For example, a
                // node at position 3 with two sub-nodes puts them at 4 and 5.
                List<DataNode> list = createTreeNode(treeNode);
                if (!list.isEmpty()) {
                    mDataList.addAll(position + 1, list);
                    notifyItemRangeInserted(position + 1, list.size());
                }
                Node node = (Node) treeNode.getData();
                List<OrgView> orgViews = new ArrayList<>();
                // The stored org_type preference, default 0, is passed to both the org-view query
                // and the channel query.
                int i = PreferencesUtils.getInt(itemView.getContext(), "org_type", 0);
                // orgViews is read right after this call, so the counts come from whatever entries
                // the call put into it.
                IC2NewTree.queryChildOrgView(UserInfoManager.getInstance().getSession().getHandle(),
                        node.getIndex(), orgViews, i);
                // Each org view is matched to a new sub-node by index. The first match takes its
                // online and total channel counts, and the inner search stops there. Org views
                // with no matching sub-node are ignored.
                for (OrgView orgView : orgViews) {
                    for (DataNode dl : list) {
                        Node n = (Node) dl.getData();
                        if (n.getIndex().equals(orgView.getOrgIndex())) {
                            n.setOnlineCount(orgView.getOnlineChannelCount());
                            n.setTotalCount(orgView.getTotalChannelCount());
                            break;
                        }
                    }
                }
                // Channels go after the last inserted sub-node. In the example above, index is 5,
                // so channels start at 6.
                loadChannel(treeNode, position + list.size());
                // Marked expanded while channels are still loading, so the next permitted click
                // collapses the node.
                treeNode.setExpand(true);
            }
        }

        private void cancelActivated() {
            // The stored position is reset before notifying, so the rebind draws that row without
            // the highlight.
            if (mActivatedPosition != RecyclerView.NO_POSITION) {
                int position = mActivatedPosition;
                mActivatedPosition = RecyclerView.NO_POSITION;
                notifyItemChanged(position);
            }
        }

        private void loadChannel(final DataNode parent, final int index) {
            // Set before the query starts. The callback clears it as soon as it arrives, before
            // its posted UI work runs.
            isLoading = true;
            Node node = (Node) parent.getData();
            QueryController.queryChannelsDetails(node, PreferencesUtils.getInt(itemView.getContext(), "org_type", 0), new QueryNodeChannelListener() {
                @Override
                public void onChannelFinish(int code, Node node, List<Channel> channelList) {
                    isLoading = false;
                    // A non-OK code shows the load-failure message with that code and hides the
                    // progress bar; nothing is inserted.
                    if (code != SDKError.OK.code()) {
                        itemView.post(() -> {
                            Toast.makeText(itemView.getContext(), itemView.getResources().getString(R.string.vms_channel_load_fail, code), Toast.LENGTH_SHORT).show();
                            mProgressBar.setVisibility(View.INVISIBLE);
                        });
                        return;
                    } else if (channelList.isEmpty() && (node.getSubNodes() == null || node.getSubNodes().isEmpty())) {
                        itemView.post(() -> {
                            Toast.makeText(itemView.getContext(), R.string.vms_channel_load_empty, Toast.LENGTH_SHORT).show();
                            mProgressBar.setVisibility(View.INVISIBLE);
                        });
                        return;
                    }
                    // List changes and adapter notifications are posted to run on the view's UI
                    // thread.
                    itemView.post(() -> {
                        //只显示指定类型或带figId的通道
                        boolean isVms = !channelList.isEmpty();
                        for (int i = 0, len = channelList.size(); i < len; i++){
                            Channel channel = channelList.get(i);
                            if (channel.getChannelType() == 1 || channel.getChannelType() == 4 || channel.getChannelType() == 8 || channel.getChannelType() == 12 || !TextUtils.isEmpty(channel.getFigId())) {
                                isVms = false;
                                break;
                            }
                        }
                        // When nothing qualifies and the parent has no sub-nodes, the row would
                        // stay empty, so the empty message is shown. If sub-nodes exist, the code
                        // goes on and inserts no channels.
                        if (isVms && (((Node) parent.getData()).getSubNodes() == null || ((Node) parent.getData()).getSubNodes().size() <= 0)) {
                            Toast.makeText(itemView.getContext(), R.string.vms_channel_load_empty, Toast.LENGTH_SHORT).show();
                            mProgressBar.setVisibility(View.INVISIBLE);
                            return;
                        }

                        final int size = channelList.size();
                        // offset starts at 1, so the first accepted channel lands at index + 1,
                        // and after the loop offset - 1 is the number inserted. Example: with
                        // index 5 and three accepted channels, rows 6, 7 and 8 are filled, offset
                        // ends at 4, and 3 rows from 6 are announced.
                        int offset = 1;

                        for (int i = 0; i < size; i++) {
                            Channel channel = channelList.get(i);
                            // Same filter as above: only these channel types, or channels with a
                            // fig id, become rows.
                            if (channel.getChannelType() == 1 || channel.getChannelType() == 4 || channel.getChannelType() == 8 || channel.getChannelType() == 12 || !TextUtils.isEmpty(channel.getFigId())) {
                                DataNode dataNode = new DataNode(channel);
                                dataNode.setParent(parent);
                                dataNode.setHierarchy(parent.getHierarchy() + 1);
                                mDataList.add(index + offset, dataNode);
                                offset++;
                            }
                        }

                        mProgressBar.setVisibility(View.INVISIBLE);
                        notifyItemRangeInserted(index + 1, offset - 1);
                    });
                }
            });
        }

        private void removeChildren(DataNode parent) {
            // Scans the whole list for rows whose parent is the given node and that sit deeper
            // than it.
            for (int i = 0; i < mDataList.size(); i++) {
                DataNode treeNode = mDataList.get(i);
                if (treeNode.getHierarchy() > parent.getHierarchy() && treeNode.getParent() == parent) {
                    // A child's own descendants are removed before the child itself. They lie
                    // after it, so index i still points at the child. Stepping i back after the
                    // removal re-checks the row that moved into slot i.
                    removeChildren(treeNode);
                    mDataList.remove(i);
                    i--;
                }
            }
        }
    }
}
