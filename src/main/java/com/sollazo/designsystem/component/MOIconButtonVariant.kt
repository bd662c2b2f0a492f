package com.sollazo.designsystem.component

/** Visual style of an icon button. */
enum class MOIconButtonVariant { Standard, Filled, Tonal, Outlined }
