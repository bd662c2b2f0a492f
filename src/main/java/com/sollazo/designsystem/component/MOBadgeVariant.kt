package com.sollazo.designsystem.component

/** Dot shows only a marker; Count shows a number. */
enum class MOBadgeVariant { Dot, Count }
