/*
 * Base RecyclerView adapter for channel rows, with an inner abstract holder that inflates the
 * monitor-channel row, binds its views through ButterKnife and routes taps. Tapping the row or the
 * start icon asks the subclass for the row's Channel and hands it back to the calling activity as
 * its result, closing that activity. Tapping the collect icon toggles the channel's favourite
 * state through CollectionManager. mActivatedPosition, shared by all holders of one adapter, marks
 * the row whose menu is open; showMenu and hideMenu slide that menu in or out and shift the main
 * content sideways by 120 dp.
 */
package com.calvora.video.ui.video.channel.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garroto.vmssdk.Model.Channel;
import com.umeng.analytics.MobclickAgent;
import com.calvora.base.util.ToastUtil;
import com.calvora.video.R;
import com.calvora.video.R2;
import com.calvora.video.manager.CollectionManager;
import com.calvora.video.utils.ScreenUtils;

import java.util.HashMap;
import java.util.Map;

public abstract class AbsChannelAdapter extends RecyclerView.Adapter {

    /**
     * View type codes returned by subclasses from getItemViewType; TYPE_EMPTY marks a placeholder
     * row.
     */
    final static int TYPE_NODE = 2;
    final static int TYPE_CHANNEL = 1;
    final static int TYPE_EMPTY = -1;

    protected boolean   isFromPlayBack;
    /**
     * -1 means no row is activated; onBindData compares it with each bound position.
     */
    int mActivatedPosition = -1;

    /**
     * Inner, not static, so holders read the enclosing adapter's mActivatedPosition.
     */
    public abstract class AbsChannelViewHolder extends RecyclerView
            .ViewHolder implements View.OnClickListener {

        @BindView(R2.id.ll_monitor_channel)
        LinearLayout mLlMonitorChannel;
        @BindView(R2.id.rl_main)
        RelativeLayout mRlMain;
        @BindView(R2.id.iv_camera)
        ImageView mIvCamera;
        @BindView(R2.id.iv_check)
        @Nullable
        ImageView mIvCheck;
        @BindView(R2.id.tv_name)
        TextView mTvName;
        @BindView(R2.id.progressBar)
        ProgressBar mProgressBar;
        @BindView(R2.id.iv_collect)
        ImageView mIvCollect;
        @BindView(R2.id.iv_start)
        ImageView mIvStart;
        @BindView(R2.id.ll_menu)
        LinearLayout mLlMenu;
        @BindView(R2.id.line)
        View line;

        AbsChannelViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext())
                                                .inflate(R.layout.list_item_monitor_channel, parent, false));
            ButterKnife.bind(this, itemView);
            // A tap anywhere on the row goes to onClick, which subclasses may override.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            startVideo(view);
        }

        public void startVideo(View view){
            startPlay(view,getChannel());
        }


        @OnClick(R2.id.iv_collect)
        public void collection(View view){
            onCollectClick(view,getChannel());
        }

        @OnClick(R2.id.iv_start)
        public void start(View view){
            startPlay(view,getChannel());
        }

        /**
         * Each subclass supplies the Channel for the row this holder currently shows.
         */
        abstract Channel getChannel();


        void onBindData(int position) {
            // A recycled holder may still carry the fill-after translation from showMenu, so it is
            // cleared before the row is reused.
            mRlMain.clearAnimation();
            if (mActivatedPosition == position) {
                this.itemView.setActivated(true);
                this.mLlMenu.setVisibility(View.VISIBLE);
            } else {
                this.itemView.setActivated(false);
                this.mLlMenu.setVisibility(View.VISIBLE);
            }
        }

        protected void showMenu() {
                itemView.setActivated(true);
                mLlMenu.startAnimation(AnimationUtils.loadAnimation(mLlMenu.getContext(), R.anim.translate_right_in));
                mLlMenu.setVisibility(View.VISIBLE);
                // Slides the main content from 0 to 120 dp left over 300 ms; setFillAfter keeps it
                // shifted after the animation ends, which is why onBindData clears it.
                TranslateAnimation translateAnim = new TranslateAnimation(0, -ScreenUtils.dp2px(120), 0, 0);
                translateAnim.setDuration(300);
                translateAnim.setFillAfter(true);
                mRlMain.startAnimation(translateAnim);
        }

        void hideMenu() {
                itemView.setActivated(false);
                mLlMenu.startAnimation(AnimationUtils.loadAnimation(mLlMenu.getContext(), R.anim.translate_right_out));
                // Hidden immediately after the slide-out animation is started on it.
                mLlMenu.setVisibility(View.GONE);
                TranslateAnimation translateAnim = new TranslateAnimation(-ScreenUtils.dp2px(120), 0, 0, 0);
                translateAnim.setDuration(300);
                translateAnim.setFillAfter(true);
                mRlMain.startAnimation(translateAnim);
        }


        /**
         * Reads the current state from CollectionManager and flips it: sets the channel's
         * favourite flag to 0 or 1, swaps the icon, updates the manager, shows a toast and logs a
         * "videoClick" analytics event whose DeviceFavorite value records the direction.
         */
        void onCollectClick(View view,Channel channel) {
            if (CollectionManager.getInstance().isCollection(channel)) {
                channel.setIsFavorite(0);
                mIvCollect.setImageResource(R.drawable.ic_uncollection);
                CollectionManager.getInstance().unCollection(channel);
                ToastUtil.showShortToast("取消收藏成功");
                Map<String,Object> map = new HashMap<>();
                map.put("DeviceFavorite","取消收藏");
                MobclickAgent.onEventObject(view.getContext(), "videoClick",map);
            } else {
                channel.setIsFavorite(1);
                mIvCollect.setImageResource(R.drawable.ic_collection);
                CollectionManager.getInstance().colloection(channel);
                ToastUtil.showShortToast("收藏成功");
                Map<String,Object> map = new HashMap<>();
                map.put("DeviceFavorite","收藏");
                MobclickAgent.onEventObject(view.getContext(), "videoClick",map);

            }
        }

        void startPlay(View view,Channel channel) {
            // The view's context must be an Activity or the cast throws; the chosen channel goes
            // back under "extra_channel" with RESULT_OK and the activity closes.
            Activity activity = (Activity) view.getContext();
            Intent result  = new Intent();
            result.putExtra("extra_channel", channel);
            activity.setResult(Activity.RESULT_OK,result);
            activity.finish();
        }

        /**
         * Reads the position stored as the item tag by onBindViewHolder; an unset tag unboxes null
         * and throws.
         */
        int getItemPosition(){
            return (Integer) itemView.getTag();
        }
    }
}
