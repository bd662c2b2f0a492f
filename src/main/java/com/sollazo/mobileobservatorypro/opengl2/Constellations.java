/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.sollazo.mobileobservatorypro.opengl2;

class Constellations {
}
