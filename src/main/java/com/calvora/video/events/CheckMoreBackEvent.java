/*
 * Marker event with no fields, so every instance is interchangeable.
 */
package com.calvora.video.events;

/**
 * 多选模式时(回看模式)
 */

public class CheckMoreBackEvent {

    public CheckMoreBackEvent(){

    }
}
