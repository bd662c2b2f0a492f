/*
 * Maps a flow of JDPosition values to their jd field, one value per upstream emission.
 */
package com.sollazo.mobileobservatorypro.feature.objectdetail.presentation

import com.sollazo.mobileobservatorypro.JDPosition

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal fun Flow<JDPosition>.toJdFlow(): Flow<Double> = map { it.jd }
