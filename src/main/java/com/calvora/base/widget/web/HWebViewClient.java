package com.calvora.base.widget.web;

import android.webkit.WebViewClient;

/**
 * HWebView's client: pages open inside the view.
 */
public class HWebViewClient extends WebViewClient {
}
