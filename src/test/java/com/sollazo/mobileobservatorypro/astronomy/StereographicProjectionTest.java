package com.sollazo.mobileobservatorypro.astronomy;

import static org.junit.Assert.assertEquals;

import android.graphics.PointF;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The horizon chart projects azimuth/altitude stereographically around the view centre: the
 * centre lands on the origin, a point d radians above it lands 2·scale·tan(d/2) higher on the
 * screen, and the scale near the centre is scale pixels per radian.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class StereographicProjectionTest {

    @Test
    public void pointAboveTheCentreLandsHigherOnScreen() {
        StereographicProjection projection = new StereographicProjection();
        // looking south (azimuth 180°) at 30° altitude, no rotation
        projection.configure(new Coordinates3D(Math.PI, Math.toRadians(30.0), 0.0), new PointF(500f, 400f), 100f);
        float[] screen = new float[2];

        projection.project(Math.PI, Math.toRadians(30.0), screen);
        assertEquals(500f, screen[0], 1e-3f);
        assertEquals(400f, screen[1], 1e-3f);

        projection.project(Math.PI, Math.toRadians(40.0), screen);
        assertEquals(500f, screen[0], 1e-3f);
        assertEquals(400.0 - 200.0 * Math.tan(Math.toRadians(5.0)), screen[1], 1e-3);

        assertEquals(100f, projection.measureScale(Math.PI, Math.toRadians(30.0)), 0.1f);
    }
}
