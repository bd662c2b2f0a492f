/*
 * Keeps the state of a suspended restoreFavoriteListItems call across pauses. Existing rows are
 * tracked as a key set rather than id maps, and the object adds a total count, a Long timestamp
 * and a replace flag alongside the usual counters and iterator. invokeSuspend stores the resumed
 * value, sets the sign bit and re-enters restoreFavoriteListItems.
 */
package com.sollazo.mobileobservatorypro.backup

import com.sollazo.backup.data.model.ConflictResolution
import com.sollazo.backup.data.repository.FavoriteListItemData
import com.sollazo.mobileobservatorypro.feature.favorites.data.local.FavoriteListItemEntity
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

internal class RestoreFavoriteListItemsContinuation(
    private val target: BackupRestoreTargetImpl,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var restoredItems: ArrayList<*>? = null
    var conflictResolution: ConflictResolution? = null
    var insertedCount: Ref.IntRef? = null
    var updatedCount: Ref.IntRef? = null
    var skippedCount: Ref.IntRef? = null
    /**
     * The elements are star-projected, so values read from this set must be cast before they can
     * be compared or used.
     */
    var existingKeys: Set<*>? = null
    var iterator: Iterator<*>? = null
    var itemData: FavoriteListItemData? = null
    var entity: FavoriteListItemEntity? = null
    var index = 0
    var totalCount = 0
    var lastModified: Long = 0
    /**
     * Defaults to false, so it reads false until it is assigned.
     */
    var replaceExisting = false
    var result: Result<Any?>? = null
    var resumeFlags: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sign bit marks this call as a resumption of the suspended restore.
        resumeFlags = resumeFlags or Int.MIN_VALUE
        return target.restoreFavoriteListItems(null, null, this)
    }
}
