package com.calvora.video.widget.timerulerview;

/**
 * What the time ruler reports while the user drags it and while it runs. Times are in
 * milliseconds.
 */
public interface OnBarMoveListener {

    /**
     * The user started dragging the ruler; canMove tells whether the ruler may be moved.
     */
    void onDragBar(boolean canMove, long currentTimeMillis);

    /**
     * Each step of a drag, with the time at the centre line. It is not clamped yet, so it may lie
     * outside the range.
     */
    void onBarMoving(long currentTimeMillis);

    /**
     * A release inside the range, with the time the ruler settled on.
     */
    void onBarMoveFinish(long currentTimeMillis);

    void onMaxScale();

    void onMinScale();

    /**
     * The ruler was dragged before the start of the range; it stops at startTime.
     */
    void onMoveExceedStartTime(long startTime);

    /**
     * The ruler was dragged past the end of the range; it stops at endTime.
     */
    void onMoveExceedEndTime(long endTime);

    /**
     * One tick (a second) of a running ruler.
     */
    void onPlayingTime(int playingTime);
}
