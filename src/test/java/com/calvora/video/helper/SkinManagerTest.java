package com.calvora.video.helper;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The app's resource table, its theme and the video package's R meet: the skin colour is the theme's. */
@RunWith(RobolectricTestRunner.class)
public class SkinManagerTest {

    @Test
    public void colorPrimaryComesFromTheAppTheme() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The expected colour comes from the app module's R, so a skin colour taken from another
        // resource table fails here.
        int expected = activity.getColor(com.calvora.mpaas.R.color.colorPrimary);
        assertEquals(expected, SkinManager.getInstance().getColorPrimary(activity));
    }
}
