/*
 * Declares view and model roles for the FindPwd screen; neither adds anything beyond IView and
 * IModel.
 */
package com.calvora.mpaas.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface FindPwdContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {

    }

    interface Model extends IModel {

    }
}
