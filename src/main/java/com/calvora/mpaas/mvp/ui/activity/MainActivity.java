/*
 * initData parses the JSON app config saved under "app_config", turns each page it can host into a
 * fragment with a tab, and shows the first. It then starts the update check and sets up push
 * according to BuildConfig.PUSH_MODEL. fragments and tabs are parallel lists indexed by tab
 * position, and currentIndex marks the shown one. Activity results, new intents and key events are
 * passed on only while the shown tab is an H5Fragment.
 */
package com.calvora.mpaas.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.calvora.base.config.AppConstants;
import com.calvora.base.entity.AppConfigureInfo;
import com.calvora.base.util.GsonUtils;
import com.calvora.base.util.SharePreferenceUtils;
import com.calvora.base.util.ToastUtil;
import com.calvora.base.util.UrlHelper;
import com.calvora.mpaas.BuildConfig;
import com.calvora.mpaas.R;
import com.calvora.mpaas.di.component.DaggerMainComponent;
import com.calvora.mpaas.mvp.contract.MainContract;
import com.calvora.mpaas.mvp.presenter.MainPresenter;
import com.calvora.mpaas.mvp.ui.fragment.FunctionCenterFragment;
import com.calvora.mpaas.mvp.ui.fragment.H5Fragment;
import com.calvora.mpaas.mvp.ui.fragment.MineFragment;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen: a tab for each page of the saved app config that it can host (the function
 * centre, "mine" and H5 pages), the update check and the push start.
 */
public class MainActivity extends BaseActivity<MainPresenter> implements MainContract.View {

    /**
     * Tab bar container; addTab appends one text view per hosted page.
     */
    private LinearLayout llTab;
    /**
     * Entry i here and entry i of tabs belong to the same page, since addTab appends to both
     * together.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<TextView> tabs = new ArrayList<>();
    /**
     * -1 means nothing is shown yet; showTab then has no previous fragment to hide, and the
     * forwarding methods find no page.
     */
    private int currentIndex = -1;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerMainComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        llTab = findViewById(R.id.ll_tab);
        // The empty default stands for no saved config; the null checks below cover a config that
        // does not parse or has no page list.
        AppConfigureInfo configInfo = GsonUtils.fromJson(SharePreferenceUtils.getString(this, "app_config", ""), AppConfigureInfo.class);
        if (configInfo != null && configInfo.getPage_list() != null) {
            // The order of page_list is the tab order.
            for (AppConfigureInfo.PageListBean page : configInfo.getPage_list()) {
                Fragment fragment = createPage(page);
                // Pages createPage cannot host get no tab, so indices count hosted pages only: a
                // list of H5, unknown and mine gives tabs 0 and 1.
                if (fragment != null) {
                    addTab(page.getPage_name(), fragment);
                }
            }
        }
        // With no hosted page no tab is shown and currentIndex stays -1.
        if (!fragments.isEmpty()) {
            showTab(0);
        }
        // The update check runs whether or not any tab was created.
        mPresenter.getAppUpdateInfo();
        // Only the PingGao mode uses savePingGaoInfo; any other value, a null one included since
        // equals then returns false, goes to initPush.
        if (AppConstants.PushModel.PingGao.equals(BuildConfig.PUSH_MODEL)) {
            mPresenter.savePingGaoInfo();
        } else {
            mPresenter.initPush();
        }
    }

    /**
     * The page's fragment, or null for a page the main screen does not host.
     */
    private Fragment createPage(AppConfigureInfo.PageListBean page) {
        // The H5 type is checked before page codes, so an H5 page becomes a web page even if its
        // code matches the function centre or mine.
        if (AppConstants.PageInfo.PAGE_TYPE_H5.equals(page.getPage_type())) {
            H5Fragment fragment = new H5Fragment();
            // Only the first leading slash is removed before joining with the server base URL:
            // "/a/b" becomes "a/b" and "//a" becomes "/a"; a null URL leaves the base URL alone.
            String path = page.getPage_url() == null ? "" : page.getPage_url().replaceFirst("^/", "");
            fragment.setWebUrl(UrlHelper.getServerBaseUrl(this) + path, page.getPage_name());
            return fragment;
        }
        if (AppConstants.PageInfo.PAGE_FUNCTION.equals(page.getPage_code())) {
            FunctionCenterFragment fragment = new FunctionCenterFragment();
            fragment.setConfig(page);
            return fragment;
        }
        if (AppConstants.PageInfo.PAGE_MINE.equals(page.getPage_code())) {
            MineFragment fragment = new MineFragment();
            fragment.setConfig(page);
            return fragment;
        }
        return null;
    }

    private void addTab(String name, Fragment fragment) {
        // The index is taken before the append so the click listener keeps this tab's position.
        int index = fragments.size();
        fragments.add(fragment);
        TextView tab = new TextView(this);
        tab.setText(name);
        tab.setGravity(Gravity.CENTER);
        tab.setTextSize(15);
        tab.setOnClickListener(v -> showTab(index));
        // Width 0 with weight 1 gives every tab an equal share of the bar.
        llTab.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        tabs.add(tab);
    }

    private void showTab(int index) {
        // Tapping the tab already shown does nothing.
        if (index == currentIndex) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentIndex >= 0) {
            transaction.hide(fragments.get(currentIndex));
        }
        Fragment fragment = fragments.get(index);
        // Fragments are added on first display and afterwards only shown or hidden, so a page
        // keeps its state between tab switches.
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.fl_content, fragment);
        }
        // The commit is synchronous so isAdded is already true on the next switch; currentIndex
        // changes only after it.
        transaction.commitNow();
        currentIndex = index;
        // Every tab is recoloured so only the shown one has the primary colour.
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).setTextColor(ContextCompat.getColor(this, i == index ? R.color.colorPrimary : R.color.color_999999));
        }
    }

    /**
     * The shown H5 page, which gets the activity's results, new intents and back key.
     */
    private H5Fragment currentH5Fragment() {
        // Any other shown page, or none at all, gives null and the callbacks skip forwarding.
        if (currentIndex >= 0 && fragments.get(currentIndex) instanceof H5Fragment) {
            return (H5Fragment) fragments.get(currentIndex);
        }
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        H5Fragment h5Fragment = currentH5Fragment();
        if (h5Fragment != null) {
            h5Fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        H5Fragment h5Fragment = currentH5Fragment();
        if (h5Fragment != null) {
            h5Fragment.activityOnNewIntent(intent);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        H5Fragment h5Fragment = currentH5Fragment();
        // When the page does not take the key, the activity handles it as usual.
        if (h5Fragment != null && h5Fragment.onKeyDown(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public Activity getActivity() {
        return this;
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
