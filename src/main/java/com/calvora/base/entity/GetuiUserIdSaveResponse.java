package com.calvora.base.entity;

/**
 * Payload of the push-id save and delete calls; the app reads nothing from it.
 */
public class GetuiUserIdSaveResponse {
}
