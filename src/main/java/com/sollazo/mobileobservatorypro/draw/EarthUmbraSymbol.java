/*
 * Declares EarthUmbraSymbol, a package-private class with no members.
 */
package com.sollazo.mobileobservatorypro.draw;

class EarthUmbraSymbol {}
