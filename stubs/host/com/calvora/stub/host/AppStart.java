package com.calvora.stub.host;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.view.View;

import com.calvora.stub.platform.PlatformServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/**
 * The start (the host's part, not a test of the suite): starts the stand-in platform server,
 * launches the launcher activity under Robolectric, lets the app run its flow (the user allows
 * storage), then prints the resumed screen (activity and visible texts) and writes a PNG of it to
 * target/start-screen.png. README: "Start the app".
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        PlatformServer platform = new PlatformServer().start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            Activity launcher = HostScreens.start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
            Activity screen = HostScreens.follow(launcher, 10_000);
            Dialog dialog = ShadowDialog.getLatestDialog();
            View root = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : screen.getWindow().getDecorView();

            System.out.println("Resumed screen: " + screen.getClass().getName());
            for (String text : HostScreens.visibleTexts(screen.getWindow().getDecorView())) {
                System.out.println("  text: " + text);
            }
            if (root != screen.getWindow().getDecorView()) {
                System.out.println("Dialog on top:");
                for (String text : HostScreens.visibleTexts(root)) {
                    System.out.println("  text: " + text);
                }
            }
            File png = new File("target/start-screen.png");
            HostScreens.writePng(screen.getWindow().getDecorView(), root, png);
            System.out.println("Screen written to " + png.getAbsolutePath());
        } finally {
            platform.stop();
        }
    }
}
