/*
 * initData creates the single H5Fragment, configures it from the launching intent and attaches it
 * synchronously, so h5Fragment is set before any result, new intent or key event arrives. The
 * forwarding methods all depend on that field, and key events fall back to the default handling
 * only when the page declines them.
 */
package com.calvora.mpaas.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calvora.base.util.ToastUtil;
import com.calvora.mpaas.R;
import com.calvora.mpaas.di.component.DaggerH5PageComponent;
import com.calvora.mpaas.mvp.contract.H5PageContract;
import com.calvora.mpaas.mvp.presenter.H5PagePresenter;
import com.calvora.mpaas.mvp.ui.fragment.H5Fragment;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

/**
 * An H5 sub-page: an H5Fragment on the extras "url" and "title", "from" (opened from a push) and
 * "sendImage" (a picture the page asks for); the activity's results, new intents and back key go
 * to the page.
 */
public class H5PageActivity extends BaseActivity<H5PagePresenter> implements H5PageContract.View {

    private H5Fragment h5Fragment;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerH5PageComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_h5_page;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // A new fragment is created on every initData and replaces the field.
        h5Fragment = new H5Fragment();
        // Missing extras arrive as null and are passed on unchanged.
        h5Fragment.setWebUrl(getIntent().getStringExtra("url"), getIntent().getStringExtra("title"));
        // Without a "from" extra the page is treated as not opened from a push.
        h5Fragment.setFromPush(getIntent().getBooleanExtra("from", false));
        h5Fragment.setSendImage(getIntent().getStringExtra("sendImage"));
        // commitNow adds the fragment into fl_content before initData returns, instead of at some
        // later point.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_content, h5Fragment).commitNow();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result reaching the activity is also passed to the page, whatever its request
        // code.
        h5Fragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // onNewIntent does not replace getIntent(), so the page must read the new intent from this
        // argument.
        h5Fragment.activityOnNewIntent(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // True means the page took the key, so the activity's default handling, such as closing on
        // back, is skipped.
        if (h5Fragment.onKeyDown(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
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
