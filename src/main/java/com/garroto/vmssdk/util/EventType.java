/*
 * Enum of event kinds, each carrying an int code; only login exists.
 */
package com.garroto.vmssdk.util;

public enum EventType {
    EVENT_LOGIN(0);

    int type;

    EventType(int type) {
        this.type = type;
    }
}
