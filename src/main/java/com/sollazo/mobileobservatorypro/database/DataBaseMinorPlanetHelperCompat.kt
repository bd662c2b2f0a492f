/*
 * An empty class with no members and no constructor parameters.
 */
package com.sollazo.mobileobservatorypro.database

class DataBaseMinorPlanetHelperCompat
