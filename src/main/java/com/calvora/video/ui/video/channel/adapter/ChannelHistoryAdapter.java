/*
 * Binds each PlayBean row of a channel list, showing the channel name, a camera icon chosen by
 * model type and online state, a selection checkmark and a favorite toggle. The mode set through
 * setData decides which singleton holds the selection: CheckOnlineManager for live view or
 * CheckVideotapeManager for playback. A row click toggles selection in that manager, and a click
 * on the favorite icon toggles the channel through CollectionManager. Call setData before rows are
 * bound, because both the binding and the click handlers read its fields.
 */
package com.calvora.video.ui.video.channel.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garroto.vmssdk.Model.Channel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jess.arms.base.BaseApplication;
import com.calvora.base.util.ToastUtil;
import com.calvora.video.R;
import com.calvora.video.helper.PlayBean;
import com.calvora.video.manager.CheckOnlineManager;
import com.calvora.video.manager.CheckVideotapeManager;
import com.calvora.video.manager.CollectionManager;
import com.calvora.video.utils.PreferencesUtils;

import java.util.List;

public class ChannelHistoryAdapter extends BaseQuickAdapter<PlayBean, BaseViewHolder> {

    /**
     * Static, so every instance of this adapter shares one value, and a setData call on any
     * instance changes it for all of them. It is handed to CheckOnlineManager before each
     * live-mode check.
     */
    private static int residueCount;
    /**
     * Defaults to false, so live mode applies until setData says otherwise.
     */
    private boolean isFromPlayBack;


    public ChannelHistoryAdapter(int layoutResId, List<PlayBean> selectedList) {
        super(layoutResId, selectedList);
    }

    /**
     * The click listeners read both fields when the click happens, not when the row is bound, so a
     * later call also changes how rows that are already bound respond.
     */
    public void setData(int residueCount, boolean isFromPlayBack) {
        this.residueCount = residueCount;
        this.isFromPlayBack = isFromPlayBack;
    }


    @Override
    protected void convert(BaseViewHolder helper, PlayBean item) {
        TextView tv_info = helper.getView(R.id.tv_name);
        ImageView iv_camera = helper.getView(R.id.iv_camera);
        ImageView iv_check = helper.getView(R.id.iv_check);

        // The checkmark is always visible and only its image shows the selection state.
        tv_info.setText(item.getChannel().getName());
        iv_check.setVisibility(View.VISIBLE);

        if (!isFromPlayBack) {
            CheckOnlineManager manager = CheckOnlineManager.getInstance();
            // Refreshes the manager's residue count before the query, so it always sees this
            // adapter's latest value.
            manager.setResidueCount(this.residueCount);
            if (manager.isChecked(item.getChannel())) {
                iv_check.setImageResource(R.drawable.icon_check_press);
            } else {
                iv_check.setImageResource(R.drawable.icon_check_none);
            }
        } else {
            CheckVideotapeManager manager = CheckVideotapeManager.getInstance();
            if (manager.isChecked(item.getChannel())) {
                iv_check.setImageResource(R.drawable.icon_check_press);
            } else {
                iv_check.setImageResource(R.drawable.icon_check_none);
            }
        }


        RelativeLayout ll_content = helper.getView(R.id.channel_content_layout);
        ll_content.setOnClickListener(view -> {
            Channel channel = item.getChannel();
            int onlineFlag = channel.getOnlineFlag();
            if (!isFromPlayBack) {
                // In live mode any flag other than 1 counts as offline and is rejected before the
                // manager is touched.
                if (onlineFlag != 1) {
                    ToastUtil.showShortToast("离线设备无法选择");
                    return;
                }
                CheckOnlineManager manager = CheckOnlineManager.getInstance();
                manager.setResidueCount(this.residueCount);
                if (manager.isChecked(channel)) {
                    // The icon changes only when the manager reports success, so a refused add or
                    // remove leaves the shown state matching the manager.
                    if (manager.removeCheckData(channel)) {
                        iv_check.setImageResource(R.drawable.icon_check_none);
                    }
                } else {
                    if (manager.addCheck(channel)) {
                        iv_check.setImageResource(R.drawable.icon_check_press);
                    }
                }
            } else {
                // In playback mode an offline channel is blocked only when the stored
                // "playback_source" preference is nonzero. For example, onlineFlag 0 with the
                // preference unset (default 0) passes and can be selected.
                if (onlineFlag != 1 && PreferencesUtils.getInt(BaseApplication.getInstance(), "playback_source", 0) != 0) {
                    ToastUtil.showShortToast("离线设备无法选择");
                    return;
                }
                CheckVideotapeManager manager = CheckVideotapeManager.getInstance();
                if (manager.isChecked(channel)) {
                    // Unlike live mode, the icon is cleared before the removal and does not depend
                    // on any result.
                    iv_check.setImageResource(R.drawable.icon_check_none);
                    manager.removeCheckedChannel(channel);
                } else {
                    if (manager.addCheckedChannel(channel)) {
                        iv_check.setImageResource(R.drawable.icon_check_press);
                    }
                }

            }
        });


        ImageView iv_collect = helper.getView(R.id.iv_collect);
        LinearLayout ll_menu = helper.getView(R.id.ll_menu);
        // Shows or hides the whole menu for every row from one static flag, while the favorite
        // click listener below is still attached either way.
        if (CollectionManager.supportCollection) {
            ll_menu.setVisibility(View.VISIBLE);
        } else {
            ll_menu.setVisibility(View.GONE);
        }
        if (CollectionManager.getInstance().isCollection(item.getChannel())) {
            iv_collect.setImageResource(R.drawable.ic_collection);
        } else {
            iv_collect.setImageResource(R.drawable.ic_uncollection);
        }
        iv_collect.setOnClickListener(view -> {
            //判断是否收藏
            if (CollectionManager.getInstance().isCollection(item.getChannel())) {
                // Sets the channel's own favorite flag before the manager call, so the model and
                // the manager agree.
                item.getChannel().setIsFavorite(0);
                iv_collect.setImageResource(R.drawable.ic_uncollection);
                CollectionManager.getInstance().unCollection(item.getChannel());
                ToastUtil.showShortToast("取消收藏成功");
            } else {
                item.getChannel().setIsFavorite(1);
                iv_collect.setImageResource(R.drawable.ic_collection);
                CollectionManager.getInstance().colloection(item.getChannel());
                ToastUtil.showShortToast("收藏成功");
            }
        });

        // 通道状态 0:离线,1:在线
        if (item.getChannel().getOnlineFlag() == 1) {
            // Model types 1 to 3 pick a drawable. Type 0 and any other value set no image here.
            switch (item.getChannel().getModelType()) {
                case 0:
                    // ResID为空
                    break;
                case 1:
                    iv_camera.setImageResource(R.drawable.ballhead_camera_online);
                    break;
                case 2:
                    iv_camera.setImageResource(R.drawable.infrared_camera_online);
                    break;
                case 3:
                    iv_camera.setImageResource(R.drawable.long_camera_online);
                    break;
                default:
                    break;
            }
            // The name's selected state follows the online flag: true when the flag is 1, false
            // otherwise.
            tv_info.setSelected(true);

        } else {

            switch (item.getChannel().getModelType()) {
                case 0:
                    // ResID为空
                    break;
                case 1:
                    iv_camera.setImageResource(R.drawable.ballhead_camera_offline);
                    break;
                case 2:
                    iv_camera.setImageResource(R.drawable.infrared_camera_offline);
                    break;
                case 3:
                    iv_camera.setImageResource(R.drawable.long_camera_offline);
                    break;
                default:
                    break;
            }

            tv_info.setSelected(false);

        }
    }


}
