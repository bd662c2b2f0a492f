/*
 * Declares a star-specific BasisCelestialObjectCollection subtype that adds no members.
 */
package com.sollazo.mobileobservatorypro.astronomy;

class StarCollection extends BasisCelestialObjectCollection
{
}
