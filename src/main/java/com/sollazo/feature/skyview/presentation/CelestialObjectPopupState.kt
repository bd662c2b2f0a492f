package com.sollazo.feature.skyview.presentation

import android.graphics.Bitmap

/**
 * Represents the state for the celestial object information popup in the SkyView.
 *
 * @property objectId A unique identifier for the selected object.
 * @property objectName The primary name of the celestial object (e.g., "M31").
 * @property objectType The object type key. Empty when no object is selected.
 * @property objectTypeDisplayName Display name for [objectType]. Empty by default.
 * @property objectImageBitmap The [Bitmap] of the object's image, if available and loaded.
 * @property objectImageResId The drawable resource ID for the object's image.
 * @property isObjectImageLoading True if the image is currently being loaded.
 * @property infoLines Lines of additional information about the object.
 * @property shortDescription A brief description of the object.
 * @property isLocked True if the information card for the object should be locked open.
 * @property skyPathType The type of object path to display for this object.
 * @property isVisible True if the popup should be visibly displayed on the screen.
 * @property isLiveMode True when the view is in live mode.
 * @property highResObjectImageBitmap The full-resolution bitmap of the object's image, if available.
 * @property pathOptions Object path options that can be chosen.
 * @property pathEducationTip Optional education tip about the object path.
 * @property constantSunDialog Optional constant-sun option dialog model.
 */
internal data class CelestialObjectPopupState(
    val objectId: String? = null,
    val objectName: String = "",
    val objectType: String = "",
    val objectTypeDisplayName: String = "",
    val objectImageBitmap: Bitmap? = null,
    val objectImageResId: Int = 0,
    val isObjectImageLoading: Boolean = false,
    val infoLines: List<String> = emptyList(),
    val shortDescription: String? = null,
    val isLocked: Boolean = false,
    val isSelected: Boolean = false,
    val showPath: Boolean = false,
    val skyPathType: String? = null,
    val isCollapsed: Boolean = true,
    val isVisible: Boolean = false,
    val isLiveMode: Boolean = false,
    val highResObjectImageBitmap: Bitmap? = null,
    val isPathDialogVisible: Boolean = false,
    val pathOptions: List<ObjectPathOptionUiModel> = emptyList(),
    val pathEducationTip: PathEducationTipState? = null,
    val constantSunDialog: ConstantSunDialogState? = null,
)
