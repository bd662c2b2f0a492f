/*
 * Lists the object list filter choices, each pairing a title resource with a description resource
 * that the PreferenceItem getters return unchanged.
 */
package com.sollazo.skyview;

import com.sollazo.mobileobservatory.R;

public enum PreferenceItemObjectListFilter implements PreferenceItem {
    /**
     * ShowAllObjects passes the same resource as title and description, so both lines show
     * identical text.
     */
    ShowAllObjects(R.string.ShowAllObjects, R.string.ShowAllObjects),
    ShowObjectsAboveHorizon(R.string.ShowObjectsAboveHorizonTitle, R.string.ShowObjectsAboveHorizon),
    ShowObjectsVisibleAtNight(R.string.ShowObjectsVisibleAtNightTitle, R.string.ShowObjectsVisibleAtNight),
    ShowObjectsVisibleLatitude(R.string.ShowObjectsVisibleLatitudeTitle, R.string.ShowObjectsVisibleLatitude),
    ShowObjectsVisibleAbove10(R.string.ShowObjectsVisibleAbove10Title, R.string.ShowObjectsVisibleAbove10),
    ShowObjectsVisibleUnaided(R.string.ShowObjectsVisibleUnaidedTitle, R.string.ShowObjectsVisibleUnaided),
    ShowObjectsNowVisible(R.string.ShowObjectsVisibleNowTitle, R.string.ShowObjectsVisibleNow);

    public final int nameResId;
    public final int descriptionResId;

    /**
     * The first argument is the title and the second is the description, matching
     * getPreferenceNameResId and getPreferenceDescriptionResId.
     */
    PreferenceItemObjectListFilter(int nameResId, int descriptionResId) {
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
