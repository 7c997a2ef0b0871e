package com.calvora.mpaas.util;

import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calvora.base.arouter.RouterPath;
import com.calvora.base.config.AppConstants;
import com.calvora.base.util.UrlHelper;
import com.calvora.mpaas.mvp.ui.activity.H5PageActivity;
import com.calvora.mpaas.mvp.ui.activity.SetActivity;
import com.jess.arms.base.BaseApplication;
import com.jess.arms.utils.ArmsUtils;

/**
 * Opens a module or banner link: an H5 link (its path on the platform) in an H5 page, a native
 * link (an AppConstants.PageInfo page key) in its screen.
 */
public class JumpHelper {

    public static void jumpFromLinkInfo(String linkType, String linkUrl, String title) {
        jumpFromLinkInfo(linkType, linkUrl, title, null);
    }

    /**
     * sendImage is handed to the H5 page, which asks for it with the getSendImage action.
     */
    public static void jumpFromLinkInfo(String linkType, String linkUrl, String title, String sendImage) {
        if (AppConstants.PageInfo.PAGE_TYPE_H5.equals(linkType)) {
            // Same rule as GlideUrlUtils: one leading slash is dropped, and null means the base
            // address.
            String path = linkUrl == null ? "" : linkUrl.replaceFirst("^/", "");
            Intent intent = new Intent(BaseApplication.getInstance(), H5PageActivity.class);
            intent.putExtra("url", UrlHelper.getServerBaseUrl(BaseApplication.getInstance()) + path);
            intent.putExtra("title", title);
            // null when the three-argument overload is used.
            intent.putExtra("sendImage", sendImage);
            ArmsUtils.startActivity(intent);
        } else if (AppConstants.PageInfo.PAGE_TYPE_ANDROID.equals(linkType)) {
            // Both video pages use one route; "page" tells the player which one to show.
            if (AppConstants.PageInfo.PAGE_ONLINE_VIDEO.equals(linkUrl) || AppConstants.PageInfo.PAGE_BACK_VIDEO.equals(linkUrl)) {
                ARouter.getInstance().build(RouterPath.VMS.VMS_PLAY)
                        .withString("page", linkUrl)
                        .withString("title", title)
                        .navigation();
            } else if (AppConstants.PageInfo.PAGE_IMAGE_VIDEO.equals(linkUrl)) {
                ARouter.getInstance().build(RouterPath.VMS.VMS_PHOTO_VIDEO).navigation();
            } else if (AppConstants.PageInfo.PAGE_SET.equals(linkUrl)) {
                // An unknown page key or link type does nothing.
                ArmsUtils.startActivity(new Intent(BaseApplication.getInstance(), SetActivity.class));
            }
        }
    }
}
