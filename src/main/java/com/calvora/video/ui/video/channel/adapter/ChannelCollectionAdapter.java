/*
 * Adapter for the list of favourite channels, showing one placeholder row when the list is empty.
 * Each row shows the channel name, a camera icon chosen by model type and online state, and a
 * check icon whose state comes from CheckOnlineManager for live view or CheckVideotapeManager for
 * playback, selected by isFromPlayBack. A row tap toggles the channel's selection in the matching
 * manager instead of playing it. A start-icon tap first queries fresh channel details from the
 * SDK, showing a progress bar meanwhile, and returns the fetched channel to the calling activity.
 * A collect-icon tap removes the channel from both the list and CollectionManager.
 */
package com.calvora.video.ui.video.channel.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garroto.vmssdk.Controller.QueryController;
import com.garroto.vmssdk.Model.Channel;
import com.garroto.vmssdk.listener.QueryChannelInfoLisenter;
import com.garroto.vmssdk.util.SDKError;
import com.jess.arms.base.BaseApplication;
import com.umeng.analytics.MobclickAgent;
import com.calvora.base.util.ToastUtil;
import com.calvora.video.R;
import com.calvora.video.manager.CheckOnlineManager;
import com.calvora.video.manager.CheckVideotapeManager;
import com.calvora.video.manager.CollectionManager;
import com.calvora.video.utils.PreferencesUtils;
import com.calvora.video.utils.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChannelCollectionAdapter extends AbsChannelAdapter {


    /**
     * Holds the caller's list itself, as passed to setData; removals here change that list.
     */
    private List<Channel> mCollectionList;
    /**
     * Static, so every instance shares the value most recently passed to a constructor; it is
     * pushed into CheckOnlineManager before each live-view check.
     */
    private static int residueCount;
    /**
     * Hides the inherited protected field of the same name; the code in this class reads this one.
     */
    private boolean isFromPlayBack;

    public ChannelCollectionAdapter(int residueCount,boolean isFromPlayBack){
        ChannelCollectionAdapter.residueCount = residueCount;
        this.isFromPlayBack = isFromPlayBack;
    }

    /**
     * A null list is accepted; getItemCount replaces it with an empty list.
     */
    public void setData(List<Channel> collectionList) {
        mCollectionList = collectionList;
        notifyDataSetChanged();
    }

    class ViewHolder extends AbsChannelViewHolder {

        public ViewHolder(ViewGroup parent) {
            super(parent);
            // Every row here is a favourite, so the collect icon starts filled.
            mIvCollect.setImageResource(R.drawable.ic_collection);
        }

        @Override
        public void startVideo(final View view) {
            // Position comes from the tag set in onBindViewHolder, not from getAdapterPosition.
            int itemPosition = (int) itemView.getTag();
            final Channel collection   = mCollectionList.get(itemPosition);

            // Wraps the SDK's callback query in an Observable: an OK code with a non-null channel
            // emits it and completes, anything else fails with the code in the message. With no
            // subscribeOn, the query is started on the subscribing thread, and observeOn moves the
            // results to the main thread before they touch views.
            Observable.create(new ObservableOnSubscribe<Channel>() {
                @Override
                public void subscribe(final ObservableEmitter<Channel> emitter) throws Exception {
                    QueryController.querySingleChannelDetailInfo(collection.getPuid(), collection.getIndex(), new QueryChannelInfoLisenter() {
                        @Override
                        public void onChannel(int i, Channel channel) {
                            if(i == SDKError.OK.code() && channel != null){
                                emitter.onNext(channel);
                                emitter.onComplete();
                            }else{
                                emitter.onError(new Throwable("查询通道失败: " +i));
                            }
                        }
                    });
                }
            }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Channel>() {
                @Override
                public void onSubscribe(Disposable d) {
                    // Runs when subscribe is called, before the query starts, so the progress bar
                    // appears for the whole query.
                    mProgressBar.setVisibility(View.VISIBLE);
                }

                @Override
                public void onNext(Channel channel) {
                    mProgressBar.setVisibility(View.GONE);
                    startPlay(view,channel);
                }

                @Override
                public void onError(Throwable e) {
                    mProgressBar.setVisibility(View.GONE);
                    // The toast shows the Throwable's message; a failing code of 7 yields a
                    // message ending in ": 7".
                    ToastUtils.showToast(view.getContext(),e.getMessage());
                }

                @Override
                public void onComplete() {

                }
            });

        }

        /**
         * The start icon repeats startVideo's flow: query fresh details, then return them to the
         * activity.
         */
        @Override
        public void start(final View view) {
            int itemPosition = (int) itemView.getTag();
            final Channel collection   = mCollectionList.get(itemPosition);
            Observable.create(new ObservableOnSubscribe<Channel>() {
                @Override
                public void subscribe(final ObservableEmitter<Channel> emitter) throws Exception {
                    QueryController.querySingleChannelDetailInfo(collection.getPuid(), collection.getIndex(), new QueryChannelInfoLisenter() {
                        @Override
                        public void onChannel(int i, Channel channel) {
                            if(i == SDKError.OK.code() && channel != null){
                                emitter.onNext(channel);
                                emitter.onComplete();
                            }else{
                                emitter.onError(new Throwable("查询通道失败: " +i));
                            }
                        }
                    });
                }
            }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Channel>() {
                @Override
                public void onSubscribe(Disposable d) {
                    mProgressBar.setVisibility(View.VISIBLE);
                }

                @Override
                public void onNext(Channel channel) {
                    mProgressBar.setVisibility(View.GONE);
                    startPlay(view,channel);
                }

                @Override
                public void onError(Throwable e) {
                    mProgressBar.setVisibility(View.GONE);
                    ToastUtils.showToast(view.getContext(),e.getMessage());
                }

                @Override
                public void onComplete() {

                }
            });

        }

        @Override
        Channel getChannel() {
            // Uses getAdapterPosition rather than the tag; it returns -1 while the holder has no
            // current position, and get(-1) then throws.
            int itemPosition = getAdapterPosition();
            Channel  channel = mCollectionList.get(itemPosition);
            return channel;
        }

        @Override
        void onCollectClick(View view,Channel channel) {
            // notifyDataSetChanged rebinds every row; removing the last favourite makes
            // getItemCount report 1 and getItemViewType TYPE_EMPTY, so the placeholder appears.
            removeChannel(channel);
            CollectionManager.getInstance().unCollection(channel);
            ToastUtil.showShortToast("取消收藏成功");
            Map<String,Object> map = new HashMap<>();
            map.put("DeviceFavorite","取消收藏");
            MobclickAgent.onEventObject(view.getContext(), "videoClick",map);
        }

        private void removeChannel(Channel  channel){
            mCollectionList.remove(channel);
            notifyDataSetChanged();
        }

        /**
         * Overrides the base row tap: here it toggles selection instead of starting playback.
         */
        @Override
        public void onClick(View view) {
            Channel channel   = getChannel();
            if(!isFromPlayBack){//实况判断是否离线
                // Live view rejects channels whose online flag is not 1.
                if (channel.getOnlineFlag() != 1) {
                    ToastUtil.showShortToast("离线设备无法选择");
                    return;
                }
                CheckOnlineManager manager = CheckOnlineManager.getInstance();
                // The shared limit is set before each check so the manager applies it to the add
                // below.
                manager.setResidueCount(residueCount);
                if(manager.isChecked(channel)){

                    // The icon changes only when the manager reports success; a false return from
                    // removeCheckData or addCheck leaves it as it was.
                    if(manager.removeCheckData(channel))
                    mIvCheck.setImageResource(R.drawable.icon_check_none);
                }else{

                    if( manager.addCheck(channel))
                    mIvCheck.setImageResource(R.drawable.icon_check_press);
                }
            }else{
                // Playback rejects an offline channel only when the stored playback_source
                // preference is non-zero; with the default 0, offline channels can be selected.
                if(channel.getOnlineFlag() != 1&&PreferencesUtils.getInt(BaseApplication.getInstance(),"playback_source",0)!=0 ){
                    ToastUtil.showShortToast("离线设备无法选择");
                    return;
                }

                // Removal updates the icon regardless of outcome, while adding updates it only
                // when addCheckedChannel returns true.
                if(CheckVideotapeManager.getInstance().isChecked(channel)){
                    mIvCheck.setImageResource(R.drawable.icon_check_none);
                    CheckVideotapeManager.getInstance().removeCheckedChannel(channel);

                }else{

                   if( CheckVideotapeManager.getInstance().addCheckedChannel(channel))
                    mIvCheck.setImageResource(R.drawable.icon_check_press);
                }
            }


        }
    }

    @Override
    public int getItemViewType(int position) {
        // An empty list yields a single TYPE_EMPTY row, matching getItemCount's count of 1.
        if(mCollectionList.isEmpty()){
            return TYPE_EMPTY;
        }
        return TYPE_CHANNEL;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == TYPE_EMPTY) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.place_holder_collection, parent, false);
            TextView mTvEmptyHint   = inflate.findViewById(R.id.empty_text);
            // The placeholder text depends on whether CollectionManager reports that collection is
            // supported.
            if(CollectionManager.supportCollection){
                mTvEmptyHint.setText("暂无收藏信息");

            }else{
                mTvEmptyHint.setText("后台不支持收藏");
            }
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the
            // placeholder.
            return new RecyclerView.ViewHolder(inflate) {};


        }

        return new ViewHolder(parent);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The placeholder holder needs no binding and is skipped.
        if (holder instanceof ViewHolder) {
            ViewHolder holders = (ViewHolder) holder;
            // Stores the position for startVideo, start and getItemPosition, which read it back
            // from the tag.
            holders.itemView.setTag(position);
            holders.mTvName.setText(mCollectionList.get(position).getName());

            final Channel channel = mCollectionList.get(position);
            if (mCollectionList.get(position).getOnlineFlag() == 1) {
                // Model types 1, 2 and 3 pick an online icon; any other type sets none, so a
                // recycled row keeps its previous icon.
                switch (mCollectionList.get(position).getModelType()) {
                    case 1:
                        holders.mIvCamera.setImageResource(R.drawable.ballhead_camera_online);
                        break;
                    case 2:
                        holders.mIvCamera.setImageResource(R.drawable.infrared_camera_online);
                        break;

                    case 3:
                        holders.mIvCamera.setImageResource(R.drawable.long_camera_online);
                        break;


                }

                // The selected state of the name marks the channel as online; the offline branch
                // below clears it.
                holders.mTvName.setSelected(true);
            } else {
                switch (mCollectionList.get(position).getModelType()) {
                    case 1:
                        holders.mIvCamera.setImageResource(R.drawable.ballhead_camera_offline);
                        break;
                    case 2:
                        holders.mIvCamera.setImageResource(R.drawable.infrared_camera_offline);
                        break;

                    case 3:
                        holders.mIvCamera.setImageResource(R.drawable.long_camera_offline);
                        break;


                }

                holders.mTvName.setSelected(false);
            }


            holders.mIvCheck.setVisibility(View.VISIBLE);
            // The check icon mirrors the manager chosen by isFromPlayBack, so rows stay in step
            // with selections made elsewhere.
            if(!isFromPlayBack){

                CheckOnlineManager manager = CheckOnlineManager.getInstance();
                manager.setResidueCount(residueCount);
                if(manager.isChecked(channel)){
                    holders.mIvCheck.setImageResource(R.drawable.icon_check_press);
                }else{
                    holders.mIvCheck.setImageResource(R.drawable.icon_check_none);
                }
            }else{
                if(CheckVideotapeManager.getInstance().isChecked(channel)){
                    holders.mIvCheck.setImageResource(R.drawable.icon_check_press);
                }else{
                    holders.mIvCheck.setImageResource(R.drawable.icon_check_none);
                }
            }

            // Applies the shared activated-position state after the row's own data is bound.
            holders.onBindData(position);
        }


    }

    @Override
    public int getItemCount() {
        // Creates the list lazily so the empty checks here and in getItemViewType never meet null.
        if(mCollectionList == null){
            mCollectionList = new ArrayList<>();
        }

        // Empty list gives 1 for the placeholder; a list of 3 channels gives 3.
        return mCollectionList.isEmpty() ? 1 :mCollectionList.size();

    }

    public int getActivatedPosition(){
        return mActivatedPosition;
    }

    public void cancelActivatedItem(){
        // Keeps the old position so that row is rebound and drops its activated state after the
        // reset to -1.
        int tmp = mActivatedPosition;
        mActivatedPosition = -1;
        notifyItemChanged(tmp);
    }

}
