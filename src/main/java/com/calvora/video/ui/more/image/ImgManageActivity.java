package com.calvora.video.ui.more.image;

import android.content.ContentUris;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calvora.base.arouter.RouterPath;
import com.calvora.video.R;
import com.calvora.video.base.USSBaseViewActivity;
import com.calvora.video.widget.TitleBar;
import com.calvora.video.widget.recyclerview.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's snapshots and recordings in a grid. A tap shows one in the device's viewer; "edit" or
 * a long press turns on checking, and delete removes the checked files after a confirmation.
 */
@Route(path = RouterPath.VMS.VMS_PHOTO_VIDEO)
public class ImgManageActivity extends USSBaseViewActivity<ImgManagePresenter> implements ImgManageContract.View {

    private final List<VideoThumbImage> mImages = new ArrayList<>();
    private ImgManageAdapter mAdapter;
    private TitleBar mTitleBar;
    private TextView mTvDelete;
    private boolean mEditing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_manage);
        mTitleBar = findViewById(R.id.titleBar);
        mTvDelete = findViewById(R.id.tv_delete);
        RecyclerView rvImage = findViewById(R.id.rv_image);
        rvImage.setLayoutManager(new GridLayoutManager(this, 3));
        mAdapter = new ImgManageAdapter(this, mImages);
        rvImage.setAdapter(mAdapter);
        mAdapter.setOnImageItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                showMedia(mImages.get(position));
            }

            @Override
            public void onItemLongClick(View view, int position) {
                setEditing(true);
            }
        });
        mTitleBar.setMenuTitle(getString(R.string.video_edit));
        mTitleBar.setOnNavViewClickListener(v -> finish());
        mTitleBar.setOnRightViewClickListener(v -> setEditing(!mEditing));
        mTvDelete.setOnClickListener(v -> getPresenter().deleteImagesData(mImages));
        getPresenter().loadImagesData();
    }

    @Override
    protected ImgManagePresenter createPresenter() {
        return new ImgManagePresenter(this, this);
    }

    /**
     * Opens a snapshot or recording in the device's viewer, by its media-store row.
     */
    private void showMedia(VideoThumbImage image) {
        boolean video = image.getMimeType().contains("video");
        Uri uri = ContentUris.withAppendedId(video ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                : MediaStore.Images.Media.EXTERNAL_CONTENT_URI, image.getId());
        startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(uri, image.getMimeType())
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
    }

    private void setEditing(boolean editing) {
        mEditing = editing;
        if (!editing) {
            for (VideoThumbImage image : mImages) {
                image.setSelected(false);
            }
            mAdapter.setCount(0);
        }
        mAdapter.setShowCheck(editing);
        mAdapter.notifyItemRangeChanged(0, mAdapter.getItemCount(), ImgManageAdapter.ITEM_CHECKBOX);
        mTitleBar.setMenuTitle(getString(editing ? R.string.video_cancel : R.string.video_edit));
        mTvDelete.setVisibility(editing ? View.VISIBLE : View.GONE);
        showImagesCount();
    }

    @Override
    public void showImages(List<VideoThumbImage> images) {
        mImages.clear();
        mImages.addAll(images);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showImagesCount() {
        mTvDelete.setText(getString(R.string.video_delete_count, mAdapter.getCount()));
    }

    @Override
    public void deleteImages() {
        mAdapter.setCount(0);
        mAdapter.notifyDataSetChanged();
        showImagesCount();
    }

    @Override
    public void updateImages(List<VideoThumbImage> images) {
        showImages(images);
    }
}
