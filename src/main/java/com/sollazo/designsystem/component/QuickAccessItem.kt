package com.sollazo.designsystem.component

/**
 * A null iconResId means the item has no icon. isPremium defaults to false.
 */
data class QuickAccessItem<T>(
    val titleResId: Int,
    val iconResId: Int? = null, // Icono opcional para items
    val destination: T,
    val isPremium: Boolean = false
)
