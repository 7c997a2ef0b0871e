/*
 * Declares roles for the function center screen: the view only exposes a Context, and the model
 * adds no methods to IModel.
 */
package com.calvora.mpaas.mvp.contract;

import android.content.Context;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface FunctionCenterContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示打开网页等
    interface View extends IView {
        Context getContext();
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {

    }
}
