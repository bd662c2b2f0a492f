/*
 * Holds, as one immutable snapshot, the state of a screen with an events tab and an objects tab:
 * the grouped events, the object list with its header, loading and error flags, progress, the open
 * event or object dialog with its sky-view bitmaps, two time-selection dialogs and multi-select.
 * Changes are made by building a new instance, typically with copy().
 */
package com.sollazo.mobileobservatorypro.presentation.tonightsbest

import android.graphics.Bitmap
import com.sollazo.feature.events.presentation.CalculationProgress
import com.sollazo.feature.events.presentation.EventUiModel
import com.sollazo.feature.events.presentation.TimeDialogMode
import com.sollazo.feature.events.presentation.TimeSelectionOptions
import com.sollazo.feature.events.presentation.models.DayEventsGroup

/**
 * Defaults give an empty screen on the events tab; the object list starts flagged as loading
 * (isObjectListLoading true) while isLoading starts false. selectedObjectIsFavorite is nullable,
 * so null is a third value apart from false. Sets keep tabsNeedingRefresh and selectedObjectIds
 * free of duplicates.
 */
data class TonightsBestUiState(
    val selectedTab: TonightsBestTab = TonightsBestTab.EVENTS,

    // Events Tab State
    val dayGroups: List<DayEventsGroup> = emptyList(),

    // Objects Tab State
    val objects: List<TonightsBestObjectUiModel> = emptyList(),
    val headerData: TonightsBestHeaderData? = null,
    val isLoading: Boolean = false,
    val calculationProgress: CalculationProgress? = null,
    val error: String? = null,
    val showOnlyVisible: Boolean = false,

    // Event dialog state
    val selectedEvent: EventUiModel? = null,
    val eventSkyViewBitmap: Bitmap? = null,
    val eventSkyViewBaseBitmap: Bitmap? = null,
    val isRenderingSkyView: Boolean = false,

    // Time selection dialog state
    val showTimeSelectionDialog: Boolean = false,
    val timeSelectionOptions: TimeSelectionOptions? = null,
    val timeDialogMode: TimeDialogMode = TimeDialogMode.SKY_VIEW,

    // Time selection dialog state (for Object dialog)
    val showObjectTimeSelectionDialog: Boolean = false,
    val objectTimeSelectionData: ObjectTimeSelectionData? = null,

    // Object dialog state
    val selectedObjectId: String? = null,
    val selectedObjectIsFavorite: Boolean? = null,
    val showAddToObservingListFor: Pair<String, String>? = null,

    // Background loading state
    val isObjectListLoading: Boolean = true,
    val objectListError: String? = null,
    val eventsHeaderText: String? = null,
    val isSilentlyUpdatingObjects: Boolean = false,
    val tabsNeedingRefresh: Set<TonightsBestTab> = emptySet(),

    // Selection mode state
    val isSelectionMode: Boolean = false,
    val selectedObjectIds: Set<String> = emptySet(),
    val showSelectionActionsSheet: Boolean = false
)
