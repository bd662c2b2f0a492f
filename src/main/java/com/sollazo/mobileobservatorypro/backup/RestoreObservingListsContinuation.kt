/*
 * Holds the locals of a suspended restoreObservingLists call, including the existing and backup id
 * maps, the iterator, the current ObservingListData and two ObservingListEntity slots.
 * invokeSuspend stores the resumed outcome, ORs in the sign bit and calls restoreObservingLists
 * again.
 */
package com.sollazo.mobileobservatorypro.backup

import com.sollazo.backup.data.model.ConflictResolution
import com.sollazo.backup.data.repository.ObservingListData
import com.sollazo.mobileobservatorypro.feature.observinglists.data.local.ObservingListEntity
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

internal class RestoreObservingListsContinuation(
    private val target: BackupRestoreTargetImpl,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    /**
     * Typed as a read-only List<*> rather than ArrayList<*>, so nothing can be added through this
     * field.
     */
    var restoredItems: List<*>? = null
    var conflictResolution: ConflictResolution? = null
    var insertedCount: Ref.IntRef? = null
    var updatedCount: Ref.IntRef? = null
    var skippedCount: Ref.IntRef? = null
    var existingById: Map<*, *>? = null
    var backupById: Map<*, *>? = null
    var iterator: Iterator<*>? = null
    var listData: ObservingListData? = null
    var existingEntity: ObservingListEntity? = null
    var incomingEntity: ObservingListEntity? = null
    var index = 0
    var result: Result<Any?>? = null
    var resumeFlags: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sign bit marks this call as a resumption of the suspended restore.
        resumeFlags = resumeFlags or Int.MIN_VALUE
        return target.restoreObservingLists(null, null, this)
    }
}
