package com.sollazo.mobileobservatorypro.navigation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewOpenGL

 /**
  * Suspend function that copies [perExoplanet55ArcminThreshold] into the drawer
  * and the auto-popup manager of the active SkyViewOpenGL.
  */
 suspend fun syncSkyViewFlags(
     skyViewOpenGlRef: MutableState<SkyViewOpenGL?>,
     perExoplanet55ArcminThreshold: State<Boolean>
 ) {
     // Both targets receive the same value. Each update is skipped separately when the view or
     // that member is null, so one may be set without the other.
     skyViewOpenGlRef.value?.skyViewDrawer?.let { drawer ->
         drawer.autoPopupPaused = perExoplanet55ArcminThreshold.value
     }
     skyViewOpenGlRef.value?.autoPopupManager?.let { manager ->
         manager.paused = perExoplanet55ArcminThreshold.value
     }
 }
