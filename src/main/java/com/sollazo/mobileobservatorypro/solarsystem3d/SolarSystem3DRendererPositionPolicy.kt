/*
 * Declares a class with no constructor parameters, members or behavior.
 */
package com.sollazo.mobileobservatorypro.solarsystem3d

class SolarSystem3DRendererPositionPolicy
