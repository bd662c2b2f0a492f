/*
 * Declares a public singleton object that has no members.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl

object RendererPerformancePreferenceKeys {

}
