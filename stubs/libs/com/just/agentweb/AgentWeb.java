// Stand-in for AgentWeb (com.just.agentweb, Justson/AgentWeb 4.x androidx): builds a WebView in the given parent with the
// app's clients, UI controller, progress indicator and main-frame error view; adds JS objects and calls page functions.
package com.just.agentweb;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

public class AgentWeb {
    private final FrameLayout container;
    private final WebView webView;
    private final ProgressBar indicator;
    private final int errorLayoutId;
    private final int errorClickViewId;
    private View errorView;
    private final WebCreator webCreator = new WebCreator();
    private final JsInterfaceHolder jsInterfaceHolder = new JsInterfaceHolder();
    private final JsAccessEntrace jsAccessEntrace = new JsAccessEntrace();
    final AgentWebUIControllerImplBase uiController;

    public static AgentBuilder with(Fragment fragment) {
        return new AgentBuilder(fragment.getActivity());
    }

    @SuppressLint("SetJavaScriptEnabled")
    private AgentWeb(AgentBuilder b) {
        Activity activity = b.activity;
        container = new FrameLayout(activity);
        webView = new WebView(activity);
        webView.getSettings().setJavaScriptEnabled(true);
        container.addView(webView, new FrameLayout.LayoutParams(-1, -1));
        if (b.useIndicator) {
            indicator = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
            indicator.setMax(100);
            int height = (int) (3 * activity.getResources().getDisplayMetrics().density);
            container.addView(indicator, new FrameLayout.LayoutParams(-1, height));
        } else {
            indicator = null;
        }
        errorLayoutId = b.errorLayoutId;
        errorClickViewId = b.errorClickViewId;
        uiController = b.uiController != null ? b.uiController : new AgentWebUIControllerImplBase();
        uiController.activity = activity;
        WebViewClient webViewClient = b.webViewClient != null ? b.webViewClient : new WebViewClient();
        webViewClient.agentWeb = this;
        WebChromeClient webChromeClient = b.webChromeClient != null ? b.webChromeClient : new WebChromeClient();
        webChromeClient.agentWeb = this;
        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(webChromeClient);
        b.parent.addView(container, b.layoutParams);
    }

    public WebCreator getWebCreator() {
        return webCreator;
    }

    public JsInterfaceHolder getJsInterfaceHolder() {
        return jsInterfaceHolder;
    }

    public JsAccessEntrace getJsAccessEntrace() {
        return jsAccessEntrace;
    }

    public void destroy() {
        webView.stopLoading();
        ((ViewGroup) container.getParent()).removeView(container);
        webView.destroy();
    }

    void onProgress(int progress) {
        if (indicator != null) {
            indicator.setProgress(progress);
            indicator.setVisibility(progress >= 100 ? View.GONE : View.VISIBLE);
        }
    }

    /** A main-frame load failed: the error layout covers the page; its click view hides it and reloads. */
    void showMainFrameError() {
        if (errorLayoutId == 0) {
            return;
        }
        if (errorView == null) {
            errorView = LayoutInflater.from(container.getContext()).inflate(errorLayoutId, container, false);
            View clickView = errorClickViewId != 0 ? errorView.findViewById(errorClickViewId) : errorView;
            clickView.setOnClickListener(v -> {
                errorView.setVisibility(View.GONE);
                webView.reload();
            });
            container.addView(errorView);
        }
        errorView.setVisibility(View.VISIBLE);
    }

    public class WebCreator {
        public WebView getWebView() {
            return webView;
        }
    }

    public class JsInterfaceHolder {
        @SuppressLint("JavascriptInterface")
        public JsInterfaceHolder addJavaObject(String name, Object object) {
            webView.addJavascriptInterface(object, name);
            return this;
        }
    }

    /** Calls a page's global JavaScript function with string arguments, on the main thread. */
    public class JsAccessEntrace {
        public void quickCallJs(String method) {
            quickCallJs(method, new String[0]);
        }

        public void quickCallJs(String method, String... params) {
            StringBuilder js = new StringBuilder(method).append('(');
            for (int i = 0; i < params.length; i++) {
                js.append(i == 0 ? "" : ",").append(quote(params[i]));
            }
            String script = js.append(')').toString();
            if (Looper.myLooper() == Looper.getMainLooper()) {
                webView.evaluateJavascript(script, null);
            } else {
                new Handler(Looper.getMainLooper()).post(() -> webView.evaluateJavascript(script, null));
            }
        }

        private String quote(String param) {
            if (param == null) {
                return "null";
            }
            return "'" + param.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r") + "'";
        }
    }

    public static class AgentBuilder {
        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams layoutParams;
        private boolean useIndicator;
        private int errorLayoutId;
        private int errorClickViewId;
        private AgentWebUIControllerImplBase uiController;
        private WebViewClient webViewClient;
        private WebChromeClient webChromeClient;

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public AgentBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return this;
        }

        public AgentBuilder useDefaultIndicator() {
            useIndicator = true;
            return this;
        }

        public AgentBuilder setMainFrameErrorView(int layoutRes, int clickViewId) {
            errorLayoutId = layoutRes;
            errorClickViewId = clickViewId;
            return this;
        }

        public AgentBuilder setAgentWebUIController(AgentWebUIControllerImplBase uiController) {
            this.uiController = uiController;
            return this;
        }

        public AgentBuilder setWebViewClient(WebViewClient webViewClient) {
            this.webViewClient = webViewClient;
            return this;
        }

        public AgentBuilder setWebChromeClient(WebChromeClient webChromeClient) {
            this.webChromeClient = webChromeClient;
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            return new PreAgentWeb(new AgentWeb(this));
        }
    }

    public static class PreAgentWeb {
        private final AgentWeb agentWeb;

        PreAgentWeb(AgentWeb agentWeb) {
            this.agentWeb = agentWeb;
        }

        /**
         * Returns at once in this stub, with nothing prepared. In AgentWeb, ready() finishes
         * setting up the WebView, and go() calls it first if it was not called.
         */
        public PreAgentWeb ready() {
            return this;
        }

        /** Loads the URL; null or empty loads nothing (the caller loads the page itself). */
        public AgentWeb go(String url) {
            if (!TextUtils.isEmpty(url)) {
                agentWeb.webView.loadUrl(url);
            }
            return agentWeb;
        }
    }
}
