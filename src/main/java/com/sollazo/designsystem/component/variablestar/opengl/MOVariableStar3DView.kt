/*
 * Hosts the variable-star OpenGL scene in Compose, passing the spec value itself to the factory
 * and updater instead of a State holder.
 */
package com.sollazo.designsystem.component.variablestar.opengl

import android.opengl.GLES20
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.sollazo.designsystem.component.variablestar.VariableStar3DSceneSpec
import unnamed.ErrorLog

@Composable
fun MOVariableStar3DView(
    spec: VariableStar3DSceneSpec,
    modifier: Modifier = Modifier,
    onRendererError: (() -> Unit)? = null,
) {
    val rendererErrorState = rememberUpdatedState(onRendererError)
    val factory =
        remember(rendererErrorState, spec) {
            GLSurfaceViewFactory(rendererErrorState, spec, 1)
        }
    val update =
        remember(spec) {
            SceneStateUpdater(spec, 1)
        }
    AndroidView(factory = factory, modifier = modifier, update = update)
}
