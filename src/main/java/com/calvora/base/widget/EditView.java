/*
 * Contract for views that switch between an edit mode and a show mode.
 */
package com.calvora.base.widget;

public interface EditView {
    /**
     * Values passed to changeMode to select a mode.
     */
    int EDIT_MODE = 1;
    int SHOW_MODE = 2;

    void changeMode(int mode);

    void showMode();

    void editMode();
}
