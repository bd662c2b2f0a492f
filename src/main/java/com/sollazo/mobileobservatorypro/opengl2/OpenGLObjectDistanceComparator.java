/*
 * Orders OpenGLPlanet objects by getDistanceToEye, largest first, so sorting puts the farthest
 * planet at the front; any other argument type fails the cast with ClassCastException.
 */
package com.sollazo.mobileobservatorypro.opengl2;

import java.util.Comparator;

public class OpenGLObjectDistanceComparator implements Comparator {
    @Override
    public final int compare(Object o1, Object o2) {
        final OpenGLPlanet i1 = (OpenGLPlanet) o1;
        final OpenGLPlanet i2 = (OpenGLPlanet) o2;

        if (i1.getDistanceToEye() > i2.getDistanceToEye()) {
            return -1;
        } else if (i1.getDistanceToEye() == i2.getDistanceToEye()) {
            return 0;
        } else {
            return 1;
        }
    }
}
