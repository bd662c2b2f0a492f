/*
 * Declares an empty interface; implementing it requires no methods at all.
 */
package com.sollazo.mobileobservatorypro;

public interface OrientationListener {
}
