/*
 * Keeps login parameters, logs in through IC2NewTree on an AsyncTaskUtil task and publishes a
 * successful Session in a static field that other controllers read through getGlSession and
 * getGlSessionHandle. It also starts and stops NotifyService, using a static Intent so that only
 * one registration is active at a time.
 */
package com.garroto.vmssdk.Controller;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.garroto.vmssdk.Model.Session;
import com.garroto.vmssdk.listener.LoginListener;
import com.garroto.vmssdk.nativeInterface.IC2NewTree;
import com.garroto.vmssdk.service.NotifyService;
import com.garroto.vmssdk.util.AsyncTaskUtil;
import com.garroto.vmssdk.util.SDKError;

/**
 * 管理会话
 */
public class SessionController {
    String mAddress;
    String mUserName;
    String mPassword;
    String mEPID;
    /**
     * Filled by the native login call; the instance keeps it even after a failed login, but only a
     * success publishes it globally.
     */
    Session session = new Session();
    private static Session glSession;
    private static Intent intent;

    public SessionController(String address, String userName, String password, String epid) {
        setParam(address, userName, password, epid);
    }

    public SessionController() {
    }

    public static Session getGlSession() {
        return glSession;
    }

    /**
     * Reads the field into a local once so the null check and getHandle use the same object;
     * returns 0 when no session is published.
     */
    public static long getGlSessionHandle() {
        Session current = glSession;
        if (current != null) {
            return current.getHandle();
        }
        return 0;
    }

    public void setParam(String address, String userName, String password, String epid) {
        mAddress = address;
        mUserName = userName;
        mPassword = password;
        mEPID = epid;
    }

    /**
     * 登录
     */
    public void login(final LoginListener listener) {
        // Cleared before the task starts so the handle reads 0 until this login succeeds; a failed
        // login leaves it null.
        glSession = null;
        AsyncTaskUtil.doTask(new AsyncTaskUtil.TaskRunable<Integer>() {
            @Override
            public Integer run() {
                int ret = IC2NewTree.login(mAddress, mUserName, mPassword, mEPID, "APP", session);
                Log.i("login_result", ret + "");
                if (ret == SDKError.OK.code()) {
                    glSession = session;
                }
                // The listener is called inside the task body rather than from a finish handler,
                // and gets the session object even on failure.
                listener.onLogin(ret, session);
                return ret;
            }
        });
    }


    /**
     * 退出
     */
    public static void logout() {
        glSession = null;
    }

    public Session getSession() {
        return session;
    }


    /**
     * 注册通知信息
     */
    public static void registerNotify(Context context) {
        // Registration happens only once; later calls are ignored, even with different extras,
        // until unregisterNotify clears the intent.
        if (intent != null) {
            return;
        }
        intent = new Intent(context, NotifyService.class);
        context.startService(intent);
    }

    /**
     * 注册通知信息
     */
    public static void registerNotify(Context context, String pacage,String path) {
        if (intent != null) {
            return;
        }
        intent = new Intent(context, NotifyService.class);
        intent.putExtra("pacage",pacage);
        intent.putExtra("path",path);
        context.startService(intent);
    }

    /**
     * 注销通知信息
     */
    public static void unregisterNotify(Context context) {
        if (intent != null) {
            context.stopService(intent);
        }
        // Cleared even when nothing was started, so the next registerNotify always starts the
        // service again.
        intent = null;
    }

}
