/*
 * Carries the locals and progress of restoreUserSkyAreaSearchPresets between suspension points.
 * invokeSuspend re-enters that function with this object as its continuation and passes null for
 * its first two arguments.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.sollazo.mobileobservatorypro.backup

import com.sollazo.backup.data.model.ConflictResolution
import com.sollazo.backup.data.repository.UserSkyAreaSearchPresetData
import com.sollazo.database.entity.UserSkyAreaSearchPresetEntity
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

/**
 * Keeps the state of [BackupRestoreTargetImpl.restoreUserSkyAreaSearchPresets] across suspension points.
 */
internal class RestoreUserSkyAreaSearchPresetsContinuation(
    val target: BackupRestoreTargetImpl,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {

    var presetData: UserSkyAreaSearchPresetData? = null
    var conflictResolution: ConflictResolution? = null
    /**
     * The insert, update and skip tallies sit in IntRef boxes, so the counts reached before a
     * suspension are still there after it resumes.
     */
    var insertedCount: Ref.IntRef? = null
    var updatedCount: Ref.IntRef? = null
    var skippedCount: Ref.IntRef? = null
    var iterator: Iterator<*>? = null
    var presetEntity: UserSkyAreaSearchPresetEntity? = null
    var existingEntity: UserSkyAreaSearchPresetEntity? = null
    var index: Int = 0
    var count: Int = 0
    var result: Any? = null
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The set sign bit marks this call as a resumption rather than a new call.
        this.label = this.label or Integer.MIN_VALUE
        return target.restoreUserSkyAreaSearchPresets(null, null, this)
    }
}
