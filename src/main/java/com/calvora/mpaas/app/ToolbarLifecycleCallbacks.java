package com.calvora.mpaas.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calvora.mpaas.R;

/**
 * The title bar of a screen that leaves it to the app: the bar's title shows the screen's title,
 * and its back button, when the screen gave it no action, goes back.
 */
final class ToolbarLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    /**
     * Runs on every start, not only on creation; the checks below keep a title or back action that
     * the screen set itself.
     */
    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        // Screens without these ids are skipped, since findViewById then returns null.
        TextView title = activity.findViewById(R.id.toolbar_title);
        if (title != null && activity.getTitle() != null && title.getText().length() == 0) {
            title.setText(activity.getTitle());
        }
        View back = activity.findViewById(R.id.toolbar_back);
        if (back != null && !back.hasOnClickListeners()) {
            // Goes back in the same activity the bar sits in.
            back.setOnClickListener(v -> activity.onBackPressed());
        }
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
    }
}
