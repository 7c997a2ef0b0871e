// Stand-in for XPopup's PopupInfo (com.lxj.xpopup.core): the options the Builder collects for one popup.
package com.lxj.xpopup.core;

public class PopupInfo {
    public boolean isDestroyOnDismiss = false;
    public Boolean isDismissOnBackPressed = true;
    public Boolean isDismissOnTouchOutside = true;
    public Boolean isMoveUpToKeyboard = true;
}
