/*
 * Adds no members; it behaves exactly like CoordinatesFloat3D under its own type name.
 */
package com.sollazo.mobileobservatorypro.astronomy;

public class CoordLonLatDist extends CoordinatesFloat3D {
}
