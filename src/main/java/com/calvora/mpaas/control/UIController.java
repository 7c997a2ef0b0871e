/*
 * AgentWeb UI controller for an activity. It shows JavaScript alerts as short toasts and leaves
 * messages to the default handling.
 */
package com.calvora.mpaas.control;

import android.app.Activity;
import android.os.Handler;
import android.webkit.WebView;

import com.just.agentweb.AgentWebUIControllerImplBase;
import com.calvora.base.util.ToastUtil;

public class UIController extends AgentWebUIControllerImplBase {

    private Activity mActivity;


    public UIController(Activity activity) {
        mActivity = activity;
    }


    /**
     * The alert's message becomes a short toast instead of a dialog.
     */
    @Override
    public void onJsAlert(WebView view, String url, String message) {
        ToastUtil.showShortToast(message);
    }

    /**
     * The body is empty, so select-item prompts show nothing.
     */
    @Override
    public void onSelectItemsPrompt(WebView view, String url, String[] items, Handler.Callback callback) {

    }


    @Override
    public void onShowMessage(String title, String content) {
        super.onShowMessage(title, content);
    }
}
