/*
 * Runs the given action on the caller's dispatcher, timed under "LoadObjectClickLists", then calls
 * onObjectClickListsLoaded on the main thread.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.SkyViewOpenGLAction

internal suspend fun SkyViewOpenGL.loadObjectClickList(action: SkyViewOpenGLAction) {
    stopwatch.start("LoadObjectClickLists")
    action()
    stopwatch.stop("LoadObjectClickLists")
    withContext(Dispatchers.Main) {
        onObjectClickListsLoaded()
    }
}
