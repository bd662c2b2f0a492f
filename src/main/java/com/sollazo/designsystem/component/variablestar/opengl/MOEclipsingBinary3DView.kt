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
    // Wrapped in State so the view always invokes the latest callback while the remembered factory
    // keeps the first State object.
    val rendererErrorState = rememberUpdatedState(onRendererError)
    // A new BinarySceneState is built on every recomposition, but the State holder keeps its
    // identity, so the remember keys below stay stable and the factory and updater are created
    // once.
    val stateHolder =
        rememberUpdatedState(
            BinarySceneState(
                phase = phase,
                params = eclipsingParams,
            ),
        )
    val factory =
        remember(rendererErrorState, stateHolder) {
            GLSurfaceViewFactory(
                rendererErrorState = rendererErrorState,
                stateHolder = stateHolder,
            )
        }
    val update =
        remember(stateHolder) {
            SceneStateUpdater(stateHolder)
        }

    AndroidView(
        modifier = modifier,
        factory = factory,
        update = update,
    )
}

/** Compiles both shaders and links them into a program; returns 0 on failure. */
private fun createProgram(
    vertexSource: String,
    fragmentSource: String,
): Int {
    val vertexShader = loadShader(GLES20.GL_VERTEX_SHADER, vertexSource)
    val fragmentShader = loadShader(GLES20.GL_FRAGMENT_SHADER, fragmentSource)
    val program = GLES20.glCreateProgram()
    if (program == 0) {
        ErrorLog.log("OpenGL program creation failed")
        return 0
    }
    GLES20.glAttachShader(program, vertexShader)
    GLES20.glAttachShader(program, fragmentShader)
    GLES20.glLinkProgram(program)
    val linkStatus = IntArray(1)
    GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, linkStatus, 0)
    // A nonzero status means linked. Deleting attached shaders only flags them; they are freed
    // together with the program.
    if (linkStatus[0] != 0) {
        GLES20.glDeleteShader(vertexShader)
        GLES20.glDeleteShader(fragmentShader)
        return program
    }
    // The log is read before glDeleteProgram because it belongs to the program object.
    val infoLog = GLES20.glGetProgramInfoLog(program)
    GLES20.glDeleteProgram(program)
    GLES20.glDeleteShader(vertexShader)
    GLES20.glDeleteShader(fragmentShader)
    ErrorLog.log("OpenGL link failed: $infoLog")
    return 0
}

/** Compiles a single shader of the given type; returns 0 on failure. */
private fun loadShader(
    type: Int,
    source: String,
): Int {
    val shader = GLES20.glCreateShader(type)
    if (shader == 0) {
        ErrorLog.log("OpenGL shader creation failed for type=$type")
        return 0
    }
    GLES20.glShaderSource(shader, source)
    GLES20.glCompileShader(shader)
    val compileStatus = IntArray(1)
    GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compileStatus, 0)
    if (compileStatus[0] != 0) {
        return shader
    }
    val infoLog = GLES20.glGetShaderInfoLog(shader)
    GLES20.glDeleteShader(shader)
    ErrorLog.log("OpenGL shader compile failed: $infoLog")
    return 0
}
