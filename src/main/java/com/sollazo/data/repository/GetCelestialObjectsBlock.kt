/*
 * Provides a cold flow that emits one empty list each time it is collected, then completes.
 */
package com.sollazo.data.repository

import com.sollazo.domain.model.CelestialObject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

private object GetCelestialObjectsBlock {
    operator fun invoke(): Flow<List<CelestialObject>> = flow {
        emit(emptyList())
    }
}
