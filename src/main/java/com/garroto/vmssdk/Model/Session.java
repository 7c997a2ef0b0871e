package com.garroto.vmssdk.Model;

import java.io.Serializable;

/**
 * 登录会话: filled by IC2NewTree.login with the native session handle and the logged-in user.
 */
public class Session implements Serializable {
    /**\brief session句柄*/
    private long handle;
    /**\brief 登录用户名*/
    private String userName;

    /**
     * Read-only here. The handle is what native calls take for this session.
     */
    public long getHandle() {
        return handle;
    }

    public String getUserName() {
        return userName;
    }
}
