package com.sollazo.mobileobservatorypro.skyviewopengl

/** Label entry captured together with its index in the renderer input. */
internal data class SatelliteLabelSnapshotEntry<T>(
    val sourceIndex: Int,
    val value: T,
    val name: String?
)
