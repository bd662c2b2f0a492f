package com.sollazo.common.dispatcher

import javax.inject.Qualifier

/**
 * Qualifier for distinguishing injected bindings; runtime retention keeps it visible to
 * reflection.
 */
@Retention(AnnotationRetention.RUNTIME)
@Qualifier
annotation class Dispatcher()
