/*
 * Keeps the locals of a suspended restoreObservationLogs call, such as the existing and backup id
 * maps, the iterator, the current ObservationLogData and two ObservationLogEntity slots.
 * invokeSuspend saves the resumed value, sets the sign bit and calls restoreObservationLogs again
 * with only this object.
 */
package com.sollazo.mobileobservatorypro.backup

import com.sollazo.backup.data.model.ConflictResolution
import com.sollazo.backup.data.repository.ObservationLogData
import com.sollazo.mobileobservatorypro.feature.observationlogs.data.local.ObservationLogEntity
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

internal class RestoreObservationLogsContinuation(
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
    var logData: ObservationLogData? = null
    /**
     * Separate slots let the current existing row and the incoming row both outlive a pause in the
     * loop.
     */
    var existingEntity: ObservationLogEntity? = null
    var incomingEntity: ObservationLogEntity? = null
    var index = 0
    var result: Result<Any?>? = null
    var resumeFlags: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sign bit marks this call as a resumption of the suspended restore.
        resumeFlags = resumeFlags or Int.MIN_VALUE
        return target.restoreObservationLogs(null, null, this)
    }
}
