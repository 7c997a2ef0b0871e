/*
 * Opens the platform configuration screen from the login screen and checks its behaviour: the
 * address fields, the HTTPS and network switches, saving, leaving with unsaved edits and the
 * hidden log list. Results are read back through SharePreferenceUtils and UrlHelper, and the
 * screens are started with HostScreens.
 */
package com.calvora.mpaas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.calvora.base.config.FilePath;
import com.calvora.base.util.SharePreferenceUtils;
import com.calvora.base.util.UrlHelper;
import com.calvora.mpaas.mvp.ui.activity.LogListActivity;
import com.calvora.mpaas.mvp.ui.activity.LoginActivity;
import com.calvora.mpaas.mvp.ui.activity.PlatformConfigurationActivity;
import com.calvora.stub.host.HostScreens;
import com.suke.widget.SwitchButton;

import org.junit.Test;

import java.io.File;

/** The platform configuration screen, opened from the login screen. */
public class PlatformConfigurationTest extends ShellTestBase {

    /**
     * The login's configuration row only starts an intent; HostScreens.start then creates the
     * screen from it.
     */
    private Activity openFromLogin() throws Exception {
        LoginActivity login = loginScreenWithPlatform();
        click(login, R.id.rl_configuration);
        return HostScreens.start(nextStarted());
    }

    @Test
    public void showsTheSavedAddressAndTheHttpsSwitchSwapsTheDefaultPorts() throws Exception {
        Activity screen = openFromLogin();
        assertEquals("平台配置", text(screen, R.id.toolbar_title));
        assertEquals("127.0.0.1", text(screen, R.id.edit_ip));
        assertEquals(String.valueOf(platform.getPort()), text(screen, R.id.edit_port));

        // Trace: port 11125 with HTTPS switched on shows 11132, and switching it off shows 11125
        // again.
        type(screen, R.id.edit_port, "11125");
        tap(screen.findViewById(R.id.switch_button_https));
        assertEquals("https://", text(screen, R.id.tv_ip_start));
        assertEquals("11132", text(screen, R.id.edit_port));
        tap(screen.findViewById(R.id.switch_button_https));
        assertEquals("http://", text(screen, R.id.tv_ip_start));
        assertEquals("11125", text(screen, R.id.edit_port));

        // With the network switch toggled, network_config saves as 0. A bare IP leaves app_dns
        // empty, and server_host keeps the "ip:port/" form.
        tap(screen.findViewById(R.id.switch_button_net));
        click(screen, R.id.tv_save);
        assertEquals(0, SharePreferenceUtils.getInt(app, "network_config"));
        assertEquals("127.0.0.1:11125/", SharePreferenceUtils.getString(app, "server_host"));
        assertEquals("", SharePreferenceUtils.getString(app, "app_dns"));
        assertEquals("保存成功", toast());
    }

    @Test
    public void aSchemeTypedWithADomainTurnsHttpsOnAndIsStrippedOnSave() throws Exception {
        Activity screen = openFromLogin();
        // Typing a scheme into the address switches HTTPS on by itself.
        type(screen, R.id.edit_ip, "https://platform.example");
        assertTrue(((SwitchButton) screen.findViewById(R.id.switch_button_https)).isChecked());
        assertEquals("https://", text(screen, R.id.tv_ip_start));
        // The scheme is stripped from the field only when it loses focus.
        screen.findViewById(R.id.edit_port).requestFocus();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("platform.example", text(screen, R.id.edit_ip));

        click(screen, R.id.tv_save);
        assertEquals("platform.example", SharePreferenceUtils.getString(app, "app_dns"));
        assertTrue(SharePreferenceUtils.getBoolean(app, "network_https", false));
        // The base URL is rebuilt from the domain, HTTPS and the unchanged port.
        assertEquals("https://platform.example:" + platform.getPort() + "/", UrlHelper.getServerBaseUrl(app));
    }

    @Test
    public void backWithUnsavedChangesAsksBeforeLeaving() throws Exception {
        Activity screen = openFromLogin();
        // An unsaved port edit followed by back asks first. Leaving through the dialog keeps the
        // saved port.
        type(screen, R.id.edit_port, "8080");
        click(screen, R.id.toolbar_back);
        Dialog pop = shownPop();
        assertTrue(HostScreens.visibleTexts(pop.getWindow().getDecorView()).contains("您的平台配置有修改尚未保存\n是否直接退出？"));
        clickText(pop.getWindow().getDecorView(), "退出");
        assertTrue(screen.isFinishing());
        assertEquals(String.valueOf(platform.getPort()), SharePreferenceUtils.getString(app, "server_port"));
    }

    @Test
    public void savingAnEmptyAddressWarnsAndTheLoginAsksForItAgain() throws Exception {
        LoginActivity login = loginScreenWithPlatform();
        click(login, R.id.rl_configuration);
        Activity screen = HostScreens.start(nextStarted());
        // Saving an empty address warns and closes the screen. The login then refuses to proceed
        // and asks for the configuration.
        type(screen, R.id.edit_ip, "");
        click(screen, R.id.tv_save);
        assertEquals("您的平台配置未填写，请登录前填写。", toast());
        assertTrue(screen.isFinishing());
        click(login, R.id.tv_login);
        assertTrue(HostScreens.visibleTexts(shownPop().getWindow().getDecorView()).contains("请填写平台配置"));

        // the app started again (a new process) with the empty address saved
        app.onCreate();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The launch, followed for up to five seconds, ends on LoginActivity with the same prompt.
        assertTrue(HostScreens.follow(launch(), 5_000) instanceof LoginActivity);
        assertTrue(HostScreens.visibleTexts(shownPop().getWindow().getDecorView()).contains("请填写平台配置"));
    }

    @Test
    public void fiveTapsOnTheTitleBarsRightOpenTheLogList() throws Exception {
        // One file is placed in the log directory so the list has a row to show.
        File logs = new File(FilePath.getLogFilePath(app));
        logs.mkdirs();
        assertTrue(new File(logs, "2026-12-01.log").createNewFile());
        Activity screen = openFromLogin();
        // Four taps on the right of the title bar open nothing; the fifth opens the log list.
        for (int tap = 1; tap <= 4; tap++) {
            click(screen, R.id.rl_placeholder_right);
        }
        assertEquals(null, shadowOf(app).getNextStartedActivity());
        click(screen, R.id.rl_placeholder_right);
        Intent started = nextStarted();
        assertScreen(LogListActivity.class, started);

        // The list screen is followed for up to two seconds, so it can load its rows before the
        // assertions.
        Activity list = HostScreens.follow(HostScreens.start(started), 2_000);
        assertTrue(HostScreens.visibleTexts(list.getWindow().getDecorView()).contains("2026-12-01.log"));
        assertEquals("日志", text(list, R.id.toolbar_title));
        assertFalse(list.isFinishing());
    }
}
