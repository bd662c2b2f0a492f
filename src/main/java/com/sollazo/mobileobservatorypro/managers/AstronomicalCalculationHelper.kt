/*
 * Singleton that takes a JDPositionManager but stores nothing.
 */
package com.sollazo.mobileobservatorypro.managers

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AstronomicalCalculationHelper @Inject constructor(
    jdPositionManager: JDPositionManager
) {
}
