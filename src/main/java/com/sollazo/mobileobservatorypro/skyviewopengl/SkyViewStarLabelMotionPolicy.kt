/*
 * Declares an empty class with no members, state or behavior.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl

class SkyViewStarLabelMotionPolicy
