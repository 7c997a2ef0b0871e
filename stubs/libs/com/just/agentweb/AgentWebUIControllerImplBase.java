// Stand-in for AgentWeb's AgentWebUIControllerImplBase (com.just.agentweb): the web page's dialogs and messages, shown
// over the activity AgentWeb runs in.
package com.just.agentweb;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;
import android.webkit.WebView;
import android.widget.Toast;

public class AgentWebUIControllerImplBase {
    Activity activity;

    public void onJsAlert(WebView view, String url, String message) {
        new AlertDialog.Builder(view.getContext())
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    public void onSelectItemsPrompt(WebView view, String url, String[] items, Handler.Callback callback) {
        new AlertDialog.Builder(view.getContext())
                .setItems(items, (dialog, which) -> callback.handleMessage(Message.obtain(null, which)))
                .show();
    }

    public void onShowMessage(String title, String content) {
        Toast.makeText(activity, content, Toast.LENGTH_SHORT).show();
    }
}
