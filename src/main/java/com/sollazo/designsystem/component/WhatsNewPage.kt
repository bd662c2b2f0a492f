package com.sollazo.designsystem.component

import androidx.annotation.DrawableRes

/** Layout of one page of the What's New dialog. */
enum class WhatsNewPageType { HERO, SCREENSHOT, THUMBNAIL_GRID, FEATURE_LIST }

/** One line of a page: a feature ([isNew]) or a fix ([isFix]), with an optional icon. */
data class WhatsNewItem(
    val title: String,
    val description: String,
    val isNew: Boolean = false,
    val isFix: Boolean = false,
    @DrawableRes val iconResId: Int? = null,
)

/** A tile of a THUMBNAIL_GRID page. */
data class WhatsNewThumbnail(
    @DrawableRes val iconResId: Int,
    val label: String,
    val description: String? = null,
)

/** One page of the What's New dialog. */
data class WhatsNewPage(
    val title: String,
    val subtitle: String,
    val items: List<WhatsNewItem> = emptyList(),
    val type: WhatsNewPageType = WhatsNewPageType.FEATURE_LIST,
    @DrawableRes val screenshotResId: Int? = null,
    val thumbnails: List<WhatsNewThumbnail> = emptyList(),
)
