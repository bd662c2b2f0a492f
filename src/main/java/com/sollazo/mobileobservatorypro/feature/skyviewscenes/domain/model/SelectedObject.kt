/*
 * Names the object picked in a scene; isLocked is false unless given.
 */
package com.sollazo.mobileobservatorypro.feature.skyviewscenes.domain.model

data class SelectedObject(
    val id: String,
    val name: String,
    val isLocked: Boolean = false
)
