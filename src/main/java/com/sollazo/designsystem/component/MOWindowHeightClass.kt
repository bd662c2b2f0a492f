package com.sollazo.designsystem.component

/** Height size class of the window; breakpoints 480dp and 900dp (see rememberMOAdaptiveInfo). */
enum class MOWindowHeightClass { Compact, Medium, Expanded }
