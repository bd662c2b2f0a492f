package com.sollazo.mobileobservatorypro.skyviewopengl

/** The renderer's quality tier, each mapped to a set of RendererRuntimeFlags. */
enum class RendererPerformanceTier {
    HIGH,
    MEDIUM,
    LOW,
}
