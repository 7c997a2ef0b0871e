/*
 * Carries no count or payload, so only its type signals anything.
 */
package com.calvora.video.events;

/**
 * 多选模式时
 */

public class CheckNumChangeEvent {

    public CheckNumChangeEvent(){

    }
}
