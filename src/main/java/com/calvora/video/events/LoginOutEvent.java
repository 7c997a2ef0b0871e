/*
 * Stateless marker event whose instances hold no data at all.
 */
package com.calvora.video.events;

public class LoginOutEvent {

    public LoginOutEvent(){

    }
}
