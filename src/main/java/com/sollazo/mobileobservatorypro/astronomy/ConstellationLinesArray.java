package com.sollazo.mobileobservatorypro.astronomy;

import java.util.HashMap;

/**
 * <p>
 * Holds the line data of the constellations.
 * </p>
 */
public class ConstellationLinesArray extends BasisCelestialObjectOnlyArray {

    /**
     * Starts empty. This raw map does not fix its key or value types.
     */
    public final HashMap linesByName = new HashMap<>();


}
