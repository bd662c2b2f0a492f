/*
 * When shouldClear is true, removes one promotion's stored dismissal entry from the dismissal
 * store's preferences and sets the promotion as not visible; when it is false, nothing changes.
 */
package com.sollazo.feature.menu.presentation

import androidx.compose.runtime.MutableState
import androidx.core.content.edit
import com.sollazo.feature.menu.presentation.promotion.DashboardPromotionDismissalStore

private fun clearPromotionDismissal(
    shouldClear: Boolean,
    dashboardPromotionDismissalStore: DashboardPromotionDismissalStore,
    promotionVisible: MutableState<Boolean>
) {
    if (shouldClear) {
        // The KTX edit block without commit = true applies the change asynchronously.
        dashboardPromotionDismissalStore.preferences
            .edit {
                remove("dashboard_promotion_dismissed_solar-eclipse-2026")
            }
        promotionVisible.value = false
    }
}
