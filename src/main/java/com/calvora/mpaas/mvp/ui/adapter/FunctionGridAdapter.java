package com.calvora.mpaas.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.squareup.picasso.Picasso;
import com.calvora.base.entity.AppConfigureInfo;
import com.calvora.mpaas.R;
import com.calvora.mpaas.util.GlideUrlUtils;

import java.util.List;

public class FunctionGridAdapter extends BaseQuickAdapter<AppConfigureInfo.PageListBean.PartGroupsBean.ModuleGroupsBean.ModulesBean, BaseViewHolder> {
    public FunctionGridAdapter(final List<AppConfigureInfo.PageListBean.PartGroupsBean.ModuleGroupsBean.ModulesBean> modules) {
        super(R.layout.item_function_gride, modules);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, AppConfigureInfo.PageListBean.PartGroupsBean.ModuleGroupsBean.ModulesBean modulesBean) {
        baseViewHolder.setText(R.id.tv_name, modulesBean.getTitle());
        ImageView imageView = baseViewHolder.getView(R.id.iv_icon);
        TextView unReadMessageTV = baseViewHolder.getView(R.id.tv_unread_message);
        unReadMessageTV.setText(modulesBean.getUnreadMsgCount() > 99 ? "···" : modulesBean.getUnreadMsgCount() + "");
        unReadMessageTV.setVisibility(modulesBean.getUnreadMsgCount() == 0 ? View.INVISIBLE : View.VISIBLE);
        if (iconStatus.equals("1")) {
            String img = modulesBean.getIcon();
            if (img.contains("http")) {
                Picasso.get().load(modulesBean.getIcon()).into(imageView);
            }else {
                GlideUrl glideUrl = GlideUrlUtils.getGlideUrl(getContext(), modulesBean.getIcon());
                Glide.with(getContext()).load(glideUrl).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
            }
            imageView.setVisibility(View.VISIBLE);

        } else {
            imageView.setVisibility(View.GONE);
        }
    }


    private String iconStatus;

    public void setIconStatus(String iconStatus) {
        this.iconStatus = iconStatus;
    }


}
