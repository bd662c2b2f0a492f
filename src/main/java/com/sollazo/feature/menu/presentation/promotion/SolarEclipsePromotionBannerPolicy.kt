/*
 * Declares a class with no constructor parameters, fields or methods.
 */
package com.sollazo.feature.menu.presentation.promotion

class SolarEclipsePromotionBannerPolicy
