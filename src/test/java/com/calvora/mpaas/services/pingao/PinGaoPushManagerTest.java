/*
 * Drives the app's push glue against the PushTestBase stub server: SDK settings saved under
 * MSG_DEMO_SP, getWay to connect, then bindUser with account 10086. A push to that account must
 * then appear as a notification with its title.
 */
package com.calvora.mpaas.services.pingao;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;

import net.lanvevan.message.PushTestBase;

import org.junit.Test;

/** The app's glue (MainPresenter.savePingGaoInfo): getWay, then bindUser with the user number. */
public class PinGaoPushManagerTest extends PushTestBase {

    @Test
    public void getWayConnectsAndBindUserBindsOnceAuthenticated() throws Exception {
        // commit writes synchronously, so getWay reads these settings.
        app.getSharedPreferences("MSG_DEMO_SP", 0).edit().putString("baseurl", server.baseUrl())
                .putString("appId", APP_ID).putString("appKey", APP_KEY).putString("appSecret", APP_SECRET).commit();

        PinGaoPushManager.getInstance().getWay();
        PinGaoPushManager.getInstance().bindUser("10086");
        // cid() is null until the device has registered; the bind counts only once the server's
        // record for that cid holds the user id.
        waitFor("account bound", () -> cid() != null && "10086".equals(server.device(cid()).userId));

        server.pushToAccount("10086", "Duty roster", "changed");
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        waitFor("notification", () -> !shadowOf(nm).getAllNotifications().isEmpty());
        // Reads the first notification, the only one this test expects.
        assertEquals("Duty roster", shadowOf(shadowOf(nm).getAllNotifications().get(0)).getContentTitle());
    }
}
