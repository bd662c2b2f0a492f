/*
 * Declares an internal class with no properties, methods or behaviour.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl

internal class TerrainMeshPreferences
