/*
 * Keeps the state of a suspended restoreBinoculars call on BackupRestoreTargetImpl so the call can
 * continue later. The fields hold values that must outlive the pause. invokeSuspend stores the
 * resumed outcome, sets the sign bit of resumeFlags and re-enters restoreBinoculars with only this
 * object.
 */
package com.sollazo.mobileobservatorypro.backup

import com.sollazo.backup.data.model.ConflictResolution
import com.sollazo.feature.equipment.data.local.entity.BinocularsEntity
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

internal class RestoreBinocularsContinuation(
    private val target: BackupRestoreTargetImpl,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var restoredItems: ArrayList<*>? = null
    var conflictResolution: ConflictResolution? = null
    /**
     * Ref.IntRef boxes are shared by reference, so a count changed through one holder is seen by
     * every holder of the same box.
     */
    var insertedCount: Ref.IntRef? = null
    var updatedCount: Ref.IntRef? = null
    var skippedCount: Ref.IntRef? = null
    var existingById: Map<*, *>? = null
    var backupById: Map<*, *>? = null
    var iterator: Iterator<*>? = null
    var entity: BinocularsEntity? = null
    var index = 0
    var result: Result<Any?>? = null
    var resumeFlags: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sign bit marks this call as a resumption of the suspended restore.
        resumeFlags = resumeFlags or Int.MIN_VALUE
        return target.restoreBinoculars(null, null, this)
    }
}
