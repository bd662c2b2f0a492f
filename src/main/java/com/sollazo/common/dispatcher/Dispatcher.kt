package com.sollazo.common.dispatcher

import javax.inject.Qualifier

/**
 * Qualifier for distinguishing injected bindings; runtime retention keeps it visible to
 * reflection. The value names which of the coroutine dispatchers DispatchersModule provides.
 */
@Retention(AnnotationRetention.RUNTIME)
@Qualifier
annotation class Dispatcher(val value: Mpo) {
    enum class Mpo { Default, IO, Main, Unconfined }
}
