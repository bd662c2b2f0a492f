package com.sollazo.mobileobservatorypro.feature.help.data

/** Which generic summary a help entry without its own summary text shows (HelpCenterRepository). */
internal enum class SummaryFallback { FEATURE, SETTING, CATEGORY }
