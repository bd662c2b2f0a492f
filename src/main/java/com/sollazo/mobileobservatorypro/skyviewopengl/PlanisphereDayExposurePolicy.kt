/*
 * Declares an empty class with no state or behaviour.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl

class PlanisphereDayExposurePolicy
