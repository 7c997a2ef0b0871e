/*
 * Forwards JSON notification text to one static listener registered through initIC2LogListener.
 */
package com.garroto.vmssdk.Model;

import com.garroto.vmssdk.listener.JournalIC2LogResultListener;

public class JournalUtil {
    /**
     * Shared by all callers; each initIC2LogListener call replaces it.
     */
    private static JournalIC2LogResultListener listener;

    /**
     * Without a listener the text is dropped; an empty string is returned in every case.
     */
    public static String journalIC2Log(String jsonIcNotify){
        if(listener!=null){
            listener.onResult(jsonIcNotify);
        }
        return "";
    }

    public static void initIC2LogListener(JournalIC2LogResultListener l){
        listener = l;
    }
}
