package com.calvora.base.global;

import com.calvora.base.entity.BaseResponse;
import com.calvora.base.util.LoadingUtil;
import com.calvora.base.util.ToastUtil;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Hands a platform response to doNext only when the platform handled the request; a refused one
 * shows the platform's message instead. Either way a failure closes the loading view.
 */
public abstract class AppErrorHandleSubscriber<T> extends ErrorHandleSubscriber<T> {

    public AppErrorHandleSubscriber(RxErrorHandler rxErrorHandler) {
        super(rxErrorHandler);
    }

    @Override
    public void onNext(T t) {
        // Only a BaseResponse is checked; a payload of any other type always reaches doNext.
        if (t instanceof BaseResponse && !((BaseResponse<?>) t).isSuccess()) {
            LoadingUtil.closeLoadingView();
            ToastUtil.showShortToast(((BaseResponse<?>) t).getMessage());
            return;
        }
        doNext(t);
    }

    @Override
    public void onError(Throwable t) {
        // The loading view closes first, then RxErrorHandler reports the error.
        LoadingUtil.closeLoadingView();
        super.onError(t);
    }

    /**
     * Gets only a successful BaseResponse or a value of another type.
     */
    public abstract void doNext(T t);
}
