/*
 * Returns a new cold flow whose every collection emits exactly one empty list.
 */
package com.sollazo.data.repository

import com.sollazo.domain.model.CelestialObject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

private object GetVisibleObjectsBlock {
    operator fun invoke(): Flow<List<CelestialObject>> = flow {
        emit(emptyList())
    }
}
