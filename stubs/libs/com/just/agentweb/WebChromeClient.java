// Stand-in for AgentWeb's WebChromeClient (com.just.agentweb): the app's client; it drives the progress indicator and
// hands JS alerts to the UI controller.
package com.just.agentweb;

import android.webkit.JsResult;
import android.webkit.WebView;

public class WebChromeClient extends android.webkit.WebChromeClient {
    AgentWeb agentWeb;

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (agentWeb != null) {
            agentWeb.onProgress(newProgress);
        }
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        if (agentWeb == null) {
            return super.onJsAlert(view, url, message, result);
        }
        agentWeb.uiController.onJsAlert(view, url, message);
        result.confirm();
        return true;
    }
}
