// Stand-in for RxErrorHandler's ResponseErrorListener (me.jessyan.rxerrorhandler, not served by any registry).
package me.jessyan.rxerrorhandler.handler.listener;

import android.content.Context;

/**
 * Implemented by the app: what to do with an error of a request.
 */
public interface ResponseErrorListener {
    void handleResponseError(Context context, Throwable t);
}
