/*
 * Saves the locals of a suspended restoreFavoriteLists call, including the existing and backup id
 * maps, the iterator, the current FavoriteListData and two FavoriteListEntity slots. invokeSuspend
 * records the resumed outcome, flags the resumption and calls restoreFavoriteLists again with only
 * this continuation.
 */
package com.sollazo.mobileobservatorypro.backup

import com.sollazo.backup.data.model.ConflictResolution
import com.sollazo.backup.data.repository.FavoriteListData
import com.sollazo.mobileobservatorypro.feature.favorites.data.local.FavoriteListEntity
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

internal class RestoreFavoriteListsContinuation(
    private val target: BackupRestoreTargetImpl,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var restoredItems: ArrayList<*>? = null
    var conflictResolution: ConflictResolution? = null
    var insertedCount: Ref.IntRef? = null
    var updatedCount: Ref.IntRef? = null
    var skippedCount: Ref.IntRef? = null
    var existingById: Map<*, *>? = null
    var backupById: Map<*, *>? = null
    var iterator: Iterator<*>? = null
    var listData: FavoriteListData? = null
    /**
     * Two entity slots let an existing row and the incoming one both survive a suspension at the
     * same time.
     */
    var existingEntity: FavoriteListEntity? = null
    var incomingEntity: FavoriteListEntity? = null
    var index = 0
    var result: Result<Any?>? = null
    var resumeFlags: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sign bit marks this call as a resumption of the suspended restore.
        resumeFlags = resumeFlags or Int.MIN_VALUE
        return target.restoreFavoriteLists(null, null, this)
    }
}
