/*
 * Field-less marker event that receivers can only tell apart by its class.
 */
package com.calvora.video.events;

/**
 * 多选模式时
 */

public class CheckMoreEvent {

    public CheckMoreEvent(){

    }
}
