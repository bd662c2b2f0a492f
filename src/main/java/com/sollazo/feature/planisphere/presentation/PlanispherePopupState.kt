/*
 * Holds an immutable popup snapshot that PlanisphereObjectPopup reads field by field. The defaults
 * describe a hidden popup with no object. objectType, isPathDialogVisible and pathOptions are not
 * read by that wrapper.
 */
package com.sollazo.feature.planisphere.presentation

import android.graphics.Bitmap

data class PlanispherePopupState(
    val objectId: String? = null,
    val objectName: String = "",
    val objectType: String = "",
    val objectImageBitmap: Bitmap? = null,
    val objectImageResId: Int = 0,
    val isObjectImageLoading: Boolean = false,
    val infoLines: List<String> = emptyList(),
    val shortDescription: String? = null,
    val isSelected: Boolean = false,
    val isCollapsed: Boolean = false,
    val isVisible: Boolean = false,
    val showPath: Boolean = false,
    val isPathDialogVisible: Boolean = false,
    val pathOptions: List<PlanispherePathOption> = emptyList()
)
