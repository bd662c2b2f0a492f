package com.sollazo.mobileobservatorypro.skyviewopengl.cardboard

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.preference.PreferenceManager
import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel
import com.sollazo.mobileobservatorypro.skyviewopengl.OpenGLLoader
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewOpenGLDrawer
import com.sollazo.mobileobservatorypro.viewmodels.JDPositionViewModel

/**
 * The cardboard_sky_view route: the sky map at the observer's place and time, drawn once for each
 * eye side by side for a Cardboard viewer. The sky map's settings, with the Cardboard ones, reach
 * the drawer through the Cardboard preferences listener while the screen is shown.
 */
@Composable
fun CardboardSkyViewDestination() {
    val activity = LocalActivity.current ?: return
    val scope = rememberCoroutineScope()
    val preferences = remember { PreferenceManager.getDefaultSharedPreferences(activity) }
    val view = remember {
        val context = activity.applicationContext
        val observation = ObservationStateModel(context).apply { restoreState(context, null, false) }
        val drawer = SkyViewOpenGLDrawer(context, JDPositionViewModel().apply { loadPosition() })
        drawer.observationState = observation
        SkyViewCardboardOpenGL(activity, null).apply {
            val loader = OpenGLLoader(this, scope)
            setUp(drawer, SkyViewCardboardOpenGLRenderer(activity, loader, drawer))
            setModel(observation)
        }
    }
    // Preferences hold their listeners weakly: the screen keeps its own
    val listener = remember(view) {
        SkyViewCardboardOpenGLPreferencesListener(activity.applicationContext, view.skyViewDrawer, view.skyViewOpenGLRenderer!!)
    }
    DisposableEffect(listener) {
        preferences.registerOnSharedPreferenceChangeListener(listener)
        // The stored settings are applied once as the screen opens
        listener.onSharedPreferenceChanged(preferences, "")
        onDispose { preferences.unregisterOnSharedPreferenceChangeListener(listener) }
    }
    AndroidView(factory = { view }, modifier = Modifier.fillMaxSize())
}
