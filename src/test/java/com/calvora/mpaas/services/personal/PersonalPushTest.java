/*
 * Runs the app's personal push flow under Robolectric against a local stub platform server. Setup
 * saves a logged-in user and the stub's address, starts the main screen and checks that it started
 * the push service. Each test feeds push SDK events (a client id or message bytes) through
 * PushManager, then deliverPushEvents turns the recorded service starts into real service runs.
 * The tests then read the client ids the stub stored, the notifications and channels the shadow
 * NotificationManager holds, and the activity intents the notifications' content intents start.
 */
package com.calvora.mpaas.services.personal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;

import com.calvora.base.entity.GetuiUserIdSaveRequest;
import com.calvora.base.user.manager.UserInfoManager;
import com.calvora.base.util.SharePreferenceUtils;
import com.calvora.base.util.UrlHelper;
import com.calvora.mpaas.mvp.model.SetModel;
import com.calvora.mpaas.mvp.ui.activity.H5PageActivity;
import com.calvora.mpaas.mvp.ui.activity.LoginActivity;
import com.calvora.mpaas.mvp.ui.activity.MainActivity;
import com.calvora.stub.host.HostScreens;
import com.calvora.stub.platform.PlatformServer;
import com.calvora.video.utils.PreferencesUtils;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushManager;
import com.jess.arms.utils.ArmsUtils;

import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Personal push (Getui) from the state a login leaves: the main screen starts the push service,
 * the vendor's client id is saved on the platform, messages become notifications, log-out
 * deletes the id.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalPushTest {

    /**
     * Top-level title and content become the notification's title and text; body.url and
     * body.title become the extras of the tap's page intent.
     */
    private static final String MESSAGE = "{\"title\":\"Alarm\",\"content\":\"Door 3 open\","
            + "\"body\":{\"url\":\"/pages/alarm.html?id=7\",\"title\":\"Alarm 7\"}}";

    /**
     * A new stub is started in each setup and stopped after each test; it records client ids per
     * user id.
     */
    private PlatformServer platform;
    private Application app;

    /**
     * The steps run in order: prefs first, then the Retrofit domain built from them, then the main
     * screen, so that its push start sees a logged-in user on the stub.
     */
    @Before
    public void loggedIn() throws Exception {
        System.setProperty("stub.platform.port", "0");
        platform = new PlatformServer().start();
        app = RuntimeEnvironment.getApplication();
        // Clears a user that an earlier test in the same sandbox may have left, before this one is
        // saved.
        UserInfoManager.getInstance().loginOut();
        // what the platform configuration and LoginPresenter save, and the domain LoginActivity sets
        SharePreferenceUtils.save(app, "server_ip", "127.0.0.1");
        // The saved port and host come from getPort(), not from the property set above.
        SharePreferenceUtils.save(app, "server_port", String.valueOf(platform.getPort()));
        SharePreferenceUtils.save(app, "server_host", "127.0.0.1:" + platform.getPort() + "/");
        SharePreferenceUtils.save(app, "userInfo", "{\"user_id\":\"1001\",\"user_code\":\"admin\",\"user_name\":\"Administrator\"}");
        // From here on, Retrofit calls go to the stub.
        RetrofitUrlManager.getInstance().setGlobalDomain(UrlHelper.getServerBaseUrl(app));
        // the main screen starts the push service (MainPresenter.initPush)
        HostScreens.start(new Intent(app, MainActivity.class));
        // getNextStartedService consumes this start, so deliverPushEvents below only sees services
        // started after it.
        assertEquals(PushService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        deliverPushEvents(); // a client id the vendor gave in an earlier run comes again
    }

    @After
    public void stop() {
        // Lets the next test's setup start a fresh stub.
        platform.stop();
    }

    @Test
    public void clientIdIsSavedOnThePlatform() throws Exception {
        // Passes once the stub lists the id under user 1001, the user_id saved in setup.
        register("cid-message");
    }

    @Test
    public void messageBecomesNotificationWhoseTapOpensThePage() throws Exception {
        // notify has already asserted that exactly one new notification appeared.
        Notification notification = notify(MESSAGE);
        assertEquals("Alarm", shadowOf(notification).getContentTitle());
        assertEquals("Door 3 open", shadowOf(notification).getContentText());
        // With both push switches left at their defaults, the channel has a sound and vibrates.
        NotificationChannel channel = channelOf(notification);
        assertNotNull(channel.getSound());
        assertTrue(channel.shouldVibrate());

        Intent tap = tap(notification);
        assertEquals(H5PageActivity.class.getName(), tap.getComponent().getClassName());
        // Base URL plus the message's body.url: "/pages/alarm.html?id=7" ends up as base +
        // "pages/alarm.html?id=7".
        assertEquals(UrlHelper.getServerBaseUrl(app) + "pages/alarm.html?id=7", tap.getStringExtra("url"));
        assertEquals("Alarm 7", tap.getStringExtra("title"));
        assertTrue(tap.getBooleanExtra("from", false));
        // Starting the tap intent as the system would must give the H5 page screen.
        assertTrue(HostScreens.start(tap) instanceof H5PageActivity);
    }

    @Test
    public void eachNotificationOpensItsOwnPageWithItsOwnTitle() throws Exception {
        Notification first = notify(MESSAGE);
        // The second message differs only in id 8 and "Alarm 8". Tapping the first afterwards must
        // still give id 7, so each pending intent has to keep its own extras.
        Notification second = notify(MESSAGE.replace("id=7", "id=8").replace("Alarm 7", "Alarm 8"));
        Intent tap = tap(first);
        assertEquals(UrlHelper.getServerBaseUrl(app) + "pages/alarm.html?id=7", tap.getStringExtra("url"));
        assertEquals("Alarm 7", tap.getStringExtra("title"));
        tap = tap(second);
        assertEquals(UrlHelper.getServerBaseUrl(app) + "pages/alarm.html?id=8", tap.getStringExtra("url"));
        assertEquals("Alarm 8", tap.getStringExtra("title"));
    }

    @Test
    public void switchesPickTheChannelAndLoggedOutTapOpensLogin() throws Exception {
        // as PushSettingActivity saves its switches
        SharePreferenceUtils.save(app, "notify_bell_enable", false);
        // The user is logged out before the message, so its tap later leads to login rather than
        // to the page.
        UserInfoManager.getInstance().loginOut();
        Notification notification = notify(MESSAGE);
        NotificationChannel channel = channelOf(notification);
        // With the bell switch off, neither the channel nor the notification has a sound, but
        // vibration stays on.
        assertNull(channel.getSound());
        assertTrue(channel.shouldVibrate());
        assertNull(notification.sound);

        SharePreferenceUtils.save(app, "notify_shake_enable", false);
        // With both switches off, this message also has no title or content, so the title falls
        // back to the app name string.
        Notification silent = notify("{\"body\":{}}");
        // The channel's vibration pattern is the single value 0, and the notification's own
        // vibrate field is null.
        assertArrayEquals(new long[]{0}, channelOf(silent).getVibrationPattern());
        assertNull(channelOf(silent).getSound());
        assertNull(silent.vibrate);
        assertEquals(app.getString(com.calvora.mpaas.R.string.app_name_rel), shadowOf(silent).getContentTitle());
        assertEquals(LoginActivity.class.getName(), tap(silent).getComponent().getClassName());
    }

    @Test
    public void logOutDeletesTheClientId() throws Exception {
        // Registering first saves a client id in push_client_id and on the stub.
        register("cid-logout");
        // the call SetActivity's log-out makes, with the saved client id
        GetuiUserIdSaveRequest request = new GetuiUserIdSaveRequest();
        request.setUserId(UserInfoManager.getInstance().getUserInfo().getUser_id());
        request.setClientId(PreferencesUtils.getString(app, "push_client_id", ""));
        // blockingFirst waits for the delete call's first result, so the check below runs after
        // the stub has handled it; an error from the call fails the test.
        new SetModel(ArmsUtils.obtainAppComponentFromContext(app).repositoryManager()).deletePushInfo(request).blockingFirst();
        assertFalse(platform.clientIdsOf("1001").contains("cid-logout"));
    }

    /**
     * Hands the SDK a client id as if the vendor had issued it and runs the service the SDK
     * starts. The save reaches the stub asynchronously, so the stub is polled.
     */
    private void register(String clientId) throws Exception {
        PushManager.getInstance().receiveClientId(clientId);
        deliverPushEvents();
        waitFor(() -> platform.clientIdsOf("1001").contains(clientId));
    }

    private Notification notify(String payload) {
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // The count before the message; the new notification is then read at that index.
        int shown = shadowOf(manager).size();
        PushManager.getInstance().receiveMessage(payload.getBytes(StandardCharsets.UTF_8));
        deliverPushEvents();
        assertEquals(shown + 1, shadowOf(manager).size());
        return shadowOf(manager).getAllNotifications().get(shown);
    }

    private NotificationChannel channelOf(Notification notification) {
        // The channel is looked up in the manager by the notification's channel id.
        return app.getSystemService(NotificationManager.class).getNotificationChannel(notification.getChannelId());
    }

    private Intent tap(Notification notification) throws Exception {
        // Clearing first makes sure the intent returned is the one send() starts, not a leftover.
        shadowOf(app).clearNextStartedActivities();
        notification.contentIntent.send();
        return shadowOf(app).getNextStartedActivity();
    }

    /** Robolectric only records startService: the push events go to the app's receiver service. */
    @SuppressWarnings("unchecked")
    private void deliverPushEvents() {
        Intent started;
        // Drains every recorded start, including those a service run records itself. Only
        // GTIntentService subclasses are built and given one start command (flags 0, startId 1);
        // other starts are dropped.
        while ((started = shadowOf(app).getNextStartedService()) != null) {
            try {
                Class<?> type = Class.forName(started.getComponent().getClassName());
                if (GTIntentService.class.isAssignableFrom(type)) {
                    Robolectric.buildService((Class<? extends Service>) type, started).create().startCommand(0, 1);
                }
            } catch (ClassNotFoundException e) {
                // A recorded component whose class is not on the test classpath is a setup error.
                throw new IllegalStateException(e);
            }
        }
        // Runs what the services posted to the main thread, such as posting the notification.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls up to 100 times, 50 ms apart (about 5 s). It idles the main looper each time so
        // that main-thread callbacks of the network call can run.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The final check decides, so a condition met during the last sleep still passes.
        if (!done.getAsBoolean()) {
            fail("timed out");
        }
    }
}
