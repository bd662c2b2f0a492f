/*
 * Stores the state of a suspended restoreObservingListItems call across pauses. Existing entries
 * are tracked as a key set, and the object keeps a total count, a Long timestamp and a replace
 * flag along with the counters, the iterator and the current item data and entity. invokeSuspend
 * records the outcome and re-enters restoreObservingListItems.
 */
package com.sollazo.mobileobservatorypro.backup

import com.sollazo.backup.data.model.ConflictResolution
import com.sollazo.backup.data.repository.ObservingListItemData
import com.sollazo.mobileobservatorypro.feature.observinglists.data.local.ObservingListItemEntity
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

internal class RestoreObservingListItemsContinuation(
    private val target: BackupRestoreTargetImpl,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var restoredItems: ArrayList<*>? = null
    var conflictResolution: ConflictResolution? = null
    var insertedCount: Ref.IntRef? = null
    var updatedCount: Ref.IntRef? = null
    var skippedCount: Ref.IntRef? = null
    var existingKeys: Set<*>? = null
    var iterator: Iterator<*>? = null
    var itemData: ObservingListItemData? = null
    var entity: ObservingListItemEntity? = null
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
        return target.restoreObservingListItems(null, null, this)
    }
}
