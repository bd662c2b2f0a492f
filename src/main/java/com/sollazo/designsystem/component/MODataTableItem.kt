/*
 * Holds one data table row: label and value are required, and every other field defaults to null
 * or false.
 */
package com.sollazo.designsystem.component

import androidx.annotation.DrawableRes

data class MODataTableItem(
    val label: String,
    val value: String,
    val description: String? = null,
    @param:DrawableRes val leadingIconResId: Int? = null,
    val secondaryValue: String? = null,
    val highlighted: Boolean = false,
    val subdued: Boolean = false,
)
