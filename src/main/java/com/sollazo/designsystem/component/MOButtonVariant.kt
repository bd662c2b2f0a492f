package com.sollazo.designsystem.component

/** Visual style of [MOButton]: filled, tonal, outlined or text-only. */
enum class MOButtonVariant { Primary, Secondary, Outlined, Text }
