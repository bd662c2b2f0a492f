/*
 * Declares an empty public class with no fields or methods.
 */
package com.sollazo.feature.eclipses;

public class BR {
}
