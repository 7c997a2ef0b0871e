/*
 * WebChromeClient that drives a supplied horizontal ProgressBar from page-load progress. It hands
 * file-chooser requests to an optional listener set through setOpenFileChooserCallBack. Without a
 * listener, the chooser request is still accepted but nothing answers it.
 */
package com.calvora.base.widget.web;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

public class HWebChromeClient extends WebChromeClient {

    private  Context context;
    private ProgressBar progressBar;
    private OpenFileChooserCallBack mOpenFileChooserCallBack;

    public HWebChromeClient(Context context, ProgressBar progressBar) {
        this.context = context;
        this.progressBar = progressBar;
    }


    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // At 100 the bar is hidden. Any other value, for example 40, makes it visible and sets its
        // progress to 40, so the bar reappears when a new load starts.
        if (newProgress == 100) {
            progressBar.setVisibility(View.GONE);
        } else {
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setProgress(newProgress);
        }
        super.onProgressChanged(view, newProgress);
    }


    /**
     * Returning true in every case tells the WebView that filePathCallback will be answered. It is
     * then up to the listener to call onReceiveValue with the chosen URIs or null.
     */
    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        if (mOpenFileChooserCallBack != null) {
            mOpenFileChooserCallBack.showFileChooserCallBack(filePathCallback, fileChooserParams);
        }

        return true;
    }

    public void setOpenFileChooserCallBack(OpenFileChooserCallBack openFileChooserCallBack) {
        mOpenFileChooserCallBack = openFileChooserCallBack;

    }

    /**
     * This is the listener for file selection. showFileChooserCallBack receives the multi-file
     * callback together with the chooser parameters.
     */
    public interface OpenFileChooserCallBack {
        void showFileChooserCallBack(ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams);

        void openFileChooserCallBack(ValueCallback<Uri> uploadMsg, String acceptType);
    }
}
