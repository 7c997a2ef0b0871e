/*
 * Declares one callback taking an untyped argument; SyncOperation implements it by marking itself
 * finished.
 */
package com.garroto.vmssdk.player.util;

public interface OnStart {

    void onStart(Object obj);


}
