/*
 * Lists the sky view preset choices, each pairing a title resource with a description resource
 * returned through the PreferenceItem getters.
 */
package com.sollazo.skyview;

import com.sollazo.mobileobservatory.R;

public enum PreferenceItemSkyViewPresets implements PreferenceItem {
    SkyViewPresetRealistic(R.string.PreferenceSkyViewPresetRealistic, R.string.PreferenceSkyViewPresetRealisticDescription),
    SkyViewPresetVisibility(R.string.PreferenceSkyViewPresetVisibility, R.string.PreferenceSkyViewPresetVisibilityDescription),
    ;

    public final int nameResId;
    public final int descriptionResId;

    PreferenceItemSkyViewPresets(int nameResId, int descriptionResId) {
        this.nameResId = nameResId;
        this.descriptionResId = descriptionResId;
    }

    @Override
    public int getPreferenceNameResId() {
        return nameResId;
    }

    @Override
    public int getPreferenceDescriptionResId() {
        return descriptionResId;
    }

}
