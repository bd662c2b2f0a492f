/*
 * Empty type that declares no fields or methods.
 */
package com.sollazo.mobileobservatorypro.ephemerisview;

public class EphemerisData {
}
