/*
 * Serializable holder of two public mutable fields: a long time and a float progress.
 */
package com.garroto.vmssdk.Model;

import java.io.Serializable;

public class VideoTimeInfo implements Serializable {
    public long time;
    public float progress;
}
