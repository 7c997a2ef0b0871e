/*
 * Exercises the bridge actions that the app answers itself, plus the video preview screen they can
 * open. Each test opens the alarm page through H5TestBase, with the user and platform settings
 * that setup saved. It then sends a JSON action through call(), which runs the bridge on its own
 * thread and idles the main looper afterwards. The outcome is read from what the app did: the
 * views on the page, toasts, dialogs, started intents, the EventBus, media players, or the
 * JavaScript the app evaluated (lastJs, answer).
 */
package com.calvora.mpaas.mvp.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.view.View;

import com.calvora.base.entity.UnreadMessageEvent;
import com.calvora.mpaas.R;
import com.calvora.mpaas.mvp.ui.activity.H5PageActivity;
import com.calvora.mpaas.mvp.ui.activity.PreviewVideoActivity;
import com.calvora.mpaas.util.JumpHelper;
import com.calvora.stub.host.HostScreens;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import cn.jzvd.JzvdStd;

/** The bridge actions that answer from the app itself and the video preview screen. */
public class H5BridgeTest extends H5TestBase {

    @Test
    public void navigationConfigStylesTheBarAndItsBackButtonCallsThePage() throws Exception {
        Activity page = openPage();
        // Single quotes are turned into double quotes by call(). The leftButtons entry is what
        // makes the toolbar's back button call the page.
        call(page, "{'type':'navigationConfig','data':{'hidden':false,'title':{'color':'#336699','name':'Report'},"
                + "'leftButtons':[{'action':'goBack'}]}}");

        assertTrue(HostScreens.visibleTexts(page.getWindow().getDecorView()).contains("Report"));
        // The six-digit colour '#336699' becomes the opaque ARGB value 0xFF336699 on the status
        // strip.
        assertEquals(0xFF336699, ((ColorDrawable) page.findViewById(R.id.status).getBackground()).getColor());
        // With a goBack left button, clicking back runs the page's goBack() and leaves the screen
        // open.
        page.findViewById(R.id.toolbar_back).performClick();
        assertEquals("goBack()", lastJs(page));
        assertFalse(page.isFinishing());
    }

    @Test
    public void navigationConfigWithAShortColourUsesWhiteAndNoButtonsHidesBack() throws Exception {
        Activity page = openPage();
        // 'red' is not a six-digit hex colour, so the strip is expected to be white (0xFFFFFFFF).
        // The empty name keeps the title the page was opened with, "Alarms". Leaving out
        // leftButtons hides the back button.
        call(page, "{'type':'navigationConfig','data':{'title':{'color':'red','name':''}}}");

        assertEquals(0xFFFFFFFF, ((ColorDrawable) page.findViewById(R.id.status).getBackground()).getColor());
        assertTrue(HostScreens.visibleTexts(page.getWindow().getDecorView()).contains("Alarms"));
        assertEquals(View.GONE, page.findViewById(R.id.toolbar_back).getVisibility());
    }

    @Test
    public void navigationShowHidesAndShowsTheBar() throws Exception {
        Activity page = openPage();
        call(page, "{'type':'navigationShow','data':{'show':false}}");
        assertEquals(View.GONE, page.findViewById(R.id.toolbar).getVisibility());
        call(page, "{'type':'navigationShow','data':{'show':true}}");
        assertEquals(View.VISIBLE, page.findViewById(R.id.toolbar).getVisibility());
    }

    @Test
    public void toastShowsThePagesMessage() throws Exception {
        call(openPage(), "{'type':'toast','data':{'message':'Saved'}}");
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void callOffersTheNumbersAndDialsTheChosenOne() throws Exception {
        // Granting CALL_PHONE lets the chosen number be dialled with ACTION_CALL straight away.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        Activity page = openPage();
        call(page, "{'type':'call','data':{'phoneList':['110','119']}}");

        // The number's text may sit inside a row; H5TestBase.click climbs to the nearest parent
        // with a click listener before clicking.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "119");
        Intent dial = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:119", dial.getDataString());
    }

    @Test
    public void callWithoutNumbersSaysSo() throws Exception {
        call(openPage(), "{'type':'call','data':{'phoneList':[]}}");
        assertEquals("未获取到电话号码", ShadowToast.getTextOfLatestToast());
        // An empty phoneList gives only a toast and no chooser dialog.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void platformConfigTellsTheSavedPlatform() throws Exception {
        Activity page = openPage();
        call(page, "{'type':'platformConfig','callback':'onPlatform'}");
        // answer() waits until the last script starts with "onPlatform('", then parses the JSON
        // between the quotes. The host and port are the ones setup saved as server_ip and
        // server_port.
        JsonObject info = answer(page, "onPlatform");
        assertEquals("127.0.0.1", info.get("host").getAsString());
        assertEquals(String.valueOf(platform.getPort()), info.get("port").getAsString());
        assertTrue(info.get("isouter").getAsBoolean());
    }

    @Test
    public void gotoNewPageOpensThePlatformsPageInANewScreen() throws Exception {
        call(openPage(), "{'type':'gotoNewPage','data':{'url':'pages/detail.html'}}");
        Intent next = nextStarted();
        assertEquals(H5PageActivity.class.getName(), next.getComponent().getClassName());
        // The relative url is joined onto base; for example, base + "pages/detail.html" is the
        // extra the new H5PageActivity receives.
        assertEquals(base + "pages/detail.html", next.getStringExtra("url"));
    }

    @Test
    public void backClosesThePage() throws Exception {
        Activity page = openPage();
        call(page, "{'type':'back'}");
        assertTrue(page.isFinishing());
        // The back action finishes the page without starting any other screen.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /**
     * Records every UnreadMessageEvent posted on the default EventBus. The class and method are
     * public because EventBus only calls public subscriber methods.
     */
    public static class UnreadCounts {
        final List<Map<String, Integer>> received = new ArrayList<>();

        @Subscribe
        public void onUnread(UnreadMessageEvent event) {
            received.add(event.getMessageMap());
        }
    }

    @Test
    public void updateUnreadMessageFetchesTheUsersCounts() throws Exception {
        Activity page = openPage();
        UnreadCounts counts = new UnreadCounts();
        EventBus.getDefault().register(counts);
        // Unregistering in finally keeps the shared default bus free of this test's subscriber,
        // even when the wait times out.
        try {
            call(page, "{'type':'updateUnreadMessage'}");
            waitFor("unread counts", () -> !counts.received.isEmpty());
        } finally {
            EventBus.getDefault().unregister(counts);
        }
        assertEquals(Integer.valueOf(3), counts.received.get(0).get("m-alarm"));
        assertEquals(Integer.valueOf(120), counts.received.get(0).get("m-task"));
    }

    @Test
    public void reloadPageLoadsThePageAgain() throws Exception {
        Activity page = openPage();
        call(page, "{'type':'reloadPage','callback':'onReload'}");
        // A reload is counted once and does not load a new URL, so the last loaded URL stays the
        // alarm page.
        assertEquals(1, shadowOf(webView(page)).getReloadInvocations());
        assertEquals(base + "pages/alarm.html", shadowOf(webView(page)).getLastLoadedUrl());
    }

    @Test
    public void getUserInfoHandsTheSignedInUser() throws Exception {
        Activity page = openPage();
        call(page, "{'type':'getUserInfo','callback':'onUser'}");
        JsonObject user = answer(page, "onUser");
        assertEquals("admin", user.get("user_code").getAsString());
        assertEquals("Administrator", user.get("user_name").getAsString());
    }

    @Test
    public void nativePlayOpensThePreviewScreenWhichPlaysTheVideo() throws Exception {
        call(openPage(), "{'type':'native_play','data':{'nativePlayPath':'http://127.0.0.1/files/clip.mp4'}}");
        Intent next = nextStarted();
        assertEquals(PreviewVideoActivity.class.getName(), next.getComponent().getClassName());

        // The preview screen is created from the started intent so that its player view can be
        // inspected.
        Activity preview = launch(PreviewVideoActivity.class, next).get();
        JzvdStd player = preview.findViewById(R.id.jz_video);
        assertEquals("http://127.0.0.1/files/clip.mp4", player.jzDataSource.getCurrentUrl());
        assertEquals("播放视频", player.titleTextView.getText().toString());
    }

    @Test
    public void musicPlayOnePlaysTheSignInSoundOtherTypesNothing() throws Exception {
        List<MediaPlayer> players = new ArrayList<>();
        // Every data source gets media info (a duration of 800, no preparation delay), so the
        // shadow player knows any path the app sets. The create listener records each MediaPlayer
        // the app makes.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(800, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        Activity page = openPage();

        // musicPlayType 2 is expected to create no player at all. Type 1 creates exactly one, and
        // it is started.
        call(page, "{'type':'music_play','data':{'musicPlayType':2}}");
        assertTrue(players.isEmpty());
        call(page, "{'type':'music_play','data':{'musicPlayType':1}}");
        assertEquals(1, players.size());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(players.get(0)).getState());
    }

    @Test
    public void getSendImageHandsThePictureTheSearchPassed() throws Exception {
        // The fourth argument carries the picture. The page is launched from the started intent
        // directly because openPage() passes no picture.
        JumpHelper.jumpFromLinkInfo("2", "/pages/search.html", "Search", "data:image/jpeg;base64,AAEC");
        Activity page = launch(H5PageActivity.class, shadowOf(app).getNextStartedActivity()).get();
        call(page, "{'type':'getSendImage','callback':'getSendImage'}");
        // The picture string comes back unchanged as the first entry of the imgSrc array.
        assertEquals("data:image/jpeg;base64,AAEC", answer(page, "getSendImage").getAsJsonArray("imgSrc").get(0).getAsString());
    }
}
