/*
 * Carries the state of a suspended restorePreviousObjects call between pauses. invokeSuspend saves
 * the resumed value, sets the sign bit of resumeFlags and calls restorePreviousObjects again with
 * null data arguments and this object.
 */
package com.sollazo.mobileobservatorypro.backup

import com.sollazo.backup.data.model.ConflictResolution
import com.sollazo.mobileobservatorypro.feature.favorites.data.local.PreviousObjectEntity
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

internal class RestorePreviousObjectsContinuation(
    private val target: BackupRestoreTargetImpl,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var restoredItems: ArrayList<*>? = null
    var conflictResolution: ConflictResolution? = null
    var insertedCount: Ref.IntRef? = null
    var updatedCount: Ref.IntRef? = null
    var skippedCount: Ref.IntRef? = null
    /**
     * Only a map of existing rows is kept here, with no backupById counterpart as in the equipment
     * restores.
     */
    var existingById: Map<*, *>? = null
    var iterator: Iterator<*>? = null
    var entity: PreviousObjectEntity? = null
    var index = 0
    var result: Result<Any?>? = null
    var resumeFlags: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sign bit marks this call as a resumption of the suspended restore.
        resumeFlags = resumeFlags or Int.MIN_VALUE
        return target.restorePreviousObjects(null, null, this)
    }
}
