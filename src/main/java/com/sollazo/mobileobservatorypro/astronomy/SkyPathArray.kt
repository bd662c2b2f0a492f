/*
 * A BasisCelestialObjectOnlyArray subtype that adds no members.
 */
package com.sollazo.mobileobservatorypro.astronomy

class SkyPathArray : BasisCelestialObjectOnlyArray()
