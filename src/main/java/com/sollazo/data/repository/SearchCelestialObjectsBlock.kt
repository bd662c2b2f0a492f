/*
 * Gives a flow of object lists that emits one empty list per collection and then ends.
 */
package com.sollazo.data.repository

import com.sollazo.domain.model.CelestialObject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

private object SearchCelestialObjectsBlock {
    operator fun invoke(): Flow<List<CelestialObject>> = flow {
        emit(emptyList())
    }
}
