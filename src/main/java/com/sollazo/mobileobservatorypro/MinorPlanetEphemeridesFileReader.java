/*
 * Package-private class with no fields, methods or constructors of its own.
 */
package com.sollazo.mobileobservatorypro;

class MinorPlanetEphemeridesFileReader
{
}
