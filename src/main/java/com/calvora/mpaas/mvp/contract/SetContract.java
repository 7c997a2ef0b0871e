/*
 * Declares the Set screen's roles. The view adds nothing to IView. The model exposes one RxJava
 * stream that deletes push info described by a request object, the same signature
 * MainContract.Model declares.
 */
package com.calvora.mpaas.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.calvora.base.entity.BaseResponse;
import com.calvora.base.entity.GetuiUserIdSaveRequest;
import com.calvora.base.entity.GetuiUserIdSaveResponse;

import io.reactivex.Observable;

/**
 * ================================================
 * Set Contract
 * <p>
 * ================================================
 */
public interface SetContract {
    //对于经常使用的关于View的方法可以定义到基类,如显示隐藏进度条,显示文字消息等方法
    //不建议在契约方法中定义带有默认实现的方法
    interface View extends IView {

    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<BaseResponse<GetuiUserIdSaveResponse>> deletePushInfo(GetuiUserIdSaveRequest request);
    }

}
