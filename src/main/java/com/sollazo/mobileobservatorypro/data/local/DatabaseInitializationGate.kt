package com.sollazo.mobileobservatorypro.data.local

import java.util.concurrent.atomic.AtomicBoolean

/**
 * Shared flag recording whether database initialization has completed.
 */
class DatabaseInitializationGate {
    /**
     * Starts false. Being atomic, a value set on one thread is seen by the others without extra
     * locking.
     */
    val initialized = AtomicBoolean(false)
}
