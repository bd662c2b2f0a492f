package com.sollazo.mobileobservatorypro.feature.search.domain.model

/**
 * The equipment a sky-area search is planned for: its faintest useful magnitude fills the form's
 * magnitude limit (SkyAreaSearchForm.withEquipmentPreset); null leaves the limit open.
 */
enum class SkyAreaEquipmentPreset(val magnitudeLimit: Double?) {
    Unlimited(null),
    Binoculars(9.0),
    SmallTelescope(10.5)
}
