package com.sollazo.designsystem.component

/** Width size class of the window; breakpoints 600dp and 840dp (see rememberMOAdaptiveInfo). */
enum class MOWindowWidthClass { Compact, Medium, Expanded }
