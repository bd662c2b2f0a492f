/*
 * Holds a snapshot of everything the favourite events screen shows: the saved favourites and their
 * day grouping, loading and refresh flags, the deletion and multi-selection state, and the preview
 * of one chosen event with its sky-view bitmaps. It also holds the time-selection dialog settings
 * and a pending snackbar message. The defaults give an empty, idle screen with nothing selected,
 * no dialogs open and no preview.
 */
package com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation

import android.graphics.Bitmap
import com.sollazo.feature.events.presentation.EventPreviewZoomMode
import com.sollazo.feature.events.presentation.EventUiModel
import com.sollazo.feature.events.presentation.TimeDialogMode
import com.sollazo.feature.events.presentation.TimeSelectionOptions
import com.sollazo.feature.events.presentation.models.DayEventsGroup
import com.sollazo.mobileobservatorypro.feature.favoriteevents.data.local.FavoriteEventEntity

/**
 * Each nullable field uses null to mean absent. selectedEventIds holds favourite ids as Long, and
 * the day-card callbacks add to it or clear it. events is also what the item content filters to
 * work out which event keys have notifications enabled.
 */
data class FavoriteEventsUiState(
    val events: List<FavoriteEventEntity> = emptyList(),
    val dayGroups: List<DayEventsGroup> = emptyList(),
    val isLoading: Boolean = false,
    val scrollToIndex: Int? = null,
    val deletedEvent: FavoriteEventEntity? = null,
    val deletedEvents: List<FavoriteEventEntity> = emptyList(),
    val selectedEvent: EventUiModel? = null,
    val selectedEventIndex: Int? = null,
    val isRefreshingEclipseDetails: Boolean = false,
    val eclipseShadowProgressPercent: Int? = null,
    val eventSkyViewBitmap: Bitmap? = null,
    val eventSkyViewBaseBitmap: Bitmap? = null,
    val eventSkyViewCloseUpBitmap: Bitmap? = null,
    val eventSkyViewCloseUpBaseBitmap: Bitmap? = null,
    val eventSkyViewFovCaption: String? = null,
    val eventSkyViewCloseUpFovCaption: String? = null,
    val eventPreviewZoomMode: EventPreviewZoomMode = EventPreviewZoomMode.OVERVIEW,
    val isRenderingSkyView: Boolean = false,
    val isRenderingSkyViewCloseUp: Boolean = false,
    val showEventPreviewCloseUpToggle: Boolean = false,
    val showTimeSelectionDialog: Boolean = false,
    val timeSelectionOptions: TimeSelectionOptions? = null,
    val timeDialogMode: TimeDialogMode = TimeDialogMode.SKY_VIEW,
    val snackbarMessage: String? = null,
    val dateTime: String = "",
    val locationName: String = "",
    val isSelectionMode: Boolean = false,
    val selectedEventIds: Set<Long> = emptySet(),
    val showDeleteAllConfirmation: Boolean = false,
    val autoRemovePastEvents: Boolean = false,
)
