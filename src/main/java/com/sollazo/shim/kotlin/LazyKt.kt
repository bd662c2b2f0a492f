@file:JvmName("LazyKt")
@file:JvmMultifileClass

package com.sollazo.shim.kotlin

// Short names for the stdlib's lazy builders, kept under a package of the app's own so they do
// not shadow kotlin.LazyKt; callers use kotlin.lazy itself.

/**
 * SYNCHRONIZED locks; PUBLICATION may run the initializer concurrently but keeps the first result;
 * NONE has no guard.
 */
public fun <T> a(mode: LazyThreadSafetyMode, initializer: () -> T): Lazy<T> =
    lazy(mode, initializer)

public fun <T> b(initializer: () -> T): Lazy<T> = lazy(initializer)
