/*
 * Declares an empty public interface with no methods to implement.
 */
package com.sollazo.mobileobservatorypro;

public interface ContentUpdater {
}
