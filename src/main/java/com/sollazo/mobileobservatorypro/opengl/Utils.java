/*
 * Declares an empty package-private Utils class with no members.
 */
package com.sollazo.mobileobservatorypro.opengl;

class Utils {
}
