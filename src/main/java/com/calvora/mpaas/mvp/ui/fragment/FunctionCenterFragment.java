package com.calvora.mpaas.mvp.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.LogUtils;
import com.jess.arms.utils.Preconditions;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.calvora.base.entity.AppConfigureInfo;
import com.calvora.base.entity.UnreadMessageEvent;
import com.calvora.base.util.DialogUtil;
import com.calvora.base.util.GsonUtils;
import com.calvora.base.util.ToastUtil;
import com.calvora.base.widget.AppTextView;
import com.calvora.mpaas.R;
import com.calvora.mpaas.di.component.DaggerFunctionCenterComponent;
import com.calvora.mpaas.mvp.contract.FunctionCenterContract;
import com.calvora.mpaas.mvp.presenter.FunctionCenterPresenter;
import com.calvora.mpaas.mvp.ui.adapter.BannerImageAdapter;
import com.calvora.mpaas.mvp.ui.adapter.FunctionAdapter;
import com.calvora.mpaas.photo.GlideEngine;
import com.calvora.mpaas.util.FileUpdateUtil;
import com.calvora.mpaas.util.JumpHelper;
import com.calvora.mpaas.util.UnreadMessageHelper;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.util.BannerUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Function center tab: a header (search bar plus image carousel) above a list of module groups,
 * all taken from the static config set through setConfig.
 */
public class FunctionCenterFragment extends BaseFragment<FunctionCenterPresenter> implements FunctionCenterContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @Inject
    RecyclerView.LayoutManager mLayoutManager;

    private View bannerView;
    private Banner banner;
    private RectangleIndicator indicator;

    private FunctionAdapter adapter;

    /**
     * Static, so every instance shares the last config passed to setConfig; setConfig must run
     * before initData, which reads it without a null check.
     */
    private static AppConfigureInfo.PageListBean configInfo;

    /**
     * Stays null when the config has no module groups; the unread-count handler treats null as
     * nothing to update.
     */
    private List<AppConfigureInfo.PageListBean.PartGroupsBean.ModuleGroupsBean> moduleGroups;

    public static FunctionCenterFragment newInstance() {
        return new FunctionCenterFragment();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerFunctionCenterComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_function_center, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The header view must be inflated first, because initBannerView fills the banner inside
        // it and initRecyclerView adds it as the list header.
        initHeadBanner();

        // With no gallery configured the carousel is never given an adapter, but the header is
        // still inflated and added.
        if (configInfo.getPart_gallery() != null) {
            initBannerView();
        }
        initRecyclerView();

        UnreadMessageHelper.getInstance().startRefreshUnreadMessageCount(getActivity());
    }

    private void initHeadBanner() {
        // Inflated with a null parent, so it is built here and attached only when the adapter adds
        // it as a header.
        bannerView = getActivity().getLayoutInflater().inflate(R.layout.head_banner, null);
        banner = bannerView.findViewById(R.id.banner);
        indicator = bannerView.findViewById(R.id.indicator);

        // A missing gallery or a height of 0 leaves the header layout at its inflated sizes, and
        // the search box is not wired.
        if (configInfo.getPart_gallery() == null || configInfo.getPart_gallery().getHeight() == 0) {
            return;
        }

        // With no search config the search view is shrunk to 0 by 0 and hidden, and the banner
        // takes only the gallery height.
        if (configInfo.getPart_search() == null) {
            View searchView = bannerView.findViewById(R.id.searchView);
            ViewGroup.LayoutParams scp = searchView.getLayoutParams();
            scp.height = 0;
            scp.width = 0;
            searchView.setLayoutParams(scp);
            searchView.setVisibility(View.INVISIBLE);

            // 调整最外部banner高度
            ViewGroup.LayoutParams lp = banner.getLayoutParams();
            lp.height = ArmsUtils.dip2px(getActivity(), configInfo.getPart_gallery().getHeight());
            banner.setLayoutParams(lp);
        } else {
            // 调整最外部banner高度
            ViewGroup.LayoutParams lp = banner.getLayoutParams();
            // The extra 48 is added in raw pixels, not dp, on top of the converted gallery height.
            // For example, a height of 150 at density 2 gives 300 + 48 = 348 px.
            lp.height = ArmsUtils.dip2px(getActivity(), configInfo.getPart_gallery().getHeight()) + 48;
            banner.setLayoutParams(lp);

            // 搜索文本
            AppTextView tvSearch = bannerView.findViewById(R.id.tv_searchText);
            tvSearch.setText(configInfo.getPart_search().getPlaceholder());
            View contentView = bannerView.findViewById(R.id.contentView);
            contentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LogUtils.debugInfo("搜索");
                    JumpHelper.jumpFromLinkInfo("2", "/mg-mobile-fe/park-one-click-search/synthesis/search","");
                }
            });

            // 相机
            ImageView ivCamera = bannerView.findViewById(R.id.iv_cameraImage);
            // Unboxed straight into a boolean, so a null camera flag in the config throws here.
            boolean hasCamera = configInfo.getPart_search().getCamera();
            if (hasCamera) {
                ivCamera.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LogUtils.debugInfo("相机");
                        showSheet();
                    }
                });
            } else {
                ivCamera.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Position 0 opens the camera and position 1 opens the album; any other position, such as
     * cancel, does nothing.
     */
    private void showSheet(){
        ArrayList<String> data = new ArrayList<>();
        data.add("拍照");
        data.add("本地图片");
        DialogUtil.showBottomChoicePop(getActivity(), data, "取消", 0, position -> {
            switch (position) {
                case 0:
                    startTakePhoto();
                    break;
                case 1:
                    startPickAlbum();
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * 选择图片路径传入搜索页面
     * @param result
     */
    private void startJumpToSearchH5(ArrayList<LocalMedia> result,Boolean fromCamera){
        // Only the first item is used. An empty result or a non-image MIME type ends the method
        // without navigating.
        if (result.size() < 1) {
            return ;
        }
        LocalMedia localMedia = result.get(0);
        String type = localMedia.getMimeType();
        if (null == type || !type.startsWith("image/")) {
            return;
        }
        String filePath = H5Fragment.getFinalFilePath(localMedia);
        String base64ImgStr = H5Fragment.convertBase64(filePath,localMedia.getMimeType());
        // 压缩生成的文件删除
        if (localMedia.isCompressed()) FileUpdateUtil.deleteFile(filePath);
        // The image is passed as a Base64 string, and pictureFrom tells the search page whether it
        // came from the camera or the album.
        JumpHelper.jumpFromLinkInfo("2", "/mg-mobile-fe/park-one-click-search/graph/search?getImgFun=getSendImage&pictureFrom=" + (fromCamera ? "photo" : "album"),"",base64ImgStr);
    }

    /**
     * 拍照
     */
    private void startTakePhoto() {
        PictureSelector.create(getActivity())
                .openCamera(SelectMimeType.ofImage())
                .setSandboxFileEngine(new H5Fragment.MeSandboxFileEngine())
                .setCompressEngine(new H5Fragment.ImageFileCompressEngine())
                .isOriginalControl(false)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        LogUtils.debugInfo("拍照返回内容=="+ GsonUtils.toJson(result));
                        startJumpToSearchH5(result,true);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }


    private void startPickAlbum() {
        PictureSelector.create(getActivity())
                .openGallery(SelectMimeType.ofImage())
                .setMaxSelectNum(1)
                .setSelectionMode(SelectModeConfig.SINGLE)
                .isMaxSelectEnabledMask(true)
                .setRecyclerAnimationMode(1)
                .isGif(false)
                .isDirectReturnSingle(true)
                .setImageEngine(GlideEngine.createGlideEngine())
                .setCompressEngine(new H5Fragment.ImageFileCompressEngine())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        LogUtils.debugInfo("选择相册返回内容=="+ GsonUtils.toJson(result));
                        startJumpToSearchH5(result,false);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    private void initRecyclerView(){
        // getPart_groups() is dereferenced without a check, so the config must always include a
        // groups section.
        moduleGroups = configInfo.getPart_groups().getModule_groups();
        if (moduleGroups == null) {
            return;
        }

        adapter = new FunctionAdapter(moduleGroups);
        adapter.setGroupType(configInfo.getPart_groups().getGroup_type());
        
        // The header is added even when the gallery is absent or the carousel has no images.
        adapter.addHeaderView(bannerView);
        ArmsUtils.configRecyclerView(recyclerView, mLayoutManager);
        recyclerView.setAdapter(adapter);
    }

    private void initBannerView(){
        List<AppConfigureInfo.PageListBean.PartGalleryBean.ImagesBean> images = configInfo.getPart_gallery().getImages();
        // A null or empty image list leaves the banner without an adapter.
        if (images != null && images.size()>0) {
            BannerImageAdapter adapter = new BannerImageAdapter(images);
            banner.setAdapter(adapter)
                    .addBannerLifecycleObserver(this)
                    .setIndicator(indicator,false)
                    .setIndicatorNormalColor(ArmsUtils.getColor(getActivity(), R.color.color_f1f1f1))
                    .setIndicatorSelectedColor(ArmsUtils.getColor(getActivity(), R.color.color_5584FF))
                    .setIndicatorSelectedWidth(BannerUtils.dp2px(16))
                    .setIndicatorNormalWidth(BannerUtils.dp2px(16))
                    .setLoopTime(configInfo.getPart_gallery().getStay_time() * 1000)
                    .setOnBannerListener((data, position) -> {
                        AppConfigureInfo.PageListBean.PartGalleryBean.ImagesBean itemData = (AppConfigureInfo.PageListBean.PartGalleryBean.ImagesBean) data;
                        JumpHelper.jumpFromLinkInfo(itemData.getLink_type(), itemData.getLink_url(),itemData.getTitle());
                    });

            // A single image hides the indicator, since there is nothing to page between.
            indicator.setVisibility(images.size() == 1 ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Writes the shared static field, so it affects every instance of this fragment.
     */
    public void setConfig(AppConfigureInfo.PageListBean configInfo) {
        FunctionCenterFragment.configInfo = configInfo;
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
    public void setData(Object data) {
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public Context getContext() {
        return getActivity();
    }

    /**
     * Copies unread counts onto modules whose id appears in the event map, then redraws the list.
     * Modules not in the map keep their previous count.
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

        // adapter is set together with moduleGroups, so the early return above keeps this line
        // from running with a null adapter.
        adapter.notifyDataSetChanged();

    }

    @Override
    public void killMyself() {

    }
}
