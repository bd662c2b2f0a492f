/*
 * Holds only a static initializer that builds and discards one Quaternion.
 */
package com.sollazo.mobileobservatorypro.opengl2;

class Miniglu {
    static {
        new Quaternion(0.0D, 0.0D, 0.0D, 1.0D);
    }
}
