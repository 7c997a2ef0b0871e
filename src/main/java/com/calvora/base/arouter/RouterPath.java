/*
 * Collects string route paths for the module's pages in the nested VMS class. Each route has two
 * segments: a group such as /vms or /user, then a page name.
 */
package com.calvora.base.arouter;

public class RouterPath {

    public static class VMS {
        public static final String USER_PWD_CHANGE = "/user/change/pwd";
        public static final String VMS_PLAY = "/vms/play";
        public static final String VMS_PHOTO_VIDEO = "/vms/photoAndVideo";
        public static final String VMS_FLOW = "/vms/flow";
        public static final String VMS_VIDEO_SET = "/vms/videoSet";
        public static final String VMS_PUSH_SET = "/vms/pushSet";
    }
}
