/*
 * Opens MainActivity on the saved login and checks what the platform's config and answers drive.
 * This covers the tab bar, the update dialog, the banner, the search bar, the image search, the
 * module grid with its unread badges, and the video routes. Most taps start an H5PageActivity
 * whose url and title extras are read through nextH5Page. platform.publishVersion and
 * PgyerSDKManager.publishBuild must run before openMain, because the update check runs when the
 * screen opens.
 */
package com.calvora.mpaas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calvora.base.util.UrlHelper;
import com.calvora.mpaas.mvp.ui.activity.H5PageActivity;
import com.calvora.mpaas.mvp.ui.activity.MainActivity;
import com.calvora.video.ui.VideoPlayActivity;
import com.calvora.video.ui.more.image.ImgManageActivity;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;
import com.pgyer.pgyersdk.PgyerSDKManager;
import com.pgyer.pgyersdk.model.CheckSoftModel;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

/** The main screen after login: tabs from the config, the function centre, the update check. */
public class MainScreenTest extends LoggedInTestBase {

    private Activity main;

    /**
     * Returns the decor view so searches cover the whole window, not just one fragment.
     */
    private View openMain() throws InterruptedException {
        main = open(MainActivity.class);
        return main.getWindow().getDecorView();
    }

    /** The H5 page the app opened: its address and title. */
    private Intent nextH5Page() throws InterruptedException {
        // Takes the next started intent and fails unless it targets H5PageActivity.
        Intent page = nextStarted();
        assertScreen(H5PageActivity.class, page);
        return page;
    }

    private String base() {
        return UrlHelper.getServerBaseUrl(app);
    }

    @Test
    public void tabsComeFromTheConfig() throws Exception {
        View screen = openMain();
        assertTrue(texts(screen).containsAll(Arrays.asList("Workbench", "Messages", "Mine", "Search people, places, events")));

        clickText(screen, "Mine");
        assertTrue(texts(screen).contains("Administrator"));
        // The search bar belongs to the Workbench tab and is gone on Mine.
        assertFalse(texts(screen).contains("Search people, places, events"));

        clickText(screen, "Messages");
        // The Messages tab is a WebView loaded with a page under the platform base URL.
        WebView page = shown(screen, WebView.class);
        assertEquals(base() + "pages/messages.html", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void updateCheckAtStartOffersTheNewVersion() throws Exception {
        // The second argument is "0" here. With "1" (below), the dialog has no cancel and back
        // does not close it.
        platform.publishVersion("1.16.0", "0", "New alarm list");
        openMain();
        View dialog = shownPop().getWindow().getDecorView();
        assertTrue(texts(dialog).containsAll(Arrays.asList("版本更新", "New alarm list", "更新", "取消")));

        clickText(dialog, "更新");
        Intent market = startedNow();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        // The update button opens the market page for the app's package.
        assertEquals("market://details?id=com.calvora.mpaas", market.getDataString());
    }

    @Test
    public void updateDialogTellsAndOpensTheHigherOfPlatformAndPgyer() throws Exception {
        String pgyerUrl = base() + "pgyer/mpaas.apk";
        // Platform 1.17.0 is higher than Pgyer 1.16.0, so the dialog shows the platform notes and
        // opens the market link.
        platform.publishVersion("1.17.0", "0", "Own notes");
        PgyerSDKManager.publishBuild(new CheckSoftModel("1.16.0", "Pgyer notes", pgyerUrl));
        openMain();
        assertTrue(texts(shownPop().getWindow().getDecorView()).contains("Own notes"));
        clickText(shownPop().getWindow().getDecorView(), "更新");
        assertEquals("market://details?id=com.calvora.mpaas", startedNow().getDataString());

        // Platform 1.15.2 is lower than Pgyer 1.16.0, so the Pgyer notes and download link win.
        // The platform's force flag "1" still removes cancel and blocks back.
        platform.publishVersion("1.15.2", "1", "Own notes");
        PgyerSDKManager.publishBuild(new CheckSoftModel("1.16.0", "Pgyer notes", pgyerUrl));
        openMain();
        View forced = shownPop().getWindow().getDecorView();
        assertTrue(texts(forced).contains("Pgyer notes"));
        assertFalse(texts(forced).contains("取消"));
        // Back is ignored while the update is forced.
        ShadowDialog.getLatestDialog().onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        clickText(forced, "更新");
        assertEquals(pgyerUrl, startedNow().getDataString());
    }

    @Test
    public void bannerOpensItsLink() throws Exception {
        View screen = openMain();
        View banner = screen.findViewById(R.id.banner);
        // The banner's first shown ImageView is the current page, and tapping it opens that page's
        // link.
        View image = shown(banner, android.widget.ImageView.class);
        image.performClick();
        Intent page = nextH5Page();
        assertEquals(base() + "pages/notice.html", page.getStringExtra("url"));
        assertEquals("Notice", page.getStringExtra("title"));
    }

    @Test
    public void searchBarOpensTheSearchPage() throws Exception {
        View screen = openMain();
        screen.findViewById(R.id.contentView).performClick();
        // The search page address is a fixed path under the platform base URL.
        assertEquals(base() + "mg-mobile-fe/park-one-click-search/synthesis/search", nextH5Page().getStringExtra("url"));
    }

    @Test
    public void pictureFromTheAlbumGoesToTheImageSearch() throws Exception {
        View screen = openMain();
        screen.findViewById(R.id.iv_cameraImage).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View sheet = shownPop().getWindow().getDecorView();
        assertTrue(texts(sheet).containsAll(Arrays.asList("拍照", "本地图片", "取消")));
        // the picker takes taps only once the device has been up for a while (600 ms) and keeps the
        // time of its last tap, from an earlier test too
        ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", 0L);
        // Advancing the main looper's clock by a second gets the picker past its 600 ms uptime
        // check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        clickText(sheet, "本地图片");
        Intent picker = nextStarted();
        assertTrue(picker.getComponent().getClassName().startsWith("com.luck.picture"));

        File picture = new File(app.getCacheDir(), "street.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setRealPath(picture.getPath());
        media.setMimeType("image/png");
        // Calls the picker's result listener directly with one picked image, as a pick in the
        // picker would.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(new ArrayList<>(Arrays.asList(media)));

        Intent page = nextH5Page();
        assertEquals(base() + "mg-mobile-fe/park-one-click-search/graph/search?getImgFun=getSendImage&pictureFrom=album",
                page.getStringExtra("url"));
        // The picture travels to the page as a base64 data URI in the sendImage extra.
        assertTrue(page.getStringExtra("sendImage").startsWith("data:image/png;base64,"));
        // the album's picture, too small to be compressed, is the user's and stays
        assertTrue(picture.exists());
    }

    @Test
    public void moduleOpensItsPage() throws Exception {
        View screen = openMain();
        // clickRow walks up from the label to the row that holds the click listener.
        clickRow(screen, "Alarms");
        Intent page = nextH5Page();
        assertEquals(base() + "pages/alarm.html", page.getStringExtra("url"));
        assertEquals("Alarms", page.getStringExtra("title"));

        // within half a second a second tap is ignored
        clickRow(screen, "Tasks");
        // Null means the second tap started nothing.
        assertNull(startedNow());
    }

    /** The video modules go to the video module's routes (ARouter) with the page key and title. */
    @Test
    public void videoModulesGoToTheirRoutes() throws Exception {
        // ARouter is torn down and initialised again, so its routes are set up for this test's
        // application.
        ARouter.getInstance().destroy();
        ARouter.init(app);
        View screen = openMain();
        clickRow(screen, "Playback");
        Intent play = nextStarted();
        assertScreen(VideoPlayActivity.class, play);
        assertEquals("VideoPlayBackURL", play.getStringExtra("page"));
        assertEquals("Playback", play.getStringExtra("title"));

        // A second passes so the next tap is outside the half-second guard.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        clickRow(screen, "Pictures and videos");
        assertScreen(ImgManageActivity.class, nextStarted());
    }

    @Test
    public void unreadCountsShowOnTheirModules() throws Exception {
        View screen = openMain();
        // The label's parent holds both the label and its badge.
        ViewGroup alarms = (ViewGroup) shown(screen, "Alarms").getParent();
        assertTrue(texts(alarms).contains("3"));
        ViewGroup tasks = (ViewGroup) shown(screen, "Tasks").getParent();
        // Tasks shows "···" in place of a number.
        assertTrue(texts(tasks).contains("···"));
        ViewGroup live = (ViewGroup) shown(screen, "Live view").getParent();
        // With no unread count, only the label is shown.
        assertEquals(Arrays.asList("Live view"), texts(live));
    }
}
