/*
 * Declares the main screen's roles. The view only hands out its Activity. The model offers two
 * RxJava streams: one fetches version info for an app code and version name, and one deletes push
 * info described by a request object.
 */
package com.calvora.mpaas.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.calvora.base.entity.AppVersionInfo;
import com.calvora.base.entity.BaseResponse;
import com.calvora.base.entity.GetuiUserIdSaveRequest;
import com.calvora.base.entity.GetuiUserIdSaveResponse;

import io.reactivex.Observable;

/**
 * ================================================
 * Main Contract
 * <p>
 * ================================================
 */
public interface MainContract {
    //对于经常使用的关于View的方法可以定义到基类,如显示隐藏进度条,显示文字消息等方法
    //不建议在契约方法中定义带有默认实现的方法
    interface View extends IView {
        Activity getActivity();
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<BaseResponse<AppVersionInfo>> getAppUpdateInfo(String appCode, String versionName);

        /**
         * Has the same signature as SetContract.Model.deletePushInfo.
         */
        Observable<BaseResponse<GetuiUserIdSaveResponse>> deletePushInfo(GetuiUserIdSaveRequest request);

    }

}
