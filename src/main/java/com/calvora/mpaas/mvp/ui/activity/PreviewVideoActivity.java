/*
 * Plays one video from the url and title extras in a JZVideo standard player. It releases every
 * player when paused and lets the player handle the back key before the activity does.
 */
package com.calvora.mpaas.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calvora.base.util.ToastUtil;
import com.calvora.mpaas.R;
import com.calvora.mpaas.di.component.DaggerPreviewVideoComponent;
import com.calvora.mpaas.mvp.contract.PreviewVideoContract;
import com.calvora.mpaas.mvp.presenter.PreviewVideoPresenter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import butterknife.BindView;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

/**
 * Plays a page's video: the extras "url" and "title".
 */
public class PreviewVideoActivity extends BaseActivity<PreviewVideoPresenter> implements PreviewVideoContract.View {

    @BindView(R.id.jz_video)
    JzvdStd jzvdStd;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerPreviewVideoComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_preview_video;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The extras go to the player as they arrive, and a missing extra is passed as null.
        jzvdStd.setUp(getIntent().getStringExtra("url"), getIntent().getStringExtra("title"));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing all players on pause stops playback as soon as the screen leaves the
        // foreground, instead of waiting for it to be destroyed.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // When Jzvd.backPress returns true, the player has used the key itself, so the activity
        // stays open; only otherwise does back close it.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ToastUtil.showShortToast(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }
}
