/*
 * Lists the landscape choices, each with a title resource, a description resource and an elevation
 * that getElevation returns. The int literals passed in are widened to float.
 */
package com.sollazo.skyview;

import com.sollazo.mobileobservatory.R;

public enum PreferenceItemLandscape implements PreferenceItem {
    LandscapeDreiSchwestern(R.string.PreferenceLandscapeDreiSchwestern, R.string.PreferenceLandscapeDreiSchwesternDescription, 2000),
    LandscapeFreiburg(R.string.PreferenceLandscapeFreiburg, R.string.PreferenceLandscapeFreiburgDescription, 430),
    LandscapeLueneburg(R.string.PreferenceLandscapeLueneburg, R.string.PreferenceLandscapeLueneburgDescription, 100),
    LandscapeTuetsberg(R.string.PreferenceLandscapeTuetsberg, R.string.PreferenceLandscapeTuetsbergDescription, 80),

    LandscapeSeppensen(R.string.PreferenceLandscapeSeppensen, R.string.PreferenceLandscapeSeppensenDescription, 30),

    LandscapeCaussols(R.string.PreferenceLandscapeCaussols, R.string.PreferenceLandscapeCaussolsDescription, 300),
    LandscapeConcordia(R.string.PreferenceLandscapeConcordia, R.string.PreferenceLandscapeConcordiaDescription, 3233),

    /**
     * LandscapeAugumented reuses the title and description resources of LandscapeBlack, so the two
     * look the same in any list built from these resources.
     */
    LandscapeBlack(R.string.PreferenceLandscapeBlack, R.string.PreferenceLandscapeBlackDescription, 2000),
    LandscapeAugumented(R.string.PreferenceLandscapeBlack, R.string.PreferenceLandscapeBlackDescription, 2000),
    /**
     * The Download entry carries elevation 0 and download strings rather than a landscape name.
     * Code that uses elevations may need to treat it apart from the other entries.
     */
    Download(R.string.DownloadMore, R.string.DownloadLandscapes, 0),

    LandscapeAltenwalderHeide(R.string.PreferenceLandscapeAltenwalderHeide, R.string.PreferenceLandscapeAltenwalderHeideDescription, 20),
    ;

    public final int nameResId;
    public final int descriptionResId;
    /**
     * The value is returned unchanged by getElevation. No unit conversion is done here.
     */
    public final float elevation;

    PreferenceItemLandscape(int nameResId, int descriptionResId, float elevation) {
        this.nameResId = nameResId;
        this.descriptionResId = descriptionResId;
        this.elevation = elevation;
    }

    @Override
    public int getPreferenceNameResId() {
        return nameResId;
    }

    @Override
    public int getPreferenceDescriptionResId() {
        return descriptionResId;
    }

    public float getElevation() {
        return elevation;
    }
}
