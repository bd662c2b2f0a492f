/*
 * Declares an empty class with no properties, methods or constructor parameters.
 */
package com.sollazo.mobileobservatorypro.feature.twilight.data

class TwilightPreferences
