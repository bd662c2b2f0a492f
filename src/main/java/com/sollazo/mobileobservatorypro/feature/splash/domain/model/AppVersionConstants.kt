/*
 * Declares an empty class with no members or behaviour.
 */
package com.sollazo.mobileobservatorypro.feature.splash.domain.model

class AppVersionConstants
