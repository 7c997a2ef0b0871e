/*
 * Request body for a password change, holding the old and new password; it has setters only.
 */
package com.calvora.base.entity;

public class ChangePasswordRequest {
    private String newPassword;
    private String oldPassword;

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }
}
