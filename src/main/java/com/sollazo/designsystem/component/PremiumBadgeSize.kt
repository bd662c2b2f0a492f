package com.sollazo.designsystem.component

/** Size of the premium badge. */
enum class PremiumBadgeSize { Small, Medium }
