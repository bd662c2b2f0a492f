/*
 * Declares an empty singleton object with no members of its own.
 */
package com.sollazo.mobileobservatorypro.feature.observationlogs.presentation

object SkyQualityObservationLogDefaults
