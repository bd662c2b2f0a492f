/*
 * Loads the default preferences, then builds an observation model and restores its saved state off
 * the main thread, and finally hands both to the caller's Compose state.
 */
package com.sollazo.mobileobservatorypro.skyview

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.runtime.MutableState
import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun setUpAugmentedSkyView(
    context: Context,
    prefsState: MutableState<SharedPreferences?>,
    onModelReady: (ObservationStateModel) -> Unit,
    modelState: MutableState<ObservationStateModel?>
) {
    val prefs = withContext(Dispatchers.IO) { loadSharedPreferences(context) }
    val model = ObservationStateModel(context)
    withContext(Dispatchers.IO) { restoreObservationState(model, context) }

    // The states are written only after both IO steps finish, so `modelState` never holds a model
    // whose saved state has not yet been restored.
    prefsState.value = prefs
    onModelReady(model)
    modelState.value = model
}
