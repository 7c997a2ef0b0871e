/*
 * Adds pause, resume and pause-state query to the DataProcess cycle.
 */
package com.garroto.vmssdk.player.codec;

public interface AudioRender extends DataProcess {

    public boolean isPause();

    public void pause();

    public void play();

}
