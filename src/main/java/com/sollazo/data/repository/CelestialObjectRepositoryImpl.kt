/*
 * Provides the CelestialObjectRepository implementation as a single injected instance, built with
 * the coroutine dispatcher qualified as Dispatcher.Mpo.IO.
 */
package com.sollazo.data.repository

import com.sollazo.common.dispatcher.Dispatcher
import com.sollazo.domain.repository.CelestialObjectRepository

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineDispatcher

@Singleton
class CelestialObjectRepositoryImpl @Inject constructor(
    @Dispatcher(Dispatcher.Mpo.IO) ioDispatcher: CoroutineDispatcher
) : CelestialObjectRepository {

}
