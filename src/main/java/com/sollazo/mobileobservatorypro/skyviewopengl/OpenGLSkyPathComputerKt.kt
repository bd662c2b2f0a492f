/*
 * Waits 300 ms, then posts TaskDispatchRunnable on the UI thread only if a path is visible and an
 * object is selected; context must be an Activity.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl

import android.app.Activity
import android.content.Context
import kotlinx.coroutines.delay
import unnamed.TaskDispatchRunnable

suspend fun queuePathRecalculation(skyPathComputer: OpenGLSkyPathComputer, context: Context) {
    delay(300L)
    if (skyPathComputer.isPathVisible && skyPathComputer.selectedObject != null) {
        (context as Activity).runOnUiThread(TaskDispatchRunnable(18, skyPathComputer, context))
    }
}
