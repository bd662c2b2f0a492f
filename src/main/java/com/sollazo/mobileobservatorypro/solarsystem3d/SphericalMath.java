/*
 * Declares a package-private class with no members, so code outside this package cannot see it.
 */
package com.sollazo.mobileobservatorypro.solarsystem3d;

class SphericalMath {}
