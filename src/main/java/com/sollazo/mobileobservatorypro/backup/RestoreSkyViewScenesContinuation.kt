/*
 * Holds the locals of a suspended restoreSkyViewScenes call, such as items, the conflict choice,
 * counters, both id maps, the iterator and the current SkyViewSceneEntity. invokeSuspend records
 * the outcome, flags the resumption and re-enters restoreSkyViewScenes.
 */
package com.sollazo.mobileobservatorypro.backup

import com.sollazo.backup.data.model.ConflictResolution
import com.sollazo.mobileobservatorypro.feature.skyviewscenes.data.local.SkyViewSceneEntity
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

internal class RestoreSkyViewScenesContinuation(
    private val target: BackupRestoreTargetImpl,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var restoredItems: ArrayList<*>? = null
    var conflictResolution: ConflictResolution? = null
    /**
     * These counters are IntRef boxes, so any holder of the same box sees an increment made
     * through another.
     */
    var insertedCount: Ref.IntRef? = null
    var updatedCount: Ref.IntRef? = null
    var skippedCount: Ref.IntRef? = null
    var existingById: Map<*, *>? = null
    var backupById: Map<*, *>? = null
    var iterator: Iterator<*>? = null
    var entity: SkyViewSceneEntity? = null
    var index = 0
    var result: Result<Any?>? = null
    var resumeFlags: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sign bit marks this call as a resumption of the suspended restore.
        resumeFlags = resumeFlags or Int.MIN_VALUE
        return target.restoreSkyViewScenes(null, null, this)
    }
}
