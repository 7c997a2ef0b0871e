/*
 * Declares the splash screen's roles. The view supplies its Activity, routes to either the main
 * screen or the login screen, and has a follow-up hook tied to permissions. The model mirrors
 * LoginContract.Model with the same login and app configuration streams.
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
 * Splash Contract
 * <p>
 * ================================================
 */

public interface SplashContract {
    //对于经常使用的关于View的方法可以定义到基类,如显示隐藏进度条,显示文字消息等方法
    //不建议在契约方法中定义带有默认实现的方法
    interface View extends IView {
        Activity getActivity();

        void jump2Main();

        void jump2Login();

        /**
         * 权限申请通过后执行
         */
        void doNextOnPermission();
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {

        Observable<BaseResponse<UserInfo>> login(RequestBody body);

        Observable<BaseResponse<AppConfigureInfo>> getAppInfo(String appCode, String versionName);
    }
}
