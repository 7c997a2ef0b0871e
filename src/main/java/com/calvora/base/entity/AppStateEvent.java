package com.calvora.base.entity;

/**
 * Posted on EventBus when the app comes to the foreground (show) or goes to the background.
 */
public class AppStateEvent {
    /**
     * true on coming to the foreground, false on going to the background.
     */
    private final boolean show;

    public AppStateEvent(boolean show) {
        this.show = show;
    }

    public boolean isShow() {
        return show;
    }
}
