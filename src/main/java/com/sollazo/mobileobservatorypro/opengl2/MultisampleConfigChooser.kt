package com.sollazo.mobileobservatorypro.opengl2

import android.opengl.EGL14
import javax.microedition.khronos.egl.EGL10

// Multisample GL
fun multisampleConfigSpecs(): List<IntArray> = listOf(
    intArrayOf(
        EGL10.EGL_RED_SIZE, 5, EGL10.EGL_GREEN_SIZE, 6, EGL10.EGL_BLUE_SIZE,
        5, EGL10.EGL_DEPTH_SIZE, 16, EGL10.EGL_SURFACE_TYPE, 4, EGL14.EGL_RENDERABLE_TYPE,
        64, EGL10.EGL_SAMPLE_BUFFERS, 1, EGL10.EGL_NONE
    ),
    // The same without a sample buffer, for devices that offer no multisampled config
    intArrayOf(
        EGL10.EGL_RED_SIZE, 5, EGL10.EGL_GREEN_SIZE, 6, EGL10.EGL_BLUE_SIZE,
        5, EGL10.EGL_DEPTH_SIZE, 16, EGL10.EGL_SURFACE_TYPE, 4, EGL14.EGL_RENDERABLE_TYPE,
        64, EGL10.EGL_NONE
    )
)
