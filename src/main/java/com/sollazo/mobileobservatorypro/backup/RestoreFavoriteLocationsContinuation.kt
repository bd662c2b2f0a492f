/*
 * Holds the state of a suspended restoreFavoriteLocations call so it can continue after a pause.
 * invokeSuspend stores the outcome, ORs the sign bit into resumeFlags and re-enters
 * restoreFavoriteLocations with only this object.
 */
package com.sollazo.mobileobservatorypro.backup

import com.sollazo.backup.data.model.ConflictResolution
import com.sollazo.feature.location.data.local.FavoriteLocationEntity
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

internal class RestoreFavoriteLocationsContinuation(
    private val target: BackupRestoreTargetImpl,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    /**
     * Typed as a read-only List<*>, unlike the ArrayList<*> in most sibling continuations, so
     * nothing can be added through this field.
     */
    var restoredItems: List<*>? = null
    var conflictResolution: ConflictResolution? = null
    var insertedCount: Ref.IntRef? = null
    var updatedCount: Ref.IntRef? = null
    var skippedCount: Ref.IntRef? = null
    var existingById: Map<*, *>? = null
    var backupById: Map<*, *>? = null
    var iterator: Iterator<*>? = null
    var entity: FavoriteLocationEntity? = null
    var index = 0
    var result: Result<Any?>? = null
    var resumeFlags: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sign bit marks this call as a resumption of the suspended restore.
        resumeFlags = resumeFlags or Int.MIN_VALUE
        return target.restoreFavoriteLocations(null, null, this)
    }
}
