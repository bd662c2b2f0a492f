package com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.components

// Yields null for every item.
object EquipmentPickerCameraKey : (Any?) -> Any? {
    /**
     * The item argument is ignored, so every item gets the same key.
     */
    override fun invoke(item: Any?) = null
}
