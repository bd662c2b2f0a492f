/*
 * Bridges the eclipsing-binary OpenGL scene into Compose through an AndroidView. Each
 * recomposition writes a new BinarySceneState into a holder whose identity stays fixed. The
 * remembered factory and updater are therefore created once and read the latest phase and
 * parameters through that holder.
 */
package com.sollazo.designsystem.component.variablestar.opengl

import android.opengl.GLES20
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.sollazo.designsystem.component.variablestar.EclipsingBinaryParams
import unnamed.ErrorLog

@Composable
fun MOEclipsingBinary3DView(
    phase: Float,
    eclipsingParams: EclipsingBinaryParams,
    modifier: Modifier = Modifier,
    onRendererError: (() -> Unit)? = null,
) {
    val rendererErrorState = rememberUpdatedState(onRendererError)
    // As a remember key, this State object stays the same across recompositions, so it never
    // forces the factory or updater to be rebuilt.
    val stateHolder =
        rememberUpdatedState(
            BinarySceneState(
                phase = phase,
                params = eclipsingParams,
            ),
        )
    val factory =
        remember(rendererErrorState, stateHolder) {
            GLSurfaceViewFactory(rendererErrorState, stateHolder, 0)
        }
    val update =
        remember(stateHolder) {
            SceneStateUpdater(stateHolder, 0)
        }

    AndroidView(
        modifier = modifier,
        factory = factory,
        update = update,
    )
}
