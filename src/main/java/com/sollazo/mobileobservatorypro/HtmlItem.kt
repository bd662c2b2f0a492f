/*
 * Pairs a link-name string resource with a raw HTML resource.
 */
package com.sollazo.mobileobservatorypro

import androidx.annotation.RawRes
import androidx.annotation.StringRes

data class HtmlItem(
    @StringRes val linkNameResId: Int,
    @RawRes val htmlResId: Int
)
