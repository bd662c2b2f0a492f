package com.sollazo.mobileobservatorypro.skyviewopengl

/** How the renderer picks its quality tier: adaptively from frame times, or fixed high or low. */
enum class RendererPerformanceMode {
    AUTO,
    HIGH_END,
    LOW_END,
}
