/*
 * Declares PlanisphereStarDefaults as an empty class with no members.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl.planisphere

class PlanisphereStarDefaults
