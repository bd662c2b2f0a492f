/*
 * Holds a SharedPreferences instance, supplied by its caller, as its only state.
 */
package com.sollazo.feature.menu.presentation.promotion

import android.content.SharedPreferences

class DashboardPromotionDismissalStore(
    private val preferences: SharedPreferences,
) {
}
