package com.calvora.host;

// Adapts the JVM host for ARouter: there is no dex file to scan for the route index, so the
// index classes are named directly, arouter-api's own and those arouter-compiler writes for "app".

import android.content.Context;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.LinkedHashSet;
import java.util.Set;

@Implements(className = "com.alibaba.android.arouter.utils.ClassUtils", isInAndroidSdk = false)
public class ShadowClassUtils {

    @Implementation
    public static Set<String> getFileNameByPackageName(Context context, String packageName) {
        // Fixed names, not checked to exist; ARouter scans the dex.
        Set<String> classNames = new LinkedHashSet<>();
        for (String module : new String[] {"arouterapi", "app"}) {
            classNames.add(packageName + ".ARouter$$Root$$" + module);
            classNames.add(packageName + ".ARouter$$Providers$$" + module);
        }
        return classNames;
    }
}
