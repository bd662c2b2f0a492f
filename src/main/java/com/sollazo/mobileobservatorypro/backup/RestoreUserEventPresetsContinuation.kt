/*
 * Holds the locals and progress of restoreUserEventPresets so that it can suspend partway through
 * a restore and resume later. invokeSuspend feeds each resumption back into that function, with
 * this object as its continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.sollazo.mobileobservatorypro.backup

import com.sollazo.backup.data.model.ConflictResolution
import com.sollazo.backup.data.repository.UserEventPresetData
import com.sollazo.database.entity.UserEventPresetEntity
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

/**
 * Keeps the state of [BackupRestoreTargetImpl.restoreUserEventPresets] across suspension points.
 */
internal class RestoreUserEventPresetsContinuation(
    val target: BackupRestoreTargetImpl,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {

    var presetData: UserEventPresetData? = null
    var conflictResolution: ConflictResolution? = null
    /**
     * The counters live in shared IntRef boxes, so their values survive each suspension.
     */
    var insertedCount: Ref.IntRef? = null
    var updatedCount: Ref.IntRef? = null
    var skippedCount: Ref.IntRef? = null
    var iterator: Iterator<*>? = null
    var presetEntity: UserEventPresetEntity? = null
    var index: Int = 0
    var presetCount: Int = 0
    var result: Any? = null
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the sign bit of label lets restoreUserEventPresets tell a resumption from a
        // fresh call, while the other bits keep the state reached.
        this.label = this.label or Integer.MIN_VALUE
        return target.restoreUserEventPresets(null, null, this)
    }
}
