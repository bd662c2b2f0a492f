/*
 * Declares an empty public class with no members in the splash package.
 */
package com.sollazo.mobileobservatorypro.feature.splash;

public class BR {
}
