package com.sollazo.mobileobservatorypro.feature.help.model

/**
 * What a help-center entry points at: a group of topics, an app feature or a setting.
 */
enum class HelpEntryKind {
    CATEGORY,
    FEATURE,
    SETTING,
}
