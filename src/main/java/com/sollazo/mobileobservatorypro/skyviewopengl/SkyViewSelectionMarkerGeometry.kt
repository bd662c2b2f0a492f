package com.sollazo.mobileobservatorypro.skyviewopengl

/**
 * Holds no state or behavior, so all instances are interchangeable.
 */
internal class SkyViewSelectionMarkerGeometry
