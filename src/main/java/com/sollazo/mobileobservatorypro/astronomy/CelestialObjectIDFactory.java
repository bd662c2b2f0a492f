/*
 * Declares a class with no fields or methods, so it holds no state.
 */
package com.sollazo.mobileobservatorypro.astronomy;

public class CelestialObjectIDFactory {
}
