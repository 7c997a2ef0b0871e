/*
 * Lists channel search results in a RecyclerView, or a single placeholder row when there are none.
 * Rows reuse the shared channel row holder. Each bind stores the row position as the view's tag so
 * getChannel can find the channel later. It also draws the camera icon from the online flag and
 * model type, and sets the collection state.
 */
package com.calvora.video.ui.video.channel.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garroto.vmssdk.Model.Channel;
import com.calvora.video.R;
import com.calvora.video.manager.CollectionManager;

import java.util.List;

public class ChannelSearchAdapter extends AbsChannelAdapter {
    private List<Channel> mChannelList;

    public ChannelSearchAdapter(List<Channel> channelList) {
        super();
        mChannelList = channelList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //没有搜索结果
        if (viewType == -1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.place_holder_search, parent, false);
            // The placeholder needs no behaviour, so a plain anonymous holder wraps the inflated
            // view.
            return new RecyclerView.ViewHolder(view) {};
        } else {
            return new ViewHolder(parent);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            // The tag holds the position for getChannel and is refreshed on every bind, because
            // holders are recycled.
            holder.itemView.setTag(position);
            ViewHolder nodeHolder = (ViewHolder) holder;
            Channel tempChannel = mChannelList.get(position);
            nodeHolder.mTvName.setText(tempChannel.getName());
            // Unlike the tree list, only plain icons are used, with no fig-id variants. Model
            // types 1 and 4 share the ballhead icon, 3 uses the long icon and 2 the infrared one.
            // Other types set no icon.
            if (tempChannel.getOnlineFlag() == 1) {
                switch (tempChannel.getModelType()) {
                    case 1:
                    case 4:
                        nodeHolder.mIvCamera.setImageResource(R.drawable.ballhead_camera_online);
                        break;
                    case 3:
                        nodeHolder.mIvCamera.setImageResource(R.drawable.long_camera_online);
                        break;
                    case 2:
                        nodeHolder.mIvCamera.setImageResource(R.drawable.infrared_camera_online);
                        break;
                    default:
                        break;
                }
                nodeHolder.mTvName.setSelected(true);
            } else {
                switch (tempChannel.getModelType()) {
                    case 1:
                    case 4:
                        nodeHolder.mIvCamera.setImageResource(R.drawable.ballhead_camera_offline);
                        break;
                    case 3:
                        nodeHolder.mIvCamera.setImageResource(R.drawable.long_camera_offline);
                        break;
                    case 2:
                        nodeHolder.mIvCamera.setImageResource(R.drawable.infrared_camera_offline);
                        break;
                    default:
                        break;
                }
                nodeHolder.mTvName.setSelected(false);
            }
            nodeHolder.onBindData(position);
            
            // The whole menu is hidden when collection is not supported.
            if (CollectionManager.supportCollection){
                nodeHolder.mLlMenu.setVisibility(View.VISIBLE);
            }else {
                nodeHolder.mLlMenu.setVisibility(View.GONE);
            }

            // The collection icon is reset on every bind so a recycled row does not keep a
            // previous channel's state.
            if (CollectionManager.getInstance().isCollection(tempChannel)){
                nodeHolder.mIvCollect.setImageResource(R.drawable.ic_collection);
            }else {
                nodeHolder.mIvCollect.setImageResource(R.drawable.ic_uncollection);
            }
        }
    }

    @Override
    public int getItemCount() {
        // An empty result still reports one item, the placeholder. For example, zero results give
        // a count of 1 and type -1 at position 0.
        return mChannelList.isEmpty() ? 1 : mChannelList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends only on whether the list is empty, so every position shares one type.
        if (mChannelList.isEmpty()) {
            return -1;
        } else {
            return 1;
        }
    }

    class ViewHolder extends AbsChannelViewHolder {

        public ViewHolder(ViewGroup parent) {
            super(parent);
        }

        @Override
        protected void showMenu() {
            // Only delegates to the base implementation.
            super.showMenu();
        }

        @Override
        protected Channel getChannel() {
            // Reads the position stored in onBindViewHolder, so it must be called only on a row
            // that has been bound.
            int position = (int) itemView.getTag();
            Channel channel = mChannelList.get(position);
            return channel;
        }
    }
}
