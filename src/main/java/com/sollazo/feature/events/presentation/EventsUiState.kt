/*
 * Holds, in one immutable value, everything the events screen shows: the event list and its
 * grouping by day, loading progress and error text, list filters, the preview of a selected event
 * with its sky images and captions, and whether the time, settings and preset dialogs are open. As
 * a data class, each change is made with copy, which replaces only the named fields and carries
 * the rest over. Every field has a default, so the no-argument instance is an empty, idle state
 * with nothing selected and no dialog shown.
 */
package com.sollazo.feature.events.presentation

import android.graphics.Bitmap
import com.sollazo.feature.events.presentation.models.DayEventsGroup

/**
 * Nullable fields use null for absent, so selectedEvent, the four bitmaps and the captions start
 * unset. The two rendering flags are separate, so the overview and close-up images can be in
 * progress independently. Presets pair activePreset, which defaults to CUSTOM, with
 * activeUserPresetId, which defaults to null. The rename, delete and edit targets also default to
 * null, so no preset is chosen or being acted on until one is set.
 */
data class EventsUiState(
    val events: List<EventUiModel> = emptyList(),
    val dayGroups: List<DayEventsGroup> = emptyList(),
    val currentDayJd: Double? = null,
    val isLoading: Boolean = false,
    val calculationProgress: CalculationProgress? = null,
    val error: String? = null,
    val showOnlyVisible: Boolean = false,
    val showLongDescription: Boolean = false,
    val stopDays: Int = 14,

    // Event preview state
    val selectedEvent: EventUiModel? = null,
    val eclipseShadowProgressPercent: Int? = null,
    val eventSkyViewBitmap: Bitmap? = null,
    val eventSkyViewBaseBitmap: Bitmap? = null,
    val eventSkyViewCloseUpBitmap: Bitmap? = null,
    val eventSkyViewCloseUpBaseBitmap: Bitmap? = null,
    val eventSkyViewFovCaption: String? = null,
    val eventSkyViewCloseUpFovCaption: String? = null,
    /** Time and direction lines shown under the preview. */
    val eventPreviewTimeCaption: String? = null,
    val eventPreviewDirectionCaption: String? = null,
    val eventPreviewHorizonMode: com.sollazo.feature.events.presentation.EventPreviewHorizonMode =
        com.sollazo.feature.events.presentation.EventPreviewHorizonMode.TOPOGRAPHIC,
    val eventPreviewZoomMode: EventPreviewZoomMode = EventPreviewZoomMode.OVERVIEW,
    val eventPreviewTimingFacetKind: com.sollazo.feature.events.presentation.EventTimingFacetKind =
        com.sollazo.feature.events.presentation.EventTimingFacetKind.CLOSEST_APPROACH,
    val eventPreviewTiming: com.sollazo.feature.events.presentation.EventPreviewTiming? = null,
    val isRenderingSkyView: Boolean = false,
    val isRenderingSkyViewCloseUp: Boolean = false,
    /** Whether the preview close-up toggle should be shown for the selected event. */
    val showEventPreviewCloseUpToggle: Boolean = false,

    // Time selection dialog
    val showTimeSelectionDialog: Boolean = false,
    val timeSelectionOptions: com.sollazo.feature.events.presentation.TimeSelectionOptions? = null,
    val timeDialogMode: com.sollazo.feature.events.presentation.TimeDialogMode =
        com.sollazo.feature.events.presentation.TimeDialogMode.SKY_VIEW,

    // Settings dialog
    val showSettingsDialog: Boolean = false,

    val eventSettings: com.sollazo.feature.events.presentation.models.EventSettingsState =
        com.sollazo.feature.events.presentation.models.EventSettingsState.defaultState(),

    // Preset state
    val activePreset: com.sollazo.feature.events.presentation.models.EventFilterPreset =
        com.sollazo.feature.events.presentation.models.EventFilterPreset.CUSTOM,
    val userPresets: List<com.sollazo.feature.events.presentation.models.UserEventPreset> = emptyList(),
    val activeUserPresetId: Long? = null,
    // Save preset dialog
    val showSavePresetDialog: Boolean = false,
    val presetToRename: com.sollazo.feature.events.presentation.models.UserEventPreset? = null,
    val presetToDelete: com.sollazo.feature.events.presentation.models.UserEventPreset? = null,
    val presetToEdit: com.sollazo.feature.events.presentation.models.UserEventPreset? = null,
    val presetNameError: String? = null,
)
