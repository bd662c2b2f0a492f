/*
 * Holds the state of a suspended restoreFavoriteEvents call. Unlike the equipment restores, it
 * keeps no item list or id maps, only an iterator, the current FavoriteEventData and two
 * FavoriteEventEntity slots. invokeSuspend saves the resumed value, flags the resumption and
 * re-enters restoreFavoriteEvents with just this object.
 */
package com.sollazo.mobileobservatorypro.backup

import com.sollazo.backup.data.model.ConflictResolution
import com.sollazo.backup.data.repository.FavoriteEventData
import com.sollazo.mobileobservatorypro.feature.favoriteevents.data.local.FavoriteEventEntity
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

internal class RestoreFavoriteEventsContinuation(
    private val target: BackupRestoreTargetImpl,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var conflictResolution: ConflictResolution? = null
    var insertedCount: Ref.IntRef? = null
    var updatedCount: Ref.IntRef? = null
    var skippedCount: Ref.IntRef? = null
    var iterator: Iterator<*>? = null
    var eventData: FavoriteEventData? = null
    var existingEntity: FavoriteEventEntity? = null
    var entity: FavoriteEventEntity? = null
    var index = 0
    /**
     * Like index, a plain Int that starts at 0 for each new continuation and survives suspension
     * only because it is stored here.
     */
    var pendingCount = 0
    var result: Result<Any?>? = null
    var resumeFlags: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sign bit marks this call as a resumption of the suspended restore.
        resumeFlags = resumeFlags or Int.MIN_VALUE
        return target.restoreFavoriteEvents(null, null, this)
    }
}
