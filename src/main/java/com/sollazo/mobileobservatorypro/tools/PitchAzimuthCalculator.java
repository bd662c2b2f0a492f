/*
 * Its static initializer constructs one same-package Vector when the class initializes, keeping no
 * reference.
 */
package com.sollazo.mobileobservatorypro.tools;

class PitchAzimuthCalculator {
    static {
        new Vector();
    }
}
