/*
 * A base class for object-list filters that keeps a per-subclass preference suffix and shares one
 * set of preference keys for each filter setting. These settings are an on/off switch, a filter
 * type, a magnitude range and an altitude limit.
 */
package com.sollazo.mobileobservatorypro.tools

import com.sollazo.skyview.PreferenceItemCheckBox
import com.sollazo.skyview.SkyViewPreferenceSpinnerItem
import com.sollazo.skyview.SkyViewPreferenceValueItem

abstract class AbstractObjectListFilter(preferenceSuffix: String) {

    /**
     * Copied from the constructor argument and visible only to subclasses.
     */
    protected val suffix: String = preferenceSuffix

    /**
     * The companion initialises these keys once, and every subclass shares them. Checkbox keys
     * come from getPreferenceString, while spinner and value keys come from getPreferenceKey.
     */
    companion object {
        val objectListUseFilterKey = PreferenceItemCheckBox.UseFilterObjectList.getPreferenceString()
        val objectListFilterTypeKey = SkyViewPreferenceSpinnerItem.ObjectListFilterType.getPreferenceKey()

        /**
         * The magnitude filter pairs one enabling checkbox with separate minimum and maximum value
         * keys.
         */
        val objectListUseMagnitudeKey = PreferenceItemCheckBox.UseFilterObjectListMagnitude.getPreferenceString()
        val objectListMinMagnitudeKey = SkyViewPreferenceValueItem.ObjectListFilterMinMagnitude.getPreferenceKey()
        val objectListMaxMagnitudeKey = SkyViewPreferenceValueItem.ObjectListFilterMaxMagnitude.getPreferenceKey()

        val objectListUseAltitudeKey = PreferenceItemCheckBox.UseFilterObjectListAltitude.getPreferenceString()
        val objectListAltitudeKey = SkyViewPreferenceValueItem.ObjectListFilterAltitude.getPreferenceKey()
    }
}
