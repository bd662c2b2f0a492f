/*
 * Keeps the locals of repairAutomaticTimeZones alive across its suspension points: the mutex, a
 * preferences snapshot, the home and current locations, the location list, the iteration cursor
 * and several counters. When a suspended call completes, invokeSuspend stores its outcome and
 * re-enters repository.repairAutomaticTimeZones with this object, which continues from the step
 * recorded in label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.sollazo.feature.location.data.repository

import androidx.datastore.preferences.core.Preferences
import com.sollazo.feature.location.data.local.FavoriteLocationEntity
import com.sollazo.feature.location.domain.model.UserLocation
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.sync.Mutex

internal class RepairAutomaticTimeZonesContinuation(
    val repository: LocationRepositoryImpl,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    /**
     * Step index of the suspended repository method; the sign bit is also used as a resume flag,
     * see invokeSuspend.
     */
    var label: Int = 0
    var result: Any? = null
    var mutex: Mutex? = null
    var preferences: Preferences? = null
    var homeLocation: UserLocation? = null
    var currentLocation: UserLocation? = null
    var locations: List<*>? = null
    var updated: Collection<*>? = null
    var pending: Any? = null
    var iterator: Iterator<*>? = null
    var toUpdate: Collection<*>? = null
    var item: Any? = null
    var remaining: FavoriteLocationEntity? = null
    var value: UserLocation? = null
    var processed: Int = 0
    var index: Int = 0
    var count: Int = 0
    var total: Int = 0
    var changedCount: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the sign bit marks this as a resumption, so the repository method reuses this
        // object and its saved fields instead of starting over with a new continuation.
        label = label or Int.MIN_VALUE
        return repository.repairAutomaticTimeZones(this)
    }
}
