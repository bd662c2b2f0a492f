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
    // Read through State so a changed callback reaches the existing view without rebuilding the
    // factory.
    val rendererErrorState = rememberUpdatedState(onRendererError)
    // Keyed on spec itself: a spec that is not equal to the previous one yields a new factory
    // instance.
    val factory =
        remember(rendererErrorState, spec) {
            GLSurfaceViewFactory(
                rendererErrorState = rendererErrorState,
                stateHolder = spec,
            )
        }
    val update =
        remember(spec) {
            SceneStateUpdater(spec)
        }
    AndroidView(factory = factory, modifier = modifier, update = update)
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
    // On success the shaders are only flagged for deletion; they stay attached and are freed with
    // the program.
    if (linkStatus[0] != 0) {
        GLES20.glDeleteShader(vertexShader)
        GLES20.glDeleteShader(fragmentShader)
        return program
    }
    // Read the link log before deleting the program that owns it.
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
