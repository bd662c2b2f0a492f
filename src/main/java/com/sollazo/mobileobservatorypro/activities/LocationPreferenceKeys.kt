/*
 * Declares the class LocationPreferenceKeys, which has no members and no behavior.
 */
package com.sollazo.mobileobservatorypro.activities

class LocationPreferenceKeys
