/*
 * Frame-driven panning animation. A Handler-posted Runnable times each frame against lastFrameTime
 * and calls onPanningUpdate. It then picks a speed factor that ramps up, holds and ramps down, and
 * adds the resulting step to relativeDistance, the fraction of the pan covered. A
 * decelerationStartTime of 0 and a maxSpeedReached of false mean those phases have not begun.
 */
package com.sollazo.mobileobservatorypro.newlayout;

import android.os.Handler;

import com.sollazo.mobileobservatorypro.astronomy.Coordinates3D;
import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel;

import unnamed.MiscUtils;

public abstract class SkyViewPanning implements OnPanningListener {
    public double accelerationFactor;
    public double accelerationStartTime;
    public long decelerationStartTime;
    public final Handler handler;
    public long lastFrameTime;
    public double maxSpeed;
    public boolean maxSpeedReached;
    public final Runnable panningRunnable;
    public double relativeDistance;

    public SkyViewPanning(ObservationStateModel observationStateModel) {
        new Coordinates3D();
        this.lastFrameTime = 0L;
        this.decelerationStartTime = 0L;
        this.maxSpeedReached = false;
        this.relativeDistance = 0.0d;
        // The no-argument Handler binds to the constructing thread's Looper, so this object must
        // be created on a thread that has one.
        this.handler = new Handler();
        this.panningRunnable = new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                // Dropping pending posts first leaves at most one queued run of this Runnable.
                SkyViewPanning.this.handler.removeCallbacks(SkyViewPanning.this.panningRunnable);
                long currentTimeMillis = System.currentTimeMillis();
                long elapsedMillis = System.currentTimeMillis() - SkyViewPanning.this.lastFrameTime;
                SkyViewPanning.this.lastFrameTime = System.currentTimeMillis();
                SkyViewPanning.this.onPanningUpdate();
                boolean reached = SkyViewPanning.this.maxSpeedReached;
                // Speed factor: ramps up, holds at full speed, then ramps down near the end
                double d;
                // If half the pan is covered before full speed, slow down from the factor saved at
                // the last acceleration frame by 1 per 2000 ms, floored at 0.2. For example, a
                // factor of 0.8 and 600 ms later gives 0.5.
                if (!reached && SkyViewPanning.this.relativeDistance >= 0.5d) {
                    d = Math.max(0.2d, SkyViewPanning.this.accelerationFactor - ((currentTimeMillis - SkyViewPanning.this.accelerationStartTime) / 2000.0d));
                } else if (currentTimeMillis / 2000.0d < 1.0d) {
                    d = currentTimeMillis / 2000.0d;
                    SkyViewPanning.this.accelerationFactor = d;
                    SkyViewPanning.this.accelerationStartTime = currentTimeMillis;
                } else {
                    d = 1.0d;
                    if (!reached) {
                        SkyViewPanning skyViewPanning = SkyViewPanning.this;
                        // maxSpeed is set once, on the first full-speed frame, from that frame's
                        // time and the distance covered so far; it sizes the braking zone below.
                        skyViewPanning.maxSpeed = MiscUtils.scaleAndOffset(elapsedMillis, 0.001d, 1.0d, skyViewPanning.relativeDistance);
                        reached = true;
                        SkyViewPanning.this.maxSpeedReached = true;
                    }
                    // Braking starts once the remaining fraction, 1 - relativeDistance, falls
                    // below maxSpeed.
                    if (reached && SkyViewPanning.this.relativeDistance > 1.0d - SkyViewPanning.this.maxSpeed) {
                        if (SkyViewPanning.this.decelerationStartTime == 0L) {
                            SkyViewPanning.this.decelerationStartTime = currentTimeMillis;
                        }
                        // For example, 1000 ms into braking gives 0.5, and from 1600 ms on the 0.2
                        // floor keeps the pan moving.
                        d = Math.max(0.2d, 1.0d - ((currentTimeMillis - SkyViewPanning.this.decelerationStartTime) / 2000.0d));
                    }
                }
                // The step grows with the square of the factor and with the frame time in seconds.
                SkyViewPanning.this.relativeDistance += d * d * elapsedMillis * 0.001d;
                // The next frame is posted until the whole pan (relativeDistance 1) is covered.
                if (SkyViewPanning.this.relativeDistance < 1.0d) {
                    SkyViewPanning.this.handler.post(SkyViewPanning.this.panningRunnable);
                }
            }
        };
    }
}
