package com.calvora.mpaas.mvp.ui.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.jess.arms.base.BaseApplication;
import com.squareup.picasso.Picasso;
import com.calvora.base.entity.AppConfigureInfo;
import com.calvora.mpaas.util.GlideUrlUtils;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * Banner图片适配器
 */
public class BannerImageAdapter extends BannerAdapter<AppConfigureInfo.PageListBean.PartGalleryBean.ImagesBean, ImageHolder> {

    public BannerImageAdapter(List<AppConfigureInfo.PageListBean.PartGalleryBean.ImagesBean> mDatas) {
        super(mDatas);
    }

    //更新数据
    public void updateData(List<AppConfigureInfo.PageListBean.PartGalleryBean.ImagesBean> mData) {
        mDatas.clear();
        mDatas.addAll(mData);
        notifyDataSetChanged();
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        imageView.setLayoutParams(layoutParams);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ImageHolder(imageView);
    }

    @Override
    public void onBindView(ImageHolder holder, AppConfigureInfo.PageListBean.PartGalleryBean.ImagesBean imageBean, int position, int size) {
        String img = imageBean.getImage_url();
        // 完整网络地址用Picasso加载，否则拼接成GlideUrl用Glide加载
        if (img.contains("http")) {
            Picasso.get().load(imageBean.getImage_url()).into(holder.imageView);
        }else {
            GlideUrl glideUrl = GlideUrlUtils.getGlideUrl(BaseApplication.getInstance(), imageBean.getImage_url());
            Glide.with(BaseApplication.getInstance()).load(glideUrl).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.imageView);
        }

    }

}
