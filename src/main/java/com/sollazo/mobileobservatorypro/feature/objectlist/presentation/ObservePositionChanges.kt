package com.sollazo.mobileobservatorypro.feature.objectlist.presentation

import androidx.lifecycle.asFlow
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.collectLatest

/**
 * Observes the date/time text LiveData and forwards each value
 * to [onDateTextChanged].
 */
internal suspend fun ObjectListViewModel.observePositionChanges(lastTimeRef: Ref.ObjectRef<String?>) {
    // collectLatest cancels an unfinished handler when a newer date text arrives. lastTimeRef
    // persists across emissions.
    jdPositionManager.dateTimeText.asFlow()
        .collectLatest { onDateTextChanged(it, lastTimeRef) }
}
