package com.sollazo.mobileobservatorypro.skyviewopengl

/**
 * Declares an internal class with no members, body or state.
 */
internal class SelectedAsterismOverlayPolicy
