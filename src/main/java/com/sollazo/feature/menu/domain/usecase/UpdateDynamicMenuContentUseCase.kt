/*
 * Suspending callable that passes menu items through: every item, celestial or not, is returned as
 * is, so output matches input in size and order.
 */
package com.sollazo.feature.menu.domain.usecase

import com.sollazo.feature.menu.domain.model.MenuItem
import com.sollazo.feature.menu.domain.model.MenuItemType
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class UpdateDynamicMenuContentUseCase @Inject constructor(
    getCelestialObjectInfoUseCase: GetCelestialObjectInfoUseCase
) {
    suspend operator fun invoke(items: List<MenuItem>): List<MenuItem> {
        return try {
            items.map { item ->
                when (item.type) {
                    // Celestial object items are passed through unchanged
                    is MenuItemType.CelestialObject -> item
                    else -> item
                }
            }
        } catch (e: Exception) {
            // If mapping throws, the original list comes back, so callers always receive a list.
            items
        }
    }
}
