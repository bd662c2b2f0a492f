package com.sollazo.feature.telescope.presentation.control

import com.sollazo.core.telescope.model.GotoTarget

/**
 * Navigation info for list-based slewing (tracks position in a list and can navigate back/forward).
 *
 * @param name Display name of the list or category
 * @param targets Targets of the list
 * @param currentIndex Current position in the list
 * @param previousName Name of previous object, if any
 * @param nextName Name of next object, if any
 */
data class ListNavigation(
    val name: String,
    val targets: List<GotoTarget>,
    val currentIndex: Int,
    val previousName: String? = null,
    val nextName: String? = null
)
