/*
 * Lets a web page read an NFC card and returns the card's id to the screen that opened this one.
 * initData creates the card helper, and onResume and onPause open and close it in step with the
 * visible lifetime. Each new intent is asked for an id. The first non-empty id finishes the screen
 * with RESULT_OK, and the page's callBackMethod is passed back with it. Dagger wiring, toasts and
 * navigation follow the framework's MVP view contract.
 */
package com.calvora.mpaas.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.calvora.base.util.ToastUtil;
import com.calvora.base.widget.AppTextView;
import com.calvora.mpaas.R;
import com.calvora.mpaas.di.component.DaggerNfcComponent;
import com.calvora.mpaas.mvp.contract.NfcContract;
import com.calvora.mpaas.mvp.presenter.NfcPresenter;
import com.calvora.mpaas.util.NFCCardUtil;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Reads an NFC card for a page: the card touched while the screen is open is returned with the
 * page's "callBackMethod" and the card id as "result".
 */
public class NfcActivity extends BaseActivity<NfcPresenter> implements NfcContract.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_back)
    RelativeLayout rlBack;
    @BindView(R.id.toolbar_title)
    AppTextView toolbarTitle;

    /**
     * Created in initData and used from onResume on, so onResume depends on initData having run
     * first; otherwise this is still null there.
     */
    private NFCCardUtil nfcCardUtil;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerNfcComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_nfc;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        toolbarTitle.setText(R.string.nfc_title);
        nfcCardUtil = new NFCCardUtil(this);
        nfcCardUtil.initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with close in onPause, so the helper is active only while the screen is in the
        // foreground.
        nfcCardUtil.open();
    }

    @Override
    protected void onPause() {
        super.onPause();
        nfcCardUtil.close();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // An intent that yields an empty or null id is ignored, and the screen stays open waiting
        // for another card.
        String id = nfcCardUtil.getId(intent);
        if (!TextUtils.isEmpty(id)) {
            Intent result = new Intent();
            // Echoes the caller's own callBackMethod extra, which is null if the caller sent none,
            // so the receiver knows which page callback gets the result.
            result.putExtra("callBackMethod", getIntent().getStringExtra("callBackMethod"));
            result.putExtra("result", id);
            setResult(RESULT_OK, result);
            finish();
        }
    }

    /**
     * Leaving through the toolbar back button sets no result, so the caller gets the default
     * canceled result.
     */
    @OnClick(R.id.toolbar_back)
    public void onViewClicked(View view) {
        finish();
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
