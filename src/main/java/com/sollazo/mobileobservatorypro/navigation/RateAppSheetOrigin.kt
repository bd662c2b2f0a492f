package com.sollazo.mobileobservatorypro.navigation

/**
 * Why the rate-the-app sheet is showing: opened by the user (drawer or help link) or prompted
 * automatically after enough sessions. Dismissing an automatic prompt counts as a dismissal.
 */
enum class RateAppSheetOrigin {
    Manual,
    Automatic,
}
