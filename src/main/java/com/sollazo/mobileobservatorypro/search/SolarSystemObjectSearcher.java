/*
 * Empty class with no fields or methods, so instances hold no state.
 */
package com.sollazo.mobileobservatorypro.search;

public class SolarSystemObjectSearcher {
}
