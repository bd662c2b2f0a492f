/*
 * Helpers for the OpenGL view: the current display rotation of an Activity context, and a
 * selection kept only while locked.
 */
package com.sollazo.mobileobservatorypro.opengl2

import android.app.Activity
import android.content.Context
import android.os.Build

internal fun getActivityDisplayRotation(context: Context): Int {
    // A non-Activity context has no window, so rotation 0 is reported.
    val activity = context as? Activity ?: return 0
    if (Build.VERSION.SDK_INT < 30) {
        @Suppress("DEPRECATION")
        return activity.windowManager.defaultDisplay.rotation
    }
    // Activity.getDisplay() is only available from API 30 on
    return activity.display?.rotation ?: 0
}

fun <T> captureLockedSelection(
    objectLocked: Boolean,
    selectedObject: T?,
): T? = selectedObject.takeIf { objectLocked }
