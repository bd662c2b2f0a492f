/*
 * Declares an empty class with no fields or methods of its own.
 */
package com.sollazo.mobileobservatorypro.database;

public class ArtificialSatelliteParameters {
}
