package com.sollazo.mobileobservatorypro.skyviewopengl

/** The screen axis a camera field of view spans. */
enum class CameraFovAxis {
    HORIZONTAL,
    VERTICAL,
}
