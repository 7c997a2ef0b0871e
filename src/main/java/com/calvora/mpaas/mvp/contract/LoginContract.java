/*
 * Declares the login screen's roles. The view exposes the entered account and password, can move
 * focus to the account field and can jump to the main screen. The model returns RxJava streams for
 * login and for app configuration.
 */
package com.calvora.mpaas.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.calvora.base.entity.AppConfigureInfo;
import com.calvora.base.entity.BaseResponse;
import com.calvora.base.user.UserInfo;

import io.reactivex.Observable;

import okhttp3.RequestBody;

/**
 * ================================================
 * Login Contract
 * <p>
 * ================================================
 */

public interface LoginContract {
    //对于经常使用的关于View的方法可以定义到基类,如显示隐藏进度条,显示文字消息等方法
    //不建议在契约方法中定义带有默认实现的方法
    interface View extends IView {
        /**
         * Despite the name, this returns an Activity, so callers can use Activity-only APIs.
         */
        Activity getContext();

        void showAccountFocus(boolean needFocus);

        String getAccount();

        String getPwd();

        void jump2Main();

    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {

        /**
         * Takes a ready-built OkHttp body, so the caller decides how the login fields are encoded.
         */
        Observable<BaseResponse<UserInfo>> login(RequestBody body);

        Observable<BaseResponse<AppConfigureInfo>> getAppInfo(String appCode, String versionName);
    }
}
