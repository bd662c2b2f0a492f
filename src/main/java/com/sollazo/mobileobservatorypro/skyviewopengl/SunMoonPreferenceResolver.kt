/*
 * Declares an internal class that has no members and no behaviour.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl

internal class SunMoonPreferenceResolver
