/*
 * Declares an empty class that has no members, state or behavior.
 */
package com.sollazo.mobileobservatorypro.solarsystem3d.satellites

class SolarSystem3DSatelliteGrouping
