/*
 * Holds the state of a suspended restoreObservationLogPhotos call. Existing photos are tracked as
 * a key set, and the object also keeps a total count and a Long savedAt value next to the
 * counters, the iterator and the current photo data and entity. invokeSuspend stores the outcome,
 * flags the resumption and re-enters restoreObservationLogPhotos.
 */
package com.sollazo.mobileobservatorypro.backup

import com.sollazo.backup.data.model.ConflictResolution
import com.sollazo.backup.data.repository.ObservationLogPhotoData
import com.sollazo.mobileobservatorypro.feature.observationlogs.data.local.ObservationLogPhotoEntity
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

internal class RestoreObservationLogPhotosContinuation(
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
    var photoData: ObservationLogPhotoData? = null
    var entity: ObservationLogPhotoEntity? = null
    var index = 0
    var totalCount = 0
    /**
     * A Long that defaults to 0 until it is assigned, kept here so it persists across a
     * suspension.
     */
    var savedAt: Long = 0
    var result: Result<Any?>? = null
    var resumeFlags: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sign bit marks this call as a resumption of the suspended restore.
        resumeFlags = resumeFlags or Int.MIN_VALUE
        return target.restoreObservationLogPhotos(null, null, this)
    }
}
