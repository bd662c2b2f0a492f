/*
 * Declares an internal class with no constructor parameters, members or behaviour.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl

internal class SunMoonDisplayScaleCalculator
