/*
 * Field-less marker event that does not carry the new type value itself.
 */
package com.calvora.video.events;

/**
 * 组织类型切换
 */
public class OrgTypeChangeEvent {

    public OrgTypeChangeEvent(){

    }
}
