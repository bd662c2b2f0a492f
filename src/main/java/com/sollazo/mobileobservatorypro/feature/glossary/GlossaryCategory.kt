package com.sollazo.mobileobservatorypro.feature.glossary

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.sollazo.mobileobservatory.R

/** The five glossary sections, in the order GlossaryData lists them; the screen colours them by ordinal. */
enum class GlossaryCategory(@param:StringRes val titleRes: Int, @param:DrawableRes val iconRes: Int) {
    OBSERVING_BASICS(R.string.glossary_category_observing_basics, R.drawable.glossary_cat_observing),
    OBJECT_TYPES(R.string.glossary_category_object_types, R.drawable.glossary_cat_objects),
    SOLAR_SYSTEM(R.string.glossary_category_solar_system, R.drawable.glossary_cat_solar_system),
    PHYSICS(R.string.glossary_category_physics, R.drawable.glossary_cat_physics),
    EQUIPMENT(R.string.glossary_category_equipment, R.drawable.glossary_cat_equipment)
}
