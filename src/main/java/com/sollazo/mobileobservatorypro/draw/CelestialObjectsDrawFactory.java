/*
 * Declares only a public no-argument constructor; the class keeps no fields.
 */
package com.sollazo.mobileobservatorypro.draw;

import java.util.HashMap;

public class CelestialObjectsDrawFactory {
    public CelestialObjectsDrawFactory() {
        new HashMap();
    }
}
