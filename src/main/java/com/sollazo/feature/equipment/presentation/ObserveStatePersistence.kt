/*
 * Watches the calculator's tab, mode, manual, framing and equipment state and saves a snapshot
 * once it settles. Each of four groups of flows is combined into a partial settings value, and
 * those parts are combined into one persisted snapshot. Equal snapshots are dropped. A 250 ms
 * debounce waits for quiet before StatePersistenceWriter runs, and collectLatest cancels a write
 * still running when a newer snapshot arrives.
 */
package com.sollazo.feature.equipment.presentation

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged

internal suspend fun AstroCalculatorsViewModel.observeStatePersistence() {
  // Typed combine overloads take at most five flows, so binocularSelection and
  // integratedImagingModeId are paired first. Nothing is saved until every source flow has emitted
  // once.
  combine(
    combine(
      selectedTabState,
      equipmentCombination,
      opticsType,
      manualModeEnabled,
      dsoFramingMode,
    ) { selectedTab, combination, type, manualMode, dsoMode ->
      baseSettings(selectedTab, combination, type, manualMode, dsoMode)
    },
    combine(
      manualParametersFlow,
      manualBinocularsFlow,
      manualEyepieceFlow,
      calculatorInputsFlow,
    ) { parameters, binocularsParams, eyepieceParams, inputs ->
      manualSettingsFlow(parameters, binocularsParams, eyepieceParams, inputs)
    },
    combine(
      selectedFramingObject,
      realSkyEnabled,
      realSkyExposureCompensation,
    ) { selectedObject, isEnabled, exposureCompensation ->
      framingSettings(selectedObject, isEnabled, exposureCompensation)
    },
    combine(
      cameraSelection,
      lensSelection,
      telescopeSelection,
      eyepieceSelection,
      combine(binocularSelection, integratedImagingModeId) { binoculars, mode ->
        binoculars to mode
      },
    ) { camera, lens, telescope, eyepiece, binocularsPair ->
      equipmentIds(camera, lens, telescope, eyepiece, binocularsPair)
    },
  ) { base, manual, framing, equipment ->
    persistedSettings(base, manual, framing, equipment)
  }
    .distinctUntilChanged()
    // Persist only after the settings have been stable for a short while.
    .debounce(250)
    .collectLatest(StatePersistenceWriter(this)::invoke)
}
