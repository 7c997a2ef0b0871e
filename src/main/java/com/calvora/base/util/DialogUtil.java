/*
 * Static helpers that wrap three custom popups in XPopup builders. Each method creates the popup
 * with the caller's texts and listener, then shows it with destroy-on-dismiss on and keyboard
 * move-up off. The methods differ only in which popup they build and whether the caller sets
 * back-press and outside-touch dismissal.
 */
package com.calvora.base.util;

import android.content.Context;

import com.lxj.xpopup.XPopup;
import com.calvora.base.widget.BottomListPop;
import com.calvora.base.widget.ChoicePop;
import com.calvora.base.widget.CompulsoryPop;

import java.util.ArrayList;

/**
 * @desc: Dialog 工具类
 **/
public class DialogUtil {

    /**
     * 弹出单选框
     *
     * @param isBack     是否可以点击空白和返回键取消
     */
    public static void showSingleChoicePop(Context context, String title, String contentStr, String btnText,
                                           boolean isBack, CompulsoryPop.CompulsoryPopListener listener) {

        // The one isBack flag drives both back-key and outside-touch dismissal, so the two cannot
        // be set separately.
        CompulsoryPop compulsoryPop = new CompulsoryPop(context, title, contentStr, btnText, listener);
        new XPopup.Builder(context)
                .isDestroyOnDismiss(true) //对于只使用一次的弹窗，建议设置这个
                .dismissOnBackPressed(isBack)
                .dismissOnTouchOutside(isBack)
                .moveUpToKeyboard(false)
                .asCustom(compulsoryPop)
                .show();
    }

    /**
     * The fixed confirm and cancel labels become the left and right button texts, and back-press
     * and outside-touch dismissal stay at the XPopup defaults.
     */
    public static void showChoicePop(Context context, String title, String contentStr, ChoicePop.choicePopListener listener) {
        ChoicePop choicePop = new ChoicePop(context, title, contentStr, "确定", "取消", listener);
        new XPopup.Builder(context)
                .isDestroyOnDismiss(true) //对于只使用一次的弹窗，建议设置这个
                .moveUpToKeyboard(false)
                .asCustom(choicePop)
                .show();
    }

    public static void showChoicePop(Context context, String title, String contentStr, String btnLeftText, String btnRightTetx,
                                     boolean isback, ChoicePop.choicePopListener listener) {
        ChoicePop choicePop = new ChoicePop(context, title, contentStr, btnLeftText, btnRightTetx, listener);
        new XPopup.Builder(context)
                .isDestroyOnDismiss(true) //对于只使用一次的弹窗，建议设置这个
                .moveUpToKeyboard(false)
                .dismissOnBackPressed(isback)
                .dismissOnTouchOutside(isback)
                .asCustom(choicePop)
                .show();
    }

    public static void showBottomChoicePop(Context context, ArrayList<String> dataList, String title, int selectIndex,
                                           BottomListPop.choiceBottomListener listener) {

        // selectIndex is passed straight to BottomListPop, which decides which item it marks.
        BottomListPop bottomListPop = new BottomListPop(context, dataList, title, selectIndex, listener);
        new XPopup.Builder(context)
                .isDestroyOnDismiss(true) //对于只使用一次的弹窗，建议设置这个
                .moveUpToKeyboard(false)
                .asCustom(bottomListPop)
                .show();
    }

}
