package com.sollazo.feature.telescope.domain.session

import com.sollazo.core.telescope.model.GotoTarget

/** A named list of goto targets together with the index of the current one. */
data class WorkingList(
    val name: String? = null,
    val targets: List<GotoTarget>,
    val currentIndex: Int = 0,
)
