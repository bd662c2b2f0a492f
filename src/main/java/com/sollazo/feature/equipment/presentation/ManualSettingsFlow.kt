/*
 * Bundles the four manual-mode inputs into one ManualSettings value for the persistence observer,
 * one per combined emission.
 */
package com.sollazo.feature.equipment.presentation

internal suspend fun manualSettingsFlow(
  parameters: AstroCalculatorsViewModel.ManualParameters,
  binocularsParams: AstroCalculatorsViewModel.ManualBinocularsParams,
  eyepieceParams: AstroCalculatorsViewModel.ManualEyepieceParams,
  inputs: AstroCalculatorsViewModel.CalculatorInputs,
): AstroCalculatorsViewModel.ManualSettings = AstroCalculatorsViewModel.ManualSettings(
  parameters,
  binocularsParams,
  eyepieceParams,
  inputs,
)
