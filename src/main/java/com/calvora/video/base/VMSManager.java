/*
 * Logs into the VMS server through its SDK and reports the outcome to a VMSLoginListener. Both
 * vmsLogin variants build the address from the stored server_ip plus port 9060 and a new
 * SessionController with the fixed parameter "system". They differ only in whether the credentials
 * come from saved preferences or from the caller. sessionLogin then starts the login and
 * translates the result code.
 */
package com.calvora.video.base;

import android.content.Context;

import com.garroto.vmssdk.Controller.SessionController;
import com.garroto.vmssdk.Model.Session;
import com.garroto.vmssdk.listener.LoginListener;
import com.garroto.vmssdk.util.SDKError;
import com.jess.arms.utils.LogUtils;
import com.calvora.base.user.manager.UserInfoManager;
import com.calvora.base.util.GsonUtils;
import com.calvora.base.util.SharePreferenceUtils;
import com.calvora.video.utils.PreferencesUtils;

public class VMSManager {

    public interface VMSLoginListener {
        void onVMSLoginSuccess();

        void onVMSLoginFailed(String errorMsg);
    }


    public static void vmsLogin(Context context, VMSLoginListener vmsLoginListener) {
        // No scheme is added; an empty stored server_ip gives just ":9060".
        String VMSAddr = SharePreferenceUtils.getString(context, "server_ip", "") + ":9060";
        //VMS的账号密码从偏好设置读取
        String vmsloginName = PreferencesUtils.getString(context, Preferences.HISTORY_LOGIN_ACCOUNT, "");
        // Empty-string defaults apply when no login was saved, and are passed on unchanged.
        String vmsloginPsw = PreferencesUtils.getString(context, Preferences.HISTORY_LOGIN_PASSWORD, "");

        SessionController sessionController = new SessionController();
        sessionController.setParam(VMSAddr, vmsloginName, vmsloginPsw, "system");
        sessionLogin(vmsLoginListener, sessionController);
    }


    public static void vmsLogin(Context context, String loginName, String loginPsw, VMSLoginListener vmsLoginListener) {
        String VMSAddr = SharePreferenceUtils.getString(context, "server_ip", "") + ":9060";
        String vmsloginName = loginName;
        String vmsloginPsw = loginPsw;

        SessionController sessionController = new SessionController();
        sessionController.setParam(VMSAddr, vmsloginName, vmsloginPsw, "system");
        sessionLogin(vmsLoginListener, sessionController);
    }

    private static void sessionLogin(final VMSLoginListener vmsLoginListener, SessionController sessionController) {
        sessionController.login(new LoginListener() {
            @Override
            public void onLogin(int code, Session sessionResult) {
                // The session is logged as JSON before the code is checked, so failed attempts are
                // logged too.
                LogUtils.debugInfo("vms登陆接口获取到的session" + GsonUtils.toJson(sessionResult));
                // With a null listener the result is dropped and the session is not stored.
                if (vmsLoginListener != null) {
                    if (code == 0) {
                        // Code 0 means success: the session is saved in UserInfoManager before the
                        // listener runs, so onVMSLoginSuccess can read it.
                        UserInfoManager.getInstance().setSession(sessionResult);
                        vmsLoginListener.onVMSLoginSuccess();
                    } else {
                        // The SDK message for the code is remapped: a disabled user is reported as
                        // locked, an unknown error as a plain login failure, and any other message
                        // passes through unchanged.
                        if (SDKError.getMsgByCode(code).equals("用户被禁用")) {
                            vmsLoginListener.onVMSLoginFailed("用户被锁定");
                        } else if (SDKError.getMsgByCode(code).equals("未知错误")) {
                            vmsLoginListener.onVMSLoginFailed("登录失败");
                        } else {
                            vmsLoginListener.onVMSLoginFailed(SDKError.getMsgByCode(code));
                        }
                    }
                }
            }

            @Override
            public void onLogout(int i) {
            }
        });

    }
}
