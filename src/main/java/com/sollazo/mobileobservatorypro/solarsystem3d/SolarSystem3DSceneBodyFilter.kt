/*
 * Declares an internal singleton object that has no members at all.
 */
package com.sollazo.mobileobservatorypro.solarsystem3d

internal object SolarSystem3DSceneBodyFilter
