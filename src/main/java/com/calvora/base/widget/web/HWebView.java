/*
 * WebView that builds its own thin progress bar and wires it to an HWebChromeClient. It also
 * installs an HWebViewClient and applies fixed settings: JavaScript, file access and DOM storage
 * are on, zoom is off, pages fit the screen and caching is disabled. Callers register a
 * file-chooser listener and end with destoryWebView.
 */
package com.calvora.base.widget.web;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.calvora.base.R;

public class HWebView extends WebView {

    private Context context;
    private ProgressBar progressBar;

    private HWebChromeClient hWebChromeClient;

    public HWebView(Context context, AttributeSet attrs) {
        super(context, attrs);

        //进度
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // The height is 5 pixels and the width matches the WebView.
        progressBar.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 5));
        progressBar.setProgressDrawable(context.getResources().getDrawable(R.drawable.progress_bg));
        // WebView is a ViewGroup, so the bar is drawn as a child over the top edge of the page.
        addView(progressBar);


        // The chrome client holds the same bar instance, so its progress callbacks update the bar
        // added above.
        hWebChromeClient = new HWebChromeClient(context, progressBar);
        setWebChromeClient(hWebChromeClient);
        setWebViewClient(new HWebViewClient());

        WebSettings webSettings = getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);//设置是否允许WebView使用File协议
        webSettings.setSupportZoom(false);//设置是否支持缩放
        webSettings.setUseWideViewPort(true);//设置启用或禁用wide viewport模式
        webSettings.setLoadWithOverviewMode(true); //设置加载进来的页面自适应手机屏幕
        webSettings.setDomStorageEnabled(true); //设置是否开启 DOM 存储 API 权限
        // No-cache mode means pages are always fetched from the network.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE); //不加载缓存内容。



        // Pages see the default user agent followed by a fixed suffix.
        webSettings.setUserAgentString(webSettings.getUserAgentString()+ "/mpaas_android/mpaas/mpaas.vendor.example/version_1.0.0");





    }

    /**
     * This delegates to the chrome client created in the constructor. It can be called any time
     * after construction.
     */
    public void setOpenFileChooserCallBack(HWebChromeClient.OpenFileChooserCallBack openFileChooserCallBack) {
        hWebChromeClient.setOpenFileChooserCallBack(openFileChooserCallBack);
    }



    /**
     * Loading stops first, then the child views, including the progress bar, are removed. Both
     * clients are detached so no callbacks arrive during teardown, and only then is the view
     * destroyed.
     */
    public void destoryWebView() {
        this.stopLoading();
        removeAllViews();
        setWebViewClient(null);
        setWebChromeClient(null);
        destroy();
    }


}
