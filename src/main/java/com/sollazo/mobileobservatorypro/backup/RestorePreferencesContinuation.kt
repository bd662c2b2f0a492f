/*
 * Keeps the state of a suspended restorePreferences call, which is only the PreferencesBackup, the
 * resumed result and the flags. invokeSuspend stores the outcome, flags the resumption and
 * re-enters restorePreferences.
 */
package com.sollazo.mobileobservatorypro.backup

import com.sollazo.backup.data.model.PreferencesBackup
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class RestorePreferencesContinuation(
    private val target: BackupRestoreTargetImpl,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var backup: PreferencesBackup? = null
    var result: Result<Any?>? = null
    var resumeFlags: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sign bit marks this call as a resumption of the suspended restore.
        resumeFlags = resumeFlags or Int.MIN_VALUE
        // restorePreferences takes one data argument, which is passed as null here, plus this
        // continuation.
        return target.restorePreferences(null, this)
    }
}
