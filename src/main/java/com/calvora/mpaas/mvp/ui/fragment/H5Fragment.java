/*
 * Hosts a web page in an AgentWeb view and acts as its native bridge: the page posts JSON commands
 * to a JsInteraction object registered as both android and Android, and the fragment answers by
 * calling a named JavaScript function, usually with a JSON string. setWebUrl has to run before the
 * view is created, because initWebView uses webUrl to set cookies and to load the page. Some
 * commands are handled here, such as toolbar styling, back handling, camera and album picking, NFC
 * and keyboard height. Others go to the injected H5Presenter, whose results come back through the
 * contract View methods such as uploadLocationInfo and uploadPlatform. Callback names that arrive
 * before their result is ready are held in fields such as codeScanCallBackMethod, backMethod and
 * keyboardHeightCallBackMethod until the matching event fires.
 */
package com.calvora.mpaas.mvp.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.net.http.SslError;
import android.nfc.NfcAdapter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.garroto.vmssdk.Controller.SessionController;
import com.bumptech.glide.Glide;
import com.jess.arms.base.BaseApplication;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.journal.LogWriter;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DataHelper;
import com.jess.arms.utils.DeviceUtils;
import com.jess.arms.utils.LogUtils;
import com.jess.arms.utils.Preconditions;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebConfig;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.luck.lib.camerax.CameraImageEngine;
import com.luck.lib.camerax.SimpleCameraX;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.engine.UriToFileTransformEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnCameraInterceptListener;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.utils.DateUtils;
import com.luck.picture.lib.utils.SandboxTransformUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.calvora.base.config.FilePath;
import com.calvora.base.entity.NetState;
import com.calvora.base.user.UserInfo;
import com.calvora.base.user.manager.UserInfoManager;
import com.calvora.base.util.AppUtils;
import com.calvora.base.util.GsonUtils;
import com.calvora.base.util.LoadingUtil;
import com.calvora.base.util.SharePreferenceUtils;
import com.calvora.base.util.ToastUtil;
import com.calvora.base.util.UrlHelper;
import com.calvora.base.widget.AppTextView;
import com.calvora.mpaas.R;
import com.calvora.mpaas.control.UIController;
import com.calvora.mpaas.di.component.DaggerH5Component;
import com.calvora.mpaas.entity.ImagesH5Bean;
import com.calvora.mpaas.entity.JsResultBean;
import com.calvora.mpaas.entity.LocationBean;
import com.calvora.mpaas.entity.PlatformInfo;
import com.calvora.mpaas.entity.UploadFileH5Bean;
import com.calvora.mpaas.mvp.contract.H5Contract;
import com.calvora.mpaas.mvp.presenter.H5Presenter;
import com.calvora.mpaas.mvp.ui.activity.H5PageActivity;
import com.calvora.mpaas.mvp.ui.activity.LoginActivity;
import com.calvora.mpaas.mvp.ui.activity.MainActivity;
import com.calvora.mpaas.photo.GlideEngine;
import com.calvora.mpaas.util.BitmapUtil;
import com.calvora.mpaas.util.FileUpdateUtil;
import com.calvora.mpaas.util.HeightProvider;
import com.calvora.mpaas.util.MusicUtil;
import com.calvora.mpaas.util.NFCCardUtil;
import com.calvora.mpaas.util.UnreadMessageHelper;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;
import top.zibin.luban.OnRenameListener;

/**
 * Contract View for H5Presenter. The toolbar widgets are ButterKnife bindings into fragment_h5,
 * and the presenter, error handler and permission helper are filled in by the Dagger component
 * built in setupFragmentComponent.
 */
public class H5Fragment extends BaseFragment<H5Presenter> implements H5Contract.View {
    @BindView(R.id.toolbar_back)
    RelativeLayout rlBack;
    @BindView(R.id.iv_right_icon)
    ImageView ivRightIcon;
    @BindView(R.id.status)
    View status;
    @BindView(R.id.toolbar_title)
    AppTextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    RxPermissions mRxPermissions;


    private int selectModel;
    protected AgentWeb mAgentWeb;
    /**
     * Result buffers owned by startConvertSend. Each conversion resets all three to null, and its
     * observer creates them lazily on the first image or video, so a null list means the current
     * selection had no item of that kind.
     */
    private ArrayList<String> selectImagePath;
    private ArrayList<String> selectVideoPath;
    private ArrayList<String> selectVideoFramePath;
    private WebView mAgentWebView;
    /**
     * Name of the JavaScript function that receives tag ids read during background scanning.
     * openNfcFunction fixes it to getNFCResult, and activityOnNewIntent calls it.
     */
    private String nfcCallBackMethod;
    /**
     * Set only when the page enables background scanning through nfc version 1, and cleared when
     * the page turns NFC off. While it is set, onResume opens it and onPause closes it, so
     * scanning follows the fragment's foreground state.
     */
    private NFCCardUtil mNfcCardUtil;
    /**
     * Path given by setSendImage. The getSendImage command returns it to the page as the single
     * entry of an imgSrc list.
     */
    private String sendImage;

    /**
     * Request codes checked in onActivityResult. A VIDEO_RECORDED result is dropped there, a scan
     * result goes to codeScanCallBackMethod, and an NFC result names its own callback in the
     * intent extras.
     */
    public final static int REQUEST_CODE_NFC = 993;
    public final static int REQUEST_CODE_SCAN = 994;
    public final static int VIDEO_RECORDED = 995;
    /**
     * JavaScript function the page wants called in place of native back handling. It is taken from
     * the first left button of a navigationConfig message and reset to empty when no left buttons
     * are sent. While it is empty, the toolbar back button and the back key handle closing
     * natively.
     */
    private String backMethod = "";
    /**
     * Stored by the qrcodeScan command before the scan starts, and read when the REQUEST_CODE_SCAN
     * result comes back. A later scan request overwrites it.
     */
    private String codeScanCallBackMethod;
    /**
     * Holds the last positive height reported by HeightProvider. It stays zero until the keyboard
     * has opened once, and until then openAndroidKeyboard defers its answer.
     */
    private int keyBoardHeight = 0;//记录键盘的高度
    /**
     * A pending openAndroidKeyboard callback. It is cleared after one delivery, so each request
     * gets the height once.
     */
    private String keyboardHeightCallBackMethod;//打开键盘的回调标识
    /**
     * Fixed function name called with no argument on every close report from HeightProvider.
     */
    private String keyboardHeightCloseMethod = "onCloseAndroidKeyboard";//关闭键盘的回调标识
    /**
     * When this is set and the host is the only activity left, closing the page first starts
     * MainActivity or LoginActivity, depending on login state, so another screen remains after the
     * finish.
     */
    private boolean isFromPush;

    /**
     * Returns a fragment with no URL or title. setWebUrl must be called before the view is
     * created, because initWebView loads whatever webUrl holds at that moment.
     */
    public static Fragment newInstance() {
        return new H5Fragment();
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Builds the H5 component from the app-wide component, passes this fragment as the
        // contract View, and injects mPresenter and the fields marked with Inject.
        DaggerH5Component
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initWebView casts the created view to LinearLayout to parent the AgentWeb view, so the
        // root of this layout has to be a LinearLayout.
        return inflater.inflate(R.layout.fragment_h5, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Watches keyboard height on the host activity. A positive height means the keyboard
        // opened, and zero or less means it closed.
        HeightProvider heightProvider = new HeightProvider(getActivity()).init();
        heightProvider.setHeightListener(keyBoardHeight -> {
            // Example: the page asked openAndroidKeyboard with callback cb before any height was
            // known. The next report of 820 stores 820, calls cb with the text 820, and clears the
            // pending name so later opens do not repeat the call.
            if (keyBoardHeight > 0) {
                this.keyBoardHeight = keyBoardHeight;
                if (!TextUtils.isEmpty(keyboardHeightCallBackMethod)) {
                    uploadParam2Web(keyboardHeightCallBackMethod, String.valueOf(this.keyBoardHeight));
                    keyboardHeightCallBackMethod = "";
                }
            } else {
                //关闭键盘
                uploadParam2Web(keyboardHeightCloseMethod);
            }
        });
        // Inside MainActivity the back and close icons are hidden with INVISIBLE, which keeps
        // their space in the toolbar. Other hosts show both icons.
        rlBack.setVisibility(getActivity() instanceof MainActivity ? View.INVISIBLE : View.VISIBLE);
        ivRightIcon.setVisibility(getActivity() instanceof MainActivity ? View.INVISIBLE : View.VISIBLE);
        // Shows the title given to setWebUrl. A navigationConfig message from the page can replace
        // it later.
        toolbarTitle.setText(title);
        // The close icon always finishes the host activity and never consults backMethod, unlike
        // the toolbar back button.
        ivRightIcon.setOnClickListener(v -> {
            // 判断如果只存在当前activity的话， 需要更新activity
            if (AppManager.getAppManager().getActivityList().size() == 1 && isFromPush) {
                if (UserInfoManager.getInstance().isLogin()) {
                    AppUtils.startActivity(MainActivity.class);
                } else {
                    ToastUtil.showShortToast("登陆信息失效，请重新登陆");
                    AppUtils.startActivity(LoginActivity.class);
                }
            }
            getActivity().finish();
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void showMessage(String message) {
        // Rejects a null message before a short toast is shown.
        Preconditions.checkNotNull(message);
        ToastUtil.showShortToast(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    @Override
    public void onResume() {
        // Reopens background NFC scanning when the fragment returns to the foreground. A null
        // reader means scanning was never enabled or has been turned off.
        if (null != mNfcCardUtil) {
            mNfcCardUtil.open();
        }
        LogUtils.debugInfo("H5Fragment-onResume");
        super.onResume();
    }

    @Override
    public void onPause() {
        // Stops background scanning while paused. onResume reopens the same reader.
        if (null != mNfcCardUtil) {
            mNfcCardUtil.close();
        }
        LogUtils.debugInfo("H5Fragment-onResume");
        super.onPause();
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

    /**
     * Handles an intent passed in from outside. Only the NDEF, TECH and TAG discovery actions are
     * used, and only while a background reader exists. The id read from the tag is sent to
     * nfcCallBackMethod as a JSON object whose result field holds the id.
     */
    public void activityOnNewIntent(Intent intent) {
        String action = intent.getAction();
        if (action != null && mNfcCardUtil != null && (action.equals(NfcAdapter.ACTION_NDEF_DISCOVERED) || action.equals(NfcAdapter.ACTION_TECH_DISCOVERED) || action.equals(NfcAdapter.ACTION_TAG_DISCOVERED))) {
            String result = mNfcCardUtil.getId(intent);
            LogUtils.debugInfo("后台扫描到NFC卡ID为:" + result);
            if (nfcCallBackMethod != null || result != null) {
                Map<String, Object> mapParam = new HashMap<>();
                mapParam.put("result", result);
                mAgentWeb.getJsAccessEntrace().quickCallJs(nfcCallBackMethod, GsonUtils.toJson(mapParam));
            }
        }
    }

    @Override
    public void onDestroy() {
        // Destroys the AgentWeb view before the fragment itself. The reference is null if the view
        // was never built.
        if (null != mAgentWeb) {
            mAgentWeb.destroy();
        }
        super.onDestroy();
        LogUtils.debugInfo("H5Fragment-onDestroy");
    }

    private String webUrl;
    private String title;

    /**
     * Stores the address and the toolbar title. The call has to come before onViewCreated, since
     * initWebView sets cookies for webUrl and loads it. A later call changes only what
     * onHiddenChanged reloads.
     */
    public void setWebUrl(String url, String title) {
        LogUtils.debugInfo("url加载路径==" + url);
        this.webUrl = url;
        this.title = title;
    }

    public void setFromPush(boolean isFromPush) {
        this.isFromPush = isFromPush;
    }

    public void setSendImage(String imagePath) {
        this.sendImage = imagePath;
    }

    /**
     * View half of the getLocation command. It packs the coordinates into a LocationBean and sends
     * it as JSON to the callback name the page gave.
     */
    @Override
    public void uploadLocationInfo(String callBack, double latitude, double longitude) {
        LogUtils.debugInfo("获取到的地址信息" + longitude + "=" + latitude);
        LocationBean locationBean = new LocationBean();
        locationBean.setLatitude(latitude);
        locationBean.setLongitude(longitude);
        uploadParam2Web(callBack, GsonUtils.toJson(locationBean));
    }

    /**
     * Sends the platform details as JSON to the callback that the platformConfig command carried.
     */
    @Override
    public void uploadPlatform(String callBack, PlatformInfo platformInfo) {
        uploadParam2Web(callBack, GsonUtils.toJson(platformInfo));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The WebView is built here rather than in initData because it needs the created view as
        // its parent.
        initWebView(view);
    }

    private void initWebView(View view) {
        // go(null) completes setup without loading anything. The real URL is loaded at the end of
        // this method, after the user agent, cookies and cache mode are in place, so the first
        // request already carries them.
        mAgentWeb = AgentWeb.with(this)//传入Activity or Fragment
                .setAgentWebParent((LinearLayout) view, new LinearLayout.LayoutParams(-1, -1))//传入AgentWeb 的父控件
                .useDefaultIndicator()
                .setMainFrameErrorView(R.layout.agentweb_error_page, R.id.rl_refresh)
                .setAgentWebUIController(new UIController(getActivity()))
                .setWebViewClient(mWebViewClient)
                .setWebChromeClient(mWebChromeClient)
                .createAgentWeb()
                .ready()
                .go(null);
        if (mAgentWeb != null) {
            // Two separate bridge objects of the same class are exposed, so the page can call
            // action on either android or Android.
            mAgentWeb.getJsInterfaceHolder().addJavaObject("android", new JsInteraction());
            mAgentWeb.getJsInterfaceHolder().addJavaObject("Android", new JsInteraction());
        }

        mAgentWebView = mAgentWeb.getWebCreator().getWebView();
        mAgentWebView.setOverScrollMode(WebView.OVER_SCROLL_NEVER);
        // A fixed suffix is appended to the WebView's default user agent, so every request from
        // this view carries it.
        String userAgent = mAgentWebView.getSettings().getUserAgentString();
        userAgent += "/mpaas_android/mpaas/h5client.example/version_1.0.0";
        mAgentWebView.getSettings().setUserAgentString(userAgent);

        // The user name and code cookies are set only when a user record exists and the fragment
        // is attached. The cookies below are set on every load.
        if (UserInfoManager.getInstance().getUserInfo() != null && getActivity() != null) {
            AgentWebConfig.syncCookie(webUrl, "username=" + UserInfoManager.getInstance().getUserInfo().getUser_name());
            AgentWebConfig.syncCookie(webUrl, "usercode=" + UserInfoManager.getInstance().getUserInfo().getUser_code());
        }
        // A network_config of 0 sends isouter=1. Any other value, including the default of 1 when
        // the key is missing, sends an empty isouter value.
        String outFlag = SharePreferenceUtils.getInt(getActivity(), "network_config", 1) == 0 ? "1" : "";
        AgentWebConfig.syncCookie(webUrl, "isouter=" + outFlag);
        AgentWebConfig.syncCookie(webUrl, "AccessUnisH5Client=android");
        AgentWebConfig.syncCookie(webUrl, "hzAppVersion=" + DeviceUtils.getVersionName(getActivity()));

        WebSettings settings = mAgentWebView.getSettings();
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        String appCachePath = DataHelper.getCacheFilePath(getActivity());
        LogUtils.debugInfo("H5缓存路径" + appCachePath);
        settings.setAllowFileAccess(true);

        // After an offline login, cached pages are used first and the network is used only on a
        // cache miss. Online, the WebView follows the server's cache headers.
        if (UserInfoManager.getInstance().isOfflineLogin()) {
            settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            LogUtils.debugInfo("离线模式，若本地有缓存，使用缓存加载H5页面");
        } else {
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);
            LogUtils.debugInfo("在线模式，若本地有缓存，根据cache-control加载H5页面");
        }
        mAgentWeb.getWebCreator().getWebView().loadUrl(webUrl);
    }

    /**
     * Field initialisers run before onViewCreated, so both clients exist when initWebView hands
     * them to the AgentWeb builder.
     */
    private WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            LogUtils.debugInfo("拦截到的url =" + url);
            // Every navigation starts as not loaded. Only a navigationConfig message from the new
            // page sets the flag again, and onHiddenChanged reloads the page while it stays false.
            isLoadSuccess = false;
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            return super.shouldInterceptRequest(view, request);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }

        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            // 证书无效时拒绝加载
            sslErrorHandler.cancel();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Returning false lets the WebView load every link itself, so link navigation stays
            // inside this view.
            return false;
        }
    };

    private WebChromeClient mWebChromeClient = new WebChromeClient() {

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }

        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            // Copies page console output into the debug log, then keeps the default handling.
            LogUtils.debugInfo("webLog=" + consoleMessage.message());
            return super.onConsoleMessage(consoleMessage);
        }
    };

    /**
     * Calls a global page function by name with no arguments, and writes each call to the
     * LogWriter log. Before the AgentWeb view exists the call does nothing.
     */
    public void uploadParam2Web(String methodoneName) {
        LogWriter.writeLog("lsc", "执行了h5的方法无参---" + methodoneName);
        if (mAgentWeb != null)
            mAgentWeb.getJsAccessEntrace().quickCallJs(methodoneName);

    }

    /**
     * Same as the no-argument form, but passes params as the single argument. Callers pass JSON
     * text or a number as text, such as a keyboard height of 820.
     */
    public void uploadParam2Web(String methodoneName, String params) {
        LogWriter.writeLog("lsc", "执行了h5的方法有参方法---" + methodoneName + "参数为:" + params);
        if (mAgentWeb != null)
            mAgentWeb.getJsAccessEntrace().quickCallJs(methodoneName, params);
    }

    /**
     * Colours the status strip on every call. An empty or null title keeps the current toolbar
     * text.
     */
    private void setToolBarColorAndTitle(int color, String title) {
        status.setBackgroundColor(color);
        if (TextUtils.isEmpty(title)) return;
        toolbarTitle.setText(title);
    }

    @OnClick({R.id.toolbar_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                if (!TextUtils.isEmpty(backMethod)) {
                    uploadParam2Web(backMethod);
                } else {
                    // 判断如果只存在当前activity的话， 需要更新activity
                    if (AppManager.getAppManager().getActivityList().size() == 1 && isFromPush) {
                        if (UserInfoManager.getInstance().isLogin()) {
                            AppUtils.startActivity(MainActivity.class);
                        } else {
                            ToastUtil.showShortToast("登陆信息失效，请重新登陆");
                            AppUtils.startActivity(LoginActivity.class);
                        }
                    }
                    getActivity().finish();
                }
                break;
            default:
                break;
        }

    }

    //二维码扫描与NFC的结果回调
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results, missing data and recorded-video results stop here, so only scan and
        // NFC results reach the callbacks below.
        if (resultCode != Activity.RESULT_OK || data == null || requestCode == VIDEO_RECORDED) {
            return;
        }
        if (requestCode == REQUEST_CODE_SCAN) {
            // The scanned text from the codedContent extra is sent as the result field of a JSON
            // object. Nothing is sent if the page gave no callback name.
            if (data != null && !TextUtils.isEmpty(codeScanCallBackMethod)) {
                String result = data.getStringExtra("codedContent");
                LogUtils.debugLongInfo("获取到二维码信息为： " + result);
                Map<String, Object> mapParam = new HashMap<>();
                mapParam.put("result", result);
                mAgentWeb.getJsAccessEntrace().quickCallJs(codeScanCallBackMethod, GsonUtils.toJson(mapParam));
            }
        } else if (requestCode == REQUEST_CODE_NFC) {
            // An NFC result names its callback in its own extras instead of using a field of this
            // fragment.
            String callback = data.getStringExtra("callBackMethod");
            String result1 = data.getStringExtra("result");
            if (callback != null || result1 != null) {
                Map<String, Object> mapParam = new HashMap<>();
                mapParam.put("result", result1);
                mAgentWeb.getJsAccessEntrace().quickCallJs(callback, GsonUtils.toJson(mapParam));
            }
        }
    }

    /**
     * Not a Fragment override, so the host activity has to forward key events here. It returns
     * true only for the first back press (repeat count 0), marking it as handled. Every other key
     * and every repeat returns false.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            // In MainActivity the page's back handler wins if one is registered. Otherwise the
            // activity's normal back handling runs.
            if (getActivity() instanceof MainActivity) {
                if (!TextUtils.isEmpty(backMethod)) {
                    uploadParam2Web(backMethod);
                } else {
                    getActivity().onBackPressed();
                }
            } else {
                if (!TextUtils.isEmpty(backMethod)) {
                    uploadParam2Web(backMethod);
                } else {
                    // Unlike the toolbar back button, this path finishes the activity only in the
                    // push case with one activity left. Otherwise it runs the activity's normal
                    // back handling.
                    if (AppManager.getAppManager().getActivityList().size() == 1 && isFromPush) {
                        if (UserInfoManager.getInstance().isLogin()) {
                            AppUtils.startActivity(MainActivity.class);
                        } else {
                            ToastUtil.showShortToast("登陆信息失效，请重新登陆");
                            AppUtils.startActivity(LoginActivity.class);
                        }
                        getActivity().finish();
                    } else {
                        getActivity().onBackPressed();
                    }
                }
            }
            return true;
        }
        return false;
    }

    /**
     * 设置是否显示顶部导航栏
     */
    private void setNavigationShow(JsResultBean.JsResultData jsResultData) {
        // The toolbar and the status strip are never shown together: hiding the toolbar makes the
        // strip visible in its place.
        if (jsResultData.isShow()) {
            toolbar.setVisibility(View.VISIBLE);
            status.setVisibility(View.GONE);
        } else {
            toolbar.setVisibility(View.GONE);
            status.setVisibility(View.VISIBLE);
        }
    }

    /**
     * True once the current page has sent navigationConfig. It is written on the JavaScript bridge
     * thread and in onPageStarted, and read in onHiddenChanged.
     */
    private boolean isLoadSuccess = false;

    /**
     * 设置顶部导航栏  暂不处理服务端是否返回值  默认不为空
     */
    private void setNavigationStyle(JsResultBean.JsResultData jsResultData) {
        // A hidden navigation bar behaves like navigationShow with show set to false. The title
        // colour and name are used only when the bar is visible.
        if (jsResultData.isHidden()) {
            toolbar.setVisibility(View.GONE);
            status.setVisibility(View.VISIBLE);
        } else {
            toolbar.setVisibility(View.VISIBLE);
            status.setVisibility(View.GONE);
            String color = jsResultData.getTitle().getColor();
            // Colours shorter than seven characters fall back to white: #FFF becomes #FFFFFF,
            // while #1A73E8 is parsed as given. A string of seven or more characters that
            // Color.parseColor cannot read makes it throw.
            if (color.length() < 7) color = "#FFFFFF";
            setToolBarColorAndTitle(Color.parseColor(color), jsResultData.getTitle().getName());
        }

        // Only the first left button's action becomes backMethod. With no left buttons the back
        // button is hidden and native back handling applies again.
        if (jsResultData.getLeftButtons() != null && jsResultData.getLeftButtons().size() > 0) {
            backMethod = jsResultData.getLeftButtons().get(0).getAction();
            rlBack.setVisibility(View.VISIBLE);
        } else {
            backMethod = "";
            rlBack.setVisibility(View.GONE);
        }
    }

    /**
     * 拍照或者拍视频
     */
    private void startTakePhotoAndVideo(String callback) {
        // The camera is opened with the image type, but MeOnCameraInterceptListener ignores the
        // requested mode and takes it from takePhotoAndVedio, which openAlums sets just before
        // this call.
        PictureSelector.create(getActivity())
                .openCamera(SelectMimeType.ofImage())
                .setCameraInterceptListener(new MeOnCameraInterceptListener())
                .setSandboxFileEngine(new MeSandboxFileEngine())
                .setCompressEngine(new ImageFileCompressEngine())
                .isOriginalControl(false)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        LogUtils.debugInfo("拍照返回内容==" + GsonUtils.toJson(result));
                        // Captured media go through the same conversion as album picks, so the
                        // page receives the same ImagesH5Bean shape from either source.
                        startConvertSend(result, callback);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * Read later by MeOnCameraInterceptListener when the camera opens, so it has to be set before
     * startTakePhotoAndVideo runs.
     */
    private int takePhotoAndVedio = 0;//0:图片和视频，1:只拍照，2:只拍视频

    private void startPickAlbum(JsResultBean.JsResultData jsResultData, String callback) {
        int maxCount = jsResultData.getMaxSelectCount();
        // A limit of zero or less shows a toast and opens nothing. A limit of 1 uses single mode,
        // which with isDirectReturnSingle returns on the first tap. A limit of 3 allows up to
        // three items in multiple mode.
        if (maxCount <= 0) {
            ToastUtil.showShortToast("已达到最大选择数量");
            return;
        }
        int selectMode = 0;

        if (maxCount == 1)
            selectMode = SelectModeConfig.SINGLE;
        else
            selectMode = SelectModeConfig.MULTIPLE;
        // Images only, no GIFs. Items beyond the limit are masked, and ImageFileCompressEngine
        // compresses the picks before onResult receives them.
        PictureSelector.create(getActivity())
                .openGallery(SelectMimeType.ofImage())
                .setMaxSelectNum(maxCount)
                .setSelectionMode(selectMode)
                .isMaxSelectEnabledMask(true)
                .setRecyclerAnimationMode(1)
                .isGif(false)
                .isDirectReturnSingle(true)//设置单张时立即返回
                .setImageEngine(GlideEngine.createGlideEngine())
                .setCompressEngine(new ImageFileCompressEngine())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        LogUtils.debugInfo("选择相册返回内容==" + GsonUtils.toJson(result));
                        startConvertSend(result, callback);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * 播放视频
     */
    private void startPlayVideo(String url, String msg) {
        mPresenter.startPlayVideo(url, msg);
    }

    /**
     * 二维码扫描
     * isAlbum  是否打开相册
     */
    private void startQuickMark(boolean isAlbum) {
        mPresenter.startQuickMark(isAlbum);
    }

    /**
     * 开启NFC功能
     */
    private void openNfcFunction(int nfcVersion, boolean nfcisOpen, boolean nfcisBackgroundScaning, String callback) {
        // Version 0 hands the page's callback to the presenter. Version 1 with NFC on and
        // background scanning on creates and opens a reader whose reads reach getNFCResult through
        // activityOnNewIntent. Version 1 with NFC on and background scanning off uses the
        // presenter like version 0. With NFC off it closes and drops the reader. Any other version
        // does nothing.
        if (nfcVersion == 0) {
            mPresenter.startNFCFunction(callback);
        }
        if (nfcVersion == 1) {
            if (nfcisOpen) {
                if (nfcisBackgroundScaning) {
                    this.nfcCallBackMethod = "getNFCResult";
                    mNfcCardUtil = new NFCCardUtil(getActivity());
                    mNfcCardUtil.initData();
                    mNfcCardUtil.open();
                } else {
                    mPresenter.startNFCFunction(callback);
                }
            } else {
                if (mNfcCardUtil != null) {
                    mNfcCardUtil.close();
                    mNfcCardUtil = null;
                }
            }

        }
    }

    /**
     * 开启音乐播放 type = 1  签到提示音
     */
    private void palyMusicWithType(int type) {
        // Only type 1 plays a sound. Any other value is ignored.
        if (type == 1)
            MusicUtil.getInstance(getActivity()).playMP3(R.raw.signinok);
    }

    /*
     * 发送内容
     * */
    private void sendImage(String callback) {
        // Sends the setSendImage path as the only entry of imgSrc, matching the shape that
        // startConvertSend uses for images.
        ImagesH5Bean imagesH5Bean = new ImagesH5Bean();
        ArrayList<String> images = new ArrayList<>();
        images.add(sendImage);
        imagesH5Bean.setImgSrc(images);
        mAgentWeb.getJsAccessEntrace().quickCallJs(callback, GsonUtils.toJson(imagesH5Bean));
    }

    /**
     * 拍照or选择相册
     */
    private void openAlums(JsResultBean.JsResultData jsResultData, String callback) {
        // The flags are checked in order: mustTakePhotoAndVideo wins over mustTakePhoto, which
        // wins over mustTakeVideo. With none of them set, the album picker opens with the page's
        // selection limit.
        if (jsResultData.isMustTakePhotoAndVideo()) {
            takePhotoAndVedio = 0;
            startTakePhotoAndVideo(callback);
        } else if (jsResultData.isMustTakePhoto()) {
            takePhotoAndVedio = 1;
            startTakePhotoAndVideo(callback);
        } else if (jsResultData.isMustTakeVideo()) {
            takePhotoAndVedio = 2;
            startTakePhotoAndVideo(callback);
        } else {
            startPickAlbum(jsResultData, callback);
        }
    }

    /**
     * 自定义压缩
     */
    public static class ImageFileCompressEngine implements CompressFileEngine {

        @Override
        public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
            // ignoreBy(100) leaves files under 100 KB uncompressed. Luban reports each source
            // separately through the listener below.
            Luban.with(context).load(source).ignoreBy(100)
                    .setRenameListener(new OnRenameListener() {
                        @Override
                        public String rename(String filePath) {
                            // Keeps the source extension, or uses .jpg when the path has no dot.
                            // For /x/IMG_1.png the name comes from DateUtils.getCreateFileName
                            // with the CMP_ prefix, followed by .png.
                            int indexOf = filePath.lastIndexOf(".");
                            String postfix = indexOf != -1 ? filePath.substring(indexOf) : ".jpg";
                            return DateUtils.getCreateFileName("CMP_") + postfix;
                        }
                    }).filter(new CompressionPredicate() {
                        @Override
                        public boolean apply(String path) {
                            // Local image paths are always compressed. Anything else is compressed
                            // unless it is a GIF.
                            if (PictureMimeType.isUrlHasImage(path) && !PictureMimeType.isHasHttp(path)) {
                                return true;
                            }
                            return !PictureMimeType.isUrlHasGif(path);
                        }
                    }).setCompressListener(new OnNewCompressListener() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(String source, File compressFile) {
                            if (call != null) {
                                call.onCallback(source, compressFile.getAbsolutePath());
                            }
                        }

                        @Override
                        public void onError(String source, Throwable e) {
                            if (call != null) {
                                // On failure the source is reported with a null path, so that item
                                // gets no compressed file and later code falls back to its real
                                // path when isCompressed is false.
                                call.onCallback(source, null);
                            }
                        }
                    }).launch();
        }
    }

    /**
     * 自定义沙盒文件处理engine
     */
    public static class MeSandboxFileEngine implements UriToFileTransformEngine {

        @Override
        public void onUriToFileAsyncTransform(Context context, String srcPath, String mineType, OnKeyValueResultCallbackListener call) {
            if (call != null) {
                // Copies the picked file into the app sandbox and reports the copy's path against
                // srcPath. With a null listener nothing is copied.
                call.onCallback(srcPath, SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType));
                LogUtils.debugInfo("onUriToFileAsyncTransform,srcPath:" + srcPath + ",mineType:" + mineType);
            }
        }
    }


    /**
     * 自定义拍照或者拍视频
     */
    private class MeOnCameraInterceptListener implements OnCameraInterceptListener {
        @Override
        public void openCamera(Fragment fragment, int cameraMode, int requestCode) {
            SimpleCameraX camera = SimpleCameraX.of();
            // The mode comes from takePhotoAndVedio: 0 allows all, 1 images, 2 video. Any other
            // value leaves the library default.
            if (takePhotoAndVedio == 0) {
                camera.setCameraMode(SelectMimeType.ofAll());
            } else if (takePhotoAndVedio == 1) {
                camera.setCameraMode(SelectMimeType.ofImage());
            } else if (takePhotoAndVedio == 2) {
                camera.setCameraMode(SelectMimeType.ofVideo());
            }

            // Video is recorded at 25 fps with a bit-rate value of 3 * 1024 * 1024 = 3,145,728.
            // Clips last between 1 and 10 seconds and are written to the app's media folder.
            camera.setVideoFrameRate(25);
            camera.setVideoBitRate(3 * 1024 * 1024);
            camera.setOutputPathDir(FilePath.getMediaFilePath(getActivity()));
            camera.setRecordVideoMaxSecond(10);
            camera.setRecordVideoMinSecond(1);
            //设置视频的输出格式mp4等
            camera.setCameraVideoFormat("mp4");
            camera.setCameraVideoFormatForQ("mp4");
            camera.isDisplayRecordChangeTime(true);
            //是否手动调整对焦
            camera.isManualFocusCameraPreview(true);
            //是否支持缩放
            camera.isZoomCameraPreview(true);
            //是否自动旋转
            camera.isAutoRotation(true);
            // Photos are saved as JPEG on every Android version, matching the mp4 setting used for
            // video.
            camera.setCameraImageFormat("jpg");
            camera.setCameraImageFormatForQ("jpg");
            camera.setImageEngine(new CameraImageEngine() {
                @Override
                public void loadImage(Context context, String url, ImageView imageView) {
                    Glide.with(context)
                            .load(url)
                            .into(imageView);
                }
            });
            // Starting with the picker's fragment and request code lets PictureSelector receive
            // the capture and pass it to the onResult listener in startTakePhotoAndVideo.
            camera.start(fragment.requireActivity(), fragment, requestCode);
        }
    }

    /**
     * Only methods marked JavascriptInterface are visible to the page, so action is its single
     * entry point.
     */
    @SuppressWarnings("unused")
    public class JsInteraction {
        @JavascriptInterface
        public void action(String data) {
            // Runs on a WebView background thread, not the main thread, so most branches post
            // their work with runOnUiThread. The parsed type selects the branch, and the parsed
            // callback names the page function for any answer. A type with no matching case does
            // nothing and sends no reply.
            LogWriter.writeLog("lsc", "h5返回数据 ===" + data);
            JsResultBean jsResultBean = GsonUtils.fromJson("" + data, JsResultBean.class);
            JsResultBean.JsResultData jsResultData = jsResultBean.getData();
            switch (jsResultBean.getType()) {
                case "navigationConfig"://设置导航栏样式
                    getActivity().runOnUiThread(() -> setNavigationStyle(jsResultData));
                    // The flag is set at once on the bridge thread, before the styling posted
                    // above runs on the UI thread.
                    isLoadSuccess = true;
                    break;
                case "toast":
                    getActivity().runOnUiThread(() -> ToastUtil.showShortToast(jsResultData.getMessage()));
                    break;
                case "call":
                    ArrayList<String> phoneList = jsResultData.getPhoneList();
                    // An empty or missing number list gives a toast instead of a call.
                    if (phoneList == null || phoneList.size() <= 0) {
                        getActivity().runOnUiThread(() -> ToastUtil.showShortToast("未获取到电话号码"));
                    } else {
                        getActivity().runOnUiThread(() -> mPresenter.callPhone(phoneList));
                    }
                    break;
                case "playVideo":
                    getActivity().runOnUiThread(() -> mPresenter.playSingleVideo(jsResultData));
                    break;
                case "qrcodeScan":
                    // Stored because the result comes back later through onActivityResult with
                    // REQUEST_CODE_SCAN.
                    codeScanCallBackMethod = jsResultBean.getCallback();
                    getActivity().runOnUiThread(() -> mPresenter.startQuickMark(jsResultData.getQrcodeScanAllowSelectPicture()));
                    break;
                case "nfc":
                    // Every NFC option the page sent goes to openNfcFunction on the UI thread,
                    // together with the callback name.
                    getActivity().runOnUiThread(() -> openNfcFunction(jsResultData.getNfcVersion(), jsResultData.getNfcIsOpen(), jsResultData.getNfcIsBackgroundScaning(), jsResultBean.getCallback()));
                    break;
                case "photoBrowser":
                    getActivity().runOnUiThread(() -> openAlums(jsResultData, jsResultBean.getCallback()));
                    break;
                case "getLocation":
                    getActivity().runOnUiThread(() -> mPresenter.getLocationInfo(jsResultBean.getCallback()));
                    break;
                case "platformConfig":
                    getActivity().runOnUiThread(() -> mPresenter.getPlatformConfig(jsResultBean.getCallback()));
                    break;
                case "gotoNewPage":
                    Intent mIntent = new Intent(getActivity(), H5PageActivity.class);
                    // The page sends a path that is appended unchanged to the server base URL, and
                    // the result opens in a new H5PageActivity.
                    mIntent.putExtra("url", UrlHelper.getServerBaseUrl(BaseApplication.getInstance()) + jsResultData.getUrl());
                    getActivity().runOnUiThread(() -> ArmsUtils.startActivity(mIntent));
                    break;
                case "navigationShow":
                    getActivity().runOnUiThread(() -> setNavigationShow(jsResultData));
                    break;
                case "back":
                    // Matches the toolbar back button without a backMethod: MainActivity steps
                    // back, and other hosts run the push-aware close and then finish.
                    if (getActivity() instanceof MainActivity) {
                        getActivity().runOnUiThread(() -> getActivity().onBackPressed());
                    } else {
                        // 判断如果只存在当前activity的话， 需要更新activity
                        if (AppManager.getAppManager().getActivityList().size() == 1 && isFromPush) {
                            if (UserInfoManager.getInstance().isLogin()) {
                                getActivity().runOnUiThread(() -> AppUtils.startActivity(MainActivity.class));
                            } else {
                                ToastUtil.showShortToast("登陆信息失效，请重新登陆");
                                getActivity().runOnUiThread(() -> AppUtils.startActivity(LoginActivity.class));
                            }
                        }
                        getActivity().finish();
                    }
                    break;
                case "updateUnreadMessage":
                    getActivity().runOnUiThread(() -> UnreadMessageHelper.getInstance().startRefreshUnreadMessageCount(getActivity()));
                    break;
                case "openAndroidKeyboard":
                    // If a height is already known it is sent at once. Otherwise the callback
                    // waits for the HeightProvider listener in initData. Example: a first request
                    // before any keyboard has opened stores the name, and the next positive
                    // height, say 820, is delivered to it once.
                    if (keyBoardHeight != 0) {
                        uploadParam2Web(jsResultBean.getCallback(), String.valueOf(keyBoardHeight));
                        keyboardHeightCallBackMethod = "";
                    } else {
                        keyboardHeightCallBackMethod = jsResultBean.getCallback();
                    }
                    break;
                case "reloadPage":
                    // Reloads the current page in the same WebView. onPageStarted then resets
                    // isLoadSuccess.
                    getActivity().runOnUiThread(() -> mAgentWeb.getWebCreator().getWebView().reload());
                    break;
                case "getUserInfo":
                    //主动获取用户信息
                    UserInfo userInfo = UserInfoManager.getInstance().getUserInfo();
                    getActivity().runOnUiThread(() -> uploadParam2Web(jsResultBean.getCallback(), GsonUtils.toJson(userInfo)));
                    break;
                case "fms_upload":
                    // FileUpdateUtil uploads the file. Its result flag, error message and result
                    // come back in one UploadFileH5Bean that also echoes the identifier from the
                    // request.
                    getActivity().runOnUiThread(() -> FileUpdateUtil.doUploadFile(getActivity(), jsResultData.getUploadFmsPath(), jsResultData.getUploadFilePath(), (resultFlag, errorMsg, result) -> {
                        UploadFileH5Bean uploadFileH5Bean = new UploadFileH5Bean();
                        uploadFileH5Bean.setErrorMsg(errorMsg);
                        uploadFileH5Bean.setIdentifier(jsResultData.getIdentifier());
                        uploadFileH5Bean.setResult(result);
                        uploadFileH5Bean.setResultFlag(resultFlag);
                        uploadParam2Web(jsResultBean.getCallback(), GsonUtils.toJson(uploadFileH5Bean));
                    }));
                    break;
                case "native_play":
                    //msg目前使用默认值“播放视频”
                    startPlayVideo(jsResultData.getNativePlayPath(), "播放视频");
                    break;
                case "music_play":
                    // The type number goes to palyMusicWithType, which plays a sound only for type
                    // 1.
                    getActivity().runOnUiThread(() -> palyMusicWithType(jsResultData.getMusicPlayType()));
                    break;
                case "getSendImage":
                    // Answers with the path from setSendImage, wrapped as an image list.
                    getActivity().runOnUiThread(() -> sendImage(jsResultBean.getCallback()));
                    break;
            }
        }
    }

    private void startConvertSend(ArrayList<LocalMedia> list, String callback) {

        // The buffers are reset first, so nothing from an earlier selection reaches this reply.
        selectImagePath = null;
        selectVideoPath = null;
        selectVideoFramePath = null;
        LoadingUtil.openLoadingView(getActivity());
        // Only the iteration runs on the io scheduler. Because of observeOn, onNext, including
        // decoding and base64 encoding, runs on the main thread, behind the loading view opened
        // above.
        Observable.fromIterable(list)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LocalMedia>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(LocalMedia value) {
                        String mimeType = value.getMimeType();

                        // Images become base64 data URIs. Videos keep their file path and add a
                        // base64 cover frame at the same index. Items with a null type or any
                        // other type are skipped.
                        if (mimeType != null && mimeType.startsWith("image/")) {
                            if (selectImagePath == null) selectImagePath = new ArrayList<>();
                            String filePath = getFinalFilePath(value);
                            String bas64 = convertBase64(filePath, value.getMimeType());
                            selectImagePath.add(bas64);
                            // 压缩生成的文件删除
                            if (value.isCompressed()) FileUpdateUtil.deleteFile(filePath);
                        } else if (mimeType != null && mimeType.startsWith("video/")) {
                            if (selectVideoPath == null) selectVideoPath = new ArrayList<>();
                            if (selectVideoFramePath == null) selectVideoFramePath = new ArrayList<>();
                            String filePath = getFinalFilePath(value);
                            selectVideoPath.add(filePath);
                            String bas64 = videoToFrame(filePath);
                            selectVideoFramePath.add(bas64);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error the loading view closes and the page receives no callback.
                        LogUtils.debugInfo(e.getMessage());
                        LoadingUtil.closeLoadingView();
                    }

                    @Override
                    public void onComplete() {
                        LoadingUtil.closeLoadingView();
                        ImagesH5Bean imagesH5Bean = new ImagesH5Bean();
                        // Images take priority: a mixed result sends only the images. If there are
                        // neither images nor videos, an empty bean is still sent, so the page
                        // always hears back after onComplete.
                        if (selectImagePath != null && selectImagePath.size() > 0) {
                            imagesH5Bean.setImgSrc(selectImagePath);
                            LogUtils.debugLongInfo("图片回传h5数据 = " + GsonUtils.toJson(imagesH5Bean));
                        } else if (selectVideoPath != null && selectVideoPath.size() > 0) {
                            imagesH5Bean.setVideoSrc(selectVideoPath);
                            imagesH5Bean.setVideoFrame(selectVideoFramePath);
                            LogUtils.debugInfo("视频回传h5数据 = " + GsonUtils.toJson(imagesH5Bean));
                        }

                        mAgentWeb.getJsAccessEntrace().quickCallJs(callback, GsonUtils.toJson(imagesH5Bean));
                    }
                });
    }

    /**
     * 取得最终文件路径：图片优先使用压缩后的路径，视频使用原始路径
     */
    public static String getFinalFilePath(LocalMedia localMedia) {
        // For any type other than image or video the result is null. The size logs are only
        // diagnostic and do not affect the returned path.
        String fileDir;
        String mimeType = localMedia.getMimeType();
        if (mimeType != null && mimeType.startsWith("image/")) {
            LogUtils.debugInfo("压缩前图片大小：" + FileUpdateUtil.getFileSizeWithUnit(localMedia.getRealPath()));
            if (localMedia.isCompressed()) {
                fileDir = localMedia.getCompressPath();
                LogUtils.debugInfo("压缩后图片大小：" + FileUpdateUtil.getFileSizeWithUnit(fileDir));
            } else {
                fileDir = localMedia.getRealPath();
            }
        } else if (mimeType != null && mimeType.startsWith("video/")) {
            fileDir = localMedia.getRealPath();
            LogUtils.debugInfo("视频大小：" + FileUpdateUtil.getFileSizeWithUnit(fileDir));
        } else {
            fileDir = null;
        }


        return fileDir;
    }

//    压缩
    public static String convertBase64(String filePath, String minType) {
        // Decodes the file scaled to fit 720 by 1024 through BitmapUtil, then applies the rotation
        // angle BitmapUtil reads from the file, before re-encoding as JPEG at quality 75.
        Bitmap bitmap = BitmapUtil.getSmallBitmap(filePath, 720, 1024);//设定图片大小
        bitmap = BitmapUtil.setRotateAngle(BitmapUtil.getRotateAngle(filePath), bitmap);


        //声明字节数组输出流
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        //通过Bitmap的compress将图片压缩为jpg  75:是0-100的一个值，用来表示压缩质量
        bitmap.compress(Bitmap.CompressFormat.JPEG, 75, baos);
        // close has no effect on a ByteArrayOutputStream, so size and toByteArray below still see
        // all the bytes.
        try {
            //刷新此缓冲的输出流并强制写出所有缓冲的输出字节
            baos.flush();
            //关闭流
            baos.close();
        } catch (IOException e) {
            Log.e("SingleImageLayout", "", e);
        }

        //计算压缩后的大小并输出
        int datalength = baos.size();
        long kb = datalength;

        String[] units = {"B", "KB", "MB", "GB", "TB"};

        // Picks the largest unit the size reaches. Example: 250,000 bytes gives log10(250000) /
        // log10(1024) ≈ 1.79, so index 1, logged as 244.14 KB.
        int unitIndex = (int) (Math.log10(kb) / Math.log10(1024));

        LogUtils.debugInfo("再次压缩后图片大小:" + String.format("%.2f %s", kb / Math.pow(1024, unitIndex), units[unitIndex]));
        // Builds a data URI from the caller's mime type and the encoded bytes. NO_WRAP leaves out
        // line breaks, so the value stays one string inside the JSON sent to the page.
        return "data:" + minType+";base64,"+Base64.encodeToString(baos.toByteArray(), Base64.NO_WRAP);
    }

    /**
     * 视频封面
     */
    private String videoToFrame(String filePath) {
        // The retriever reads the file at filePath. getFrameAtTime without arguments returns a
        // frame the retriever chooses, which becomes the video's cover.
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        media.setDataSource(filePath);
        Bitmap bitmap = media.getFrameAtTime();

        //声明字节数组输出流
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        //通过Bitmap的compress将图片压缩为jpg  75:是0-100的一个值，用来表示压缩质量
        bitmap.compress(Bitmap.CompressFormat.JPEG, 75, baos);
        try {
            //刷新此缓冲的输出流并强制写出所有缓冲的输出字节
            baos.flush();
            //关闭流
            baos.close();
        } catch (IOException e) {
            Log.e("SingleImageLayout", "", e);
        }
        int size = baos.size();
        LogUtils.debugInfo("压缩后图片大小" + size);
        return "data:image/png;base64," + Base64.encodeToString(baos.toByteArray(), Base64.NO_WRAP);
    }

    /**
     * Any NetState event on the main thread logs out the SessionController session, whatever state
     * it carries. EventBus delivers it only while this fragment is registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void netStateChange(NetState state) {
        SessionController.logout();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Only in MainActivity: each hide or show reloads webUrl if the current page never sent
        // navigationConfig, so a page that did not finish is loaded again the next time the tab
        // changes.
        if (getActivity() instanceof MainActivity) {
            if (!isLoadSuccess) {
                mAgentWeb.getWebCreator().getWebView().loadUrl(webUrl);
            }
        }
        super.onHiddenChanged(hidden);
    }
}
