/*
 * Packs the chosen calculator tab, equipment combination, optics type, guided flag and DSO framing
 * mode into one BaseSettings value, copying each argument into its matching field unchanged.
 */
package com.sollazo.feature.equipment.presentation

class BaseSettingsBuilder {
    operator fun invoke(
        tab: CalculatorTab,
        combination: EquipmentCombination,
        opticsType: OpticsType,
        guided: Boolean,
        framingMode: DsoFramingMode,
    ): AstroCalculatorsViewModel.BaseSettings {
        return AstroCalculatorsViewModel.BaseSettings(
            selectedTab = tab,
            equipmentCombination = combination,
            opticsType = opticsType,
            isGuided = guided,
            dsoFramingMode = framingMode
        )
    }

}
