/*
 * Declares roles for the log list screen: the view provides its Activity and a doNextOnPermission
 * callback, and the model adds nothing.
 */
package com.calvora.mpaas.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface LogListContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示打开网页等
    interface View extends IView {
        Activity getActivity();

        void doNextOnPermission();
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
    }
}
