/*
 * Each collector of this cold flow gets a single empty list, and then the flow completes.
 */
package com.sollazo.data.repository

import com.sollazo.domain.model.CelestialObject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

private object GetCelestialObjectsByTypeBlock {
    operator fun invoke(): Flow<List<CelestialObject>> = flow {
        emit(emptyList())
    }
}
