/*
 * Lists the Milky Way and sky background image choices. Each constant only pairs a title resource
 * with a description resource, both returned through the PreferenceItem getters.
 */
package com.sollazo.skyview;

import com.sollazo.mobileobservatory.R;

public enum PreferenceItemMilkyWay implements PreferenceItem {
    MilkyWayOptical(R.string.PreferenceMilkyWayOptical, R.string.PreferenceMilkyWayOpticalDescription),
    MilkyWayOpticalHiRes(R.string.PreferenceMilkyWayOpticalHiRes, R.string.PreferenceMilkyWayOpticalHiResDescription),
    MilkyWayOpticalExtremeHiRes(R.string.PreferenceMilkyWayOpticalExtremeHiRes, R.string.PreferenceMilkyWayOpticalExtremeHiResDescription),
    MilkyWayNearIR(R.string.PreferenceMilkyWayIR, R.string.PreferenceMilkyWayIRDescription),
    MilkyWayIRWise(R.string.PreferenceMilkyWayIRWise, R.string.PreferenceMilkyWayIRWiseDescription),
    CosmicBackground(R.string.PreferenceCosmicBackground, R.string.PreferenceCosmicBackgroundDescription),
    MilkyWayHAlpha(R.string.PreferenceMilkyWayHAlpha, R.string.PreferenceMilkyWayHAlphaDescription),
    /**
     * Unlike the entries above, this one names a download action. Any code that picks an image by
     * constant has to tell it apart from the image choices.
     */
    Download(R.string.DownloadMore, R.string.DownloadMilkyWay),
    ;

    public final int nameResId;
    public final int descriptionResId;

    /**
     * Both resource ids are stored unchanged, and the getters return them as given.
     */
    PreferenceItemMilkyWay(int nameResId, int descriptionResId) {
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
