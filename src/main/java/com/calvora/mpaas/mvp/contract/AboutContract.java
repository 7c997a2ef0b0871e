/*
 * Pairs the view and model roles for the About screen: the view hands out its hosting Activity,
 * and the model returns an RxJava stream of the wrapped app version record for a given app code
 * and version name.
 */
package com.calvora.mpaas.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.calvora.base.entity.AppVersionInfo;
import com.calvora.base.entity.BaseResponse;

import io.reactivex.Observable;

/**
 * ================================================
 * 版本更新 Contract
 * <p>
 * ================================================
 */
public interface AboutContract {
    //对于经常使用的关于View的方法可以定义到基类,如显示隐藏进度条,显示文字消息等方法
    //不建议在契约方法中定义带有默认实现的方法
    interface View extends IView {
        Activity getActivity();
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<BaseResponse<AppVersionInfo>> getAppUpdateInfo(String appCode, String versionName);
    }
}
