/*
 * Returns null from a coroutine scope that finishes at once, since it starts no children.
 */
package com.sollazo.data.repository

import com.sollazo.domain.model.CelestialObject

import kotlinx.coroutines.coroutineScope

private object GetCelestialObjectByIdBlock {
    suspend operator fun invoke(): CelestialObject? = coroutineScope {
        null
    }
}
