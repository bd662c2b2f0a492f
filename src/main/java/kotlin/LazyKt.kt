@file:JvmName("LazyKt")
@file:JvmMultifileClass

package kotlin

/**
 * SYNCHRONIZED locks; PUBLICATION may run the initializer concurrently but keeps the first result;
 * NONE has no guard.
 */
public fun <T> a(mode: LazyThreadSafetyMode, initializer: () -> T): Lazy<T> =
    when (mode) {
        LazyThreadSafetyMode.SYNCHRONIZED -> SynchronizedLazyImpl(initializer)
        LazyThreadSafetyMode.PUBLICATION -> SafePublicationLazyImpl(initializer)
        LazyThreadSafetyMode.NONE -> UnsafeLazyImpl(initializer)
    }

public fun <T> b(initializer: () -> T): Lazy<T> = SynchronizedLazyImpl(initializer)
