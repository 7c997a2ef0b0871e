package com.calvora.mpaas.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.calvora.base.entity.AppConfigureInfo;
import com.calvora.base.entity.UnreadMessageEvent;
import com.calvora.base.user.UserInfo;
import com.calvora.base.user.manager.UserInfoManager;
import com.calvora.base.util.ToastUtil;
import com.calvora.base.widget.AppTextView;
import com.calvora.base.widget.RoundImageView;
import com.calvora.mpaas.R;
import com.calvora.mpaas.di.component.DaggerMineComponent;
import com.calvora.mpaas.mvp.contract.MineContract;
import com.calvora.mpaas.mvp.presenter.MinePresenter;
import com.calvora.mpaas.mvp.ui.activity.AboutActivity;
import com.calvora.mpaas.mvp.ui.adapter.FunctionAdapter;
import com.calvora.mpaas.util.UnreadMessageHelper;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Profile tab: the avatar, name and organization of the current user, above a list of module
 * groups taken from the static config.
 */
public class MineFragment extends BaseFragment<MinePresenter> implements MineContract.View {

    @BindView(R.id.iv_head)
    RoundImageView ivHead;
    @BindView(R.id.tv_name)
    AppTextView tvName;
    @BindView(R.id.tv_introduce)
    AppTextView tvIntroduce;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private FunctionAdapter adapter;

    /**
     * Static and shared by every instance; setConfig must be called before initData.
     */
    private static AppConfigureInfo.PageListBean configInfo;

    private List<AppConfigureInfo.PageListBean.PartGroupsBean.ModuleGroupsBean> moduleGroups;

    public static MineFragment newInstance() {
        return new MineFragment();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerMineComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mine, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initContentView();
        initRecyclerView();

        UnreadMessageHelper.getInstance().startRefreshUnreadMessageCount(getActivity());
    }

    /**
     * Assumes the user info is already loaded. The default person icon is shown when the image
     * fails to load or its URL is null.
     */
    private void initContentView() {
        UserInfo userInfo = UserInfoManager.getInstance().getUserInfo();

        Glide.with(this)
             .load(userInfo.getUser_image())
             .error(R.drawable.icon_person).fallback(R.drawable.icon_person)
             .into(ivHead);

        tvName.setText(userInfo.getUser_name());
        tvIntroduce.setText(userInfo.getOrg_name());
    }

    private void initRecyclerView() {
        // Only the groups section is checked for null; a null module_groups list throws on size().
        if (configInfo.getPart_groups() == null ||
            configInfo.getPart_groups().getModule_groups().size() == 0) {
            return;
        }
        // Set only when the list is built, so the unread handler returns early while it is null.
        moduleGroups = configInfo.getPart_groups().getModule_groups();
        adapter = new FunctionAdapter(moduleGroups);
        adapter.setGroupType(configInfo.getPart_groups().getGroup_type());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
    }

    public void setConfig(AppConfigureInfo.PageListBean configInfo) {
        MineFragment.configInfo = configInfo;
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ToastUtil.showShortToast(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * The edit case is empty, so that click does nothing; about opens the About screen.
     */
    @OnClick({R.id.tv_edit, R.id.tv_about_us})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_edit:
                break;

            case R.id.tv_about_us:
                launchActivity(new Intent(getActivity(), AboutActivity.class));
                break;
        }
    }

    /**
     * Same update as in the function center: ids found in the message map get their counts set,
     * then the list redraws.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UnreadMessageEvent baseData) {
        if (moduleGroups == null || moduleGroups.size() == 0) {
            return;
        }

        for (AppConfigureInfo.PageListBean.PartGroupsBean.ModuleGroupsBean groups : moduleGroups) {
            if (groups == null || groups.getModules() == null) {
                continue;
            }
            for (AppConfigureInfo.PageListBean.PartGroupsBean.ModuleGroupsBean.ModulesBean modulesBean : groups.getModules()) {
                String serviceId = modulesBean.getId();
                if (baseData.getMessageMap().containsKey(serviceId)) {
                    Integer count = baseData.getMessageMap().get(serviceId);
                    modulesBean.setUnreadMsgCount(count);
                }
            }
        }

        adapter.notifyDataSetChanged();

    }

    @Override
    public void killMyself() {

    }
}
