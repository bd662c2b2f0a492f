/*
 * Holds, as one immutable value, what the menu screen shows: tile lists, edit and drag flags,
 * flags for dialogs and sheets, location-fetch status, and dashboard hero, highlight and
 * featured-object content with their images. Every field has a default, so an empty constructor
 * call gives a starting state, and a new state comes from copy with only the changed fields.
 */
package com.sollazo.feature.menu.presentation.model

import android.graphics.Bitmap
import com.sollazo.domain.model.CelestialObjectInfo
import com.sollazo.domain.model.DashboardFeaturedHighlight
import com.sollazo.domain.model.DashboardFeaturedObject
import com.sollazo.feature.menu.domain.model.DashboardHeroContent
import com.sollazo.feature.menu.domain.model.MenuItem

/**
 * Most flags start false, but isFeaturedObjectsLoading and isFeaturedObjectsSectionVisible start
 * true, so a fresh state treats featured objects as loading and visible. In the three bitmap maps,
 * a key mapped to null differs from a missing key: get returns null for both, and only containsKey
 * tells them apart. Each loading-id set is kept apart from its bitmap map, so an id can be in one,
 * both or neither.
 */
data class MenuUiState(
    val menuItems: List<MenuItem> = emptyList(),
    val allAvailableMenuItems: List<MenuItem> = emptyList(),
    val isLoading: Boolean = false,
    val isEditMode: Boolean = false,
    val selectedMenuItemForEdit: MenuItem? = null,
    val showAddTileDialog: Boolean = false,
    val availableMenuItems: List<MenuItem> = emptyList(),
    val showDeleteConfirmationDialog: Boolean = false,
    val menuItemToDelete: MenuItem? = null,
    val showRestoreDefaultsDialog: Boolean = false,
    val showDownloadsDialog: Boolean = false,
    val showNotificationsSheet: Boolean = false,
    val showRateAppSheet: Boolean = false,
    val showMoreOptionsMenu: Boolean = false,
    val showFeatureComingSoonSheet: Boolean = false,
    val comingSoonFeature: MenuItem? = null,
    val isInDevelopmentFeature: Boolean = false,
    val isFeaturedObjectsSectionVisible: Boolean = true,
    val error: String? = null,
    val showLocationPermissionDialog: Boolean = false,
    val showLocationFetchFailedDialog: Boolean = false,
    val isLocationFetching: Boolean = false,
    val locationFetchSuccessMessage: String? = null,
    val celestialInfoCache: Map<Long, CelestialObjectInfo> = emptyMap(),
    val moonDynamicBitmap: Bitmap? = null,
    val catalogUpdateCount: Int = 0,
    val isDraggingTile: Boolean = false,
    val draggedMenuItem: MenuItem? = null,
    val isDragOverRemoveZone: Boolean = false,
    val dashboardHeroes: List<DashboardHeroContent> = emptyList(),
    val dashboardHeroBitmaps: Map<String, Bitmap?> = emptyMap(),
    val dashboardHeroImageLoadingIds: Set<String> = emptySet(),
    val isDashboardRefreshing: Boolean = false,
    val featuredHighlights: List<DashboardFeaturedHighlight> = emptyList(),
    val featuredHighlightBitmaps: Map<String, Bitmap?> = emptyMap(),
    val featuredHighlightImageLoadingIds: Set<String> = emptySet(),
    val featuredObjectsTonight: List<DashboardFeaturedObject> = emptyList(),
    val featuredObjectBitmaps: Map<String, Bitmap?> = emptyMap(),
    val featuredObjectImageLoadingIds: Set<String> = emptySet(),
    val featuredObjectsDateLabel: String? = null,
    val isFeaturedObjectsLoading: Boolean = true
)
