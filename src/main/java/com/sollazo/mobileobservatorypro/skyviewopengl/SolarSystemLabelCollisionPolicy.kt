/*
 * Declares SolarSystemLabelCollisionPolicy as an empty internal class.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl

internal class SolarSystemLabelCollisionPolicy
