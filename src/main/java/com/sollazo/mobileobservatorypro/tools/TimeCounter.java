package com.sollazo.mobileobservatorypro.tools;

import android.os.SystemClock;

/**
 * Tells a touch gesture apart for the map and GL views: onPress starts it, updateMovement adds the
 * finger's moves, onRelease ends it. A press that stays within movementThreshold pixels is still
 * (a tap when released before longPressTime ms, a long press after); moves count as a drag once
 * the press is duration ms old.
 */
public class TimeCounter {
    public final long longPressTime;
    public long duration;
    public float movementThreshold;

    private long pressTime;
    private boolean pressed;
    private float movement;

    public TimeCounter(long longPressTime, long duration, float movementThreshold) {
        this.longPressTime = longPressTime;
        this.duration = duration;
        this.movementThreshold = movementThreshold;
    }

    public void onPress(float x, float y) {
        pressTime = SystemClock.uptimeMillis();
        pressed = true;
        movement = 0f;
    }

    /** Adds a move of (dx, dy) pixels to the gesture. */
    public void updateMovement(float dx, float dy) {
        movement += (float) Math.sqrt(dx * dx + dy * dy);
    }

    public void onRelease() {
        pressed = false;
    }

    /** Whether the finger has stayed within movementThreshold since onPress. */
    public boolean isStill() {
        return movement < movementThreshold;
    }

    /** Whether the current press is at least duration ms old, so that its moves drag. */
    public boolean isLongPress() {
        return pressed && SystemClock.uptimeMillis() - pressTime >= duration;
    }

    /** Whether the current press has been held still for longPressTime ms (so it is no tap). */
    public boolean getLongPressFired() {
        return pressed && isStill() && SystemClock.uptimeMillis() - pressTime >= longPressTime;
    }
}
