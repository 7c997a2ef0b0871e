/*
 * Obtains an access token with the client-credentials grant, stores it as JSON in shared
 * preferences under the token key, and keeps it fresh by polling. A successful getToken starts a
 * 30-minute interval timer whose ticks call refreshToken. refreshToken exchanges the stored
 * refresh token, or falls back to getToken when nothing is stored. The single instance owns the
 * timer's Disposable, which stopRefreshToken cancels; requests run on the io scheduler and results
 * are handled on the main thread.
 */
package com.calvora.base.user.manager;

import android.content.Context;
import android.text.TextUtils;

import com.jess.arms.utils.ArmsUtils;
import com.calvora.base.api.ApiService;
import com.calvora.base.user.TokenBean;
import com.calvora.base.util.GsonUtils;
import com.calvora.base.util.LoadingUtil;
import com.calvora.base.util.SharePreferenceUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * @desc: 管理token 的申请
 **/
public class TokenManager {

    private static TokenManager instance;
    /**
     * Wall-clock milliseconds of the last successful fetch or refresh, written by both success
     * paths.
     */
    public static long tokenTime;

    public static TokenManager getInstance() {
        if (instance == null) {
            instance = new TokenManager();
        }
        return instance;
    }

    private Disposable mDisposable; //轮询token的disposable

    public void getToken(final Context context, final tokenStateListener listener) {
        ApiService apiService = ArmsUtils.obtainAppComponentFromContext(context).repositoryManager()
                .obtainRetrofitService(ApiService.class);
        RxErrorHandler errorHandler = ArmsUtils.obtainAppComponentFromContext(context).rxErrorHandler();
        // RetryWithDelay(0, 1) allows zero retries, so a failed token request reaches onError at
        // once; the 1 is the delay in seconds between retries.
        apiService.getToken("client_credentials",
                "your_client_id", "your_client_secret",
                "json")
                .retryWhen(new RetryWithDelay(0, 1))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<TokenBean>(errorHandler) {
                    @Override
                    public void onNext(TokenBean tokenBean) {
                        // The token is saved before the timer starts and before the listener runs,
                        // so code reacting to onSuccess can already read it through getLocalToken.
                        tokenTime = System.currentTimeMillis();
                        SharePreferenceUtils.save(context, "token", GsonUtils.toJson(tokenBean));
                        // Each successful fetch restarts the polling, so the next refresh comes 30
                        // minutes from now.
                        startRefreshToken(context);
                        if (listener != null) {
                            listener.onSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The loading dialog is closed here so a failed fetch does not leave it
                        // showing; callers learn of the failure only through onFail.
                        LoadingUtil.closeLoadingView();
                        if (listener != null) {
                            listener.onFail();
                        }
                    }
                });
    }

    public interface tokenStateListener {
        void onSuccess();

        void onFail();
    }

    public void startRefreshToken(final Context context) {
        // Disposing a still-running timer first keeps a single poll active even when getToken
        // succeeds repeatedly.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }

        // The first tick comes 30 minutes after subscribing, then one every 30 minutes, each moved
        // to the main thread before refreshToken runs.
        Observable.interval(30, 30, TimeUnit.MINUTES)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        refreshToken(context);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public void refreshToken(final Context context) {
        TokenBean tokenBean = getLocalToken(context);
        // With no stored token the full fetch runs instead, with no listener; on success it also
        // restarts the timer.
        if (tokenBean == null) {
            getToken(context, null);
            return;
        }

        ApiService apiService = ArmsUtils.obtainAppComponentFromContext(context).repositoryManager()
                .obtainRetrofitService(ApiService.class);
        RxErrorHandler errorHandler = ArmsUtils.obtainAppComponentFromContext(context).rxErrorHandler();
        // RetryWithDelay(1, 1) gives one retry after a one-second delay before the error reaches
        // the error handler.
        apiService.refreshToken("refresh_token",
                "your_client_id", "your_client_secret",
                "json", tokenBean.getRefresh_token())
                .retryWhen(new RetryWithDelay(1, 1))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<TokenBean>(errorHandler) {
                    @Override
                    public void onNext(TokenBean bean) {
                        if (bean != null) {
                            // The previously stored refresh token is copied onto the new bean,
                            // replacing any refresh token in the response, so the next refresh
                            // reuses it.
                            bean.setRefresh_token(tokenBean.getRefresh_token());
                        }
                        tokenTime = System.currentTimeMillis();
                        SharePreferenceUtils.save(context, "token", GsonUtils.toJson(bean));
                    }
                });
    }

    public TokenBean getLocalToken(Context context) {
        String tokenJson = SharePreferenceUtils.getString(context, "token", "");
        // An empty or missing preference yields null, which refreshToken treats as a reason to
        // fetch a new token.
        if (TextUtils.isEmpty(tokenJson)) {
            return null;
        }
        TokenBean bean = GsonUtils.fromJson(tokenJson, TokenBean.class);
        return bean;
    }

    public void stopRefreshToken() {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
            mDisposable = null;
        }
    }
}
