/*
 * Refers to a glossary entry by string resources for its name and definition, a category and an
 * optional image.
 */
package com.sollazo.mobileobservatorypro.feature.glossary

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class GlossaryTerm(
    @param:StringRes val termResId: Int,
    @param:StringRes val definitionResId: Int,
    val category: GlossaryCategory,
    @param:DrawableRes val imageResId: Int? = null
)
