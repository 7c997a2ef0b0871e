/*
 * Lists five states as enum constants, ordered from UnInit through Run to Close.
 */
package com.garroto.vmssdk.player.util;

public enum IC2Status {
    UnInit, Create, GetConnectStatus, Run, Close

}
