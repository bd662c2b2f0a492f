/*
 * Holds an inner object's name alongside an extended deep-sky object's name and its DeepSkyObject.
 */
package com.sollazo.mobileobservatorypro.domain.model

import com.sollazo.mobileobservatorypro.astronomy.DeepSkyObject

private data class ExtendedDeepSkyEncounter(
    val innerObjectName: String,
    val extendedObjectName: String,
    val extendedObject: DeepSkyObject,
)
