package com.calvora.base.user;

/**
 * The logged-in user, kept as JSON in the "userInfo" preference and handed to pages as is.
 */
public class UserInfo {
    /**
     * The field names are the JSON keys the pages receive, so renaming one changes what pages
     * read.
     */
    private String user_id;
    private String user_code;
    private String user_name;
    private String user_image;
    private String org_name;

    public String getUser_id() {
        return user_id;
    }

    public String getUser_code() {
        return user_code;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getUser_image() {
        return user_image;
    }

    public String getOrg_name() {
        return org_name;
    }
}
