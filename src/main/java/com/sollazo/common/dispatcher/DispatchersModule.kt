/*
 * Binds each kotlinx.coroutines dispatcher into the singleton Hilt graph under a matching
 * Dispatcher qualifier, so callers inject a CoroutineDispatcher by that qualifier rather than
 * using Dispatchers directly.
 */
package com.sollazo.common.dispatcher

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Provides the coroutine dispatchers, each under its [Dispatcher] value.
 */
@Module
@InstallIn(SingletonComponent::class)
object DispatchersModule {
    @Provides
    @Dispatcher(Dispatcher.Mpo.Default)
    fun provideDefaultDispatcher(): CoroutineDispatcher = Dispatchers.Default

    @Provides
    @Dispatcher(Dispatcher.Mpo.IO)
    fun provideIODispatcher(): CoroutineDispatcher = Dispatchers.IO

    @Provides
    @Dispatcher(Dispatcher.Mpo.Main)
    fun provideMainDispatcher(): CoroutineDispatcher = Dispatchers.Main

    /**
     * Unconfined runs work on whichever thread resumes it, so code given this binding has no fixed
     * thread.
     */
    @Provides
    @Dispatcher(Dispatcher.Mpo.Unconfined)
    fun provideUnconfinedDispatcher(): CoroutineDispatcher = Dispatchers.Unconfined
}
