/*
 * Stores the locals of a suspended restoreEyepieces call, such as the item list, the conflict
 * choice, the three counters, the id maps and the current iterator and entity. invokeSuspend
 * records the resumed value and flags the resumption before calling restoreEyepieces again with
 * only this object.
 */
package com.sollazo.mobileobservatorypro.backup

import com.sollazo.backup.data.model.ConflictResolution
import com.sollazo.feature.equipment.data.local.entity.EyepieceEntity
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

internal class RestoreEyepiecesContinuation(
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
    var entity: EyepieceEntity? = null
    var index = 0
    var result: Result<Any?>? = null
    var resumeFlags: Int = 0

    /**
     * ORing Int.MIN_VALUE into resumeFlags keeps its low bits and sets the sign, so 3 becomes
     * -2147483645, and a second OR leaves it unchanged.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sign bit marks this call as a resumption of the suspended restore.
        resumeFlags = resumeFlags or Int.MIN_VALUE
        return target.restoreEyepieces(null, null, this)
    }
}
