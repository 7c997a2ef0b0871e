/*
 * Reports login results with a Session, and logout results, as integer error codes.
 */
package com.garroto.vmssdk.listener;

import com.garroto.vmssdk.Model.Session;

public interface LoginListener {
    void onLogin(int error, Session session);

    void onLogout(int error);
}
