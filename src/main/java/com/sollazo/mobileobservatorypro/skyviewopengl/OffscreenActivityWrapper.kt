package com.sollazo.mobileobservatorypro.skyviewopengl

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.JDPosition
import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Factory function to create an offscreen Activity instance.
 * The Activity is created on the main thread and attached to the application context.
 * 
 * @param context The context to use for the activity
 * @return An Activity instance for offscreen rendering
 */
suspend fun createOffscreenActivity(context: Context): Activity {
    // Switches to the main thread, so callers may invoke this from any dispatcher.
    return withContext(Dispatchers.Main) {
        object : Activity() {
            init {
                // This Activity is never launched, so the framework never attaches a context.
                // Without this, resource and service lookups on it would fail.
                attachBaseContext(context.applicationContext)
            }
            override fun onCreate(savedInstanceState: Bundle?) {
                // No UI initialization needed for offscreen rendering
            }
        }
    }
}

/**
 * Factory function to create an ObservationStateModel for offscreen use.
 * 
 * @param context The context to use for the model
 * @param jdPosition The JD position for the model
 * @return An ObservationStateModel instance for offscreen rendering
 */
fun createObservationStateModel(context: Context, jdPosition: JDPosition): ObservationStateModel {
    return ObservationStateModel(context).apply {
        // The state is restored first so the date applied next takes precedence over anything it
        // loaded.
        restoreState(context, null, false)
        val datePosition = DatePosition()
        datePosition.setJDPosition(jdPosition)
        applyDatePosition(context, datePosition, false)
    }
}
