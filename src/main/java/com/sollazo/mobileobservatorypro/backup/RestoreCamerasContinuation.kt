/*
 * Carries the in-progress state of restoreCameras between suspensions. When the awaited work
 * completes, invokeSuspend saves its outcome, marks the call as a resumption and hands control
 * back to restoreCameras. This continuation is the only non-null argument of that call.
 */
package com.sollazo.mobileobservatorypro.backup

import com.sollazo.backup.data.model.ConflictResolution
import com.sollazo.feature.equipment.data.local.entity.CameraEntity
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

internal class RestoreCamerasContinuation(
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
    var entity: CameraEntity? = null
    var index = 0
    var result: Result<Any?>? = null
    var resumeFlags: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sign bit marks this call as a resumption of the suspended restore.
        resumeFlags = resumeFlags or Int.MIN_VALUE
        // Both leading arguments are null here, so on re-entry this continuation alone carries the
        // inputs, the counters and the loop position.
        return target.restoreCameras(null, null, this)
    }
}
