/*
 * Defines each list-style sky-view setting as an enum constant that builds its own Spinner, shows
 * the stored choice and writes each pick to the default SharedPreferences as an index into
 * secondaryItems. The Milky Way and landscape settings each come as two constants, and the static
 * getters pick one by whether the images are downloaded; initialize copies the chosen constant's
 * list onto another. Enum constants are singletons, so secondaryItems, preferences and
 * spinnerReference are shared by every use of a constant, and getView must run before showValue
 * can update anything.
 */
package com.sollazo.skyview;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Spinner;

import androidx.fragment.app.FragmentManager;
import androidx.preference.PreferenceManager;

import com.sollazo.mobileobservatory.R;
import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.data.service.LandscapesDownloadService;
import com.sollazo.mobileobservatorypro.data.service.MilkywayDownloadService;

import java.lang.ref.WeakReference;

/**
 * Sky-view settings picked from a list (written from its callers): the Milky Way image and the
 * landscape, each as the list with the downloaded images and the list without them, and the object
 * lists' filter. The stored value is the index into secondaryItems, under preferenceKey.
 */
public enum SkyViewPreferenceSpinnerItem implements AbstractSkyViewPreferenceItem {
    /**
     * Each constant stores under its own name(), so the no-download and download lists of one
     * setting keep separate stored indexes.
     */
    MilkyWayImageNoDownload(R.string.ShowMilkyWay, R.string.ShowMilkyWayDescription,
            PreferenceItemMilkyWay.MilkyWayOptical, PreferenceItemMilkyWay.Download),
    MilkyWayImageDownload1(R.string.ShowMilkyWay, R.string.ShowMilkyWayDescription,
            PreferenceItemMilkyWay.MilkyWayOptical, PreferenceItemMilkyWay.MilkyWayNearIR, PreferenceItemMilkyWay.MilkyWayIRWise,
            PreferenceItemMilkyWay.MilkyWayHAlpha, PreferenceItemMilkyWay.CosmicBackground),
    LandscapeImageNoDownload(R.string.Landscapes, R.string.DownloadLandscapes,
            PreferenceItemLandscape.LandscapeDreiSchwestern, PreferenceItemLandscape.LandscapeBlack, PreferenceItemLandscape.Download),
    LandscapeImageDownload1(R.string.Landscapes, R.string.DownloadLandscapes,
            PreferenceItemLandscape.LandscapeDreiSchwestern, PreferenceItemLandscape.LandscapeFreiburg, PreferenceItemLandscape.LandscapeTuetsberg,
            PreferenceItemLandscape.LandscapeSeppensen, PreferenceItemLandscape.LandscapeLueneburg, PreferenceItemLandscape.LandscapeConcordia,
            PreferenceItemLandscape.LandscapeCaussols, PreferenceItemLandscape.LandscapeAltenwalderHeide, PreferenceItemLandscape.LandscapeBlack),
    /**
     * The -1 description is returned as is by getPreferenceDescriptionResId; the list is every
     * filter value in declaration order.
     */
    ObjectListFilterType(R.string.UseFilter, -1, PreferenceItemObjectListFilter.values());

    public final int nameResId;
    public final int descriptionResId;
    /**
     * Set to name() in the constructor, so renaming a constant changes its key and loses its
     * stored index.
     */
    public final String preferenceKey;
    /**
     * Not final: initialize replaces it, and the change is seen by every later caller of this
     * constant.
     */
    public PreferenceItem[] secondaryItems;
    /**
     * Assigned in getView; showValue does nothing while it is still null.
     */
    public SharedPreferences preferences;
    /**
     * Weak so that the enum constant, which lives as long as its class, does not keep a spinner
     * and its context alive; starts out empty.
     */
    public WeakReference<Spinner> spinnerReference = new WeakReference<>(null);

    SkyViewPreferenceSpinnerItem(int nameResId, int descriptionResId, PreferenceItem... secondaryItems) {
        this.nameResId = nameResId;
        this.descriptionResId = descriptionResId;
        this.preferenceKey = name();
        this.secondaryItems = secondaryItems;
    }

    /** The Milky Way list for what is installed: with the downloaded images or without them. */
    public static SkyViewPreferenceSpinnerItem getMilkyWayItem(Context context) {
        // Asks the download service's companion with the context; the two-argument overload below
        // decides only by the given service instance's isDownloaded.
        return MilkywayDownloadService.Companion.isDownloadComplete(context) ? MilkyWayImageDownload1 : MilkyWayImageNoDownload;
    }

    public static SkyViewPreferenceSpinnerItem getMilkyWayItem(Context context, MilkywayDownloadService downloadService) {
        return downloadService.isDownloaded() ? MilkyWayImageDownload1 : MilkyWayImageNoDownload;
    }

    /** The landscape list for what is installed. */
    public static SkyViewPreferenceSpinnerItem getLandscapeItem(Context context) {
        return LandscapesDownloadService.Companion.verifyDownloaded(context) ? LandscapeImageDownload1 : LandscapeImageNoDownload;
    }

    /** Shows [item]'s list (the installed variant) in this item's spinner. */
    public void initialize(SkyViewPreferenceSpinnerItem item) {
        // Only the list is shared, not the key: picks are still stored under this constant's
        // preferenceKey, e.g. LandscapeImageNoDownload.initialize(LandscapeImageDownload1) shows
        // nine landscapes whose index is stored under LandscapeImageNoDownload.
        this.secondaryItems = item.secondaryItems;
    }

    /** The stored index, 0 when none is stored or it is outside the list. */
    public int getCurrentIndex(SharedPreferences preferences) {
        int index = preferences.getInt(preferenceKey, 0);
        // Clamps instead of throwing: against the three-entry LandscapeImageNoDownload list, a
        // stored 5 or -1 both read as 0.
        return index >= 0 && index < secondaryItems.length ? index : 0;
    }

    /** The stored choice of the list. */
    public PreferenceItem getCurrentValue(SharedPreferences preferences) {
        return secondaryItems[getCurrentIndex(preferences)];
    }

    @Override
    public int getPreferenceNameResId() {
        return nameResId;
    }

    @Override
    public int getPreferenceDescriptionResId() {
        return descriptionResId;
    }

    @Override
    public String getPreferenceKey() {
        return preferenceKey;
    }

    @Override
    public void unregisterSharedPrefs(SharedPreferences prefs) {
    }

    @Override
    public void showValue() {
        // The spinner may have been collected, and preferences stays null until getView has run;
        // in either case there is nothing to update.
        Spinner spinner = spinnerReference.get();
        if (spinner != null && preferences != null) {
            spinner.setSelection(getCurrentIndex(preferences));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    /** A spinner over secondaryItems that stores the picked index. */
    @Override
    public View getView(Context context, Dialog dialog, boolean isTablet, FragmentManager fm, DatePosition currentDate, boolean isLight, ViewGroup root) {
        // Replaces any earlier preferences, so later showValue calls read from this context's
        // default preferences.
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        Spinner spinner = new Spinner(context);
        spinner.setAdapter(new SkyViewPreferenceSecondaryItemsAdapter(context, secondaryItems));
        // Set before the listener is attached, so the spinner opens on the stored, clamped index.
        spinner.setSelection(getCurrentIndex(preferences));
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position equals the secondaryItems index because the adapter is built on
                // that same array; apply updates memory at once and writes to disk in the
                // background.
                preferences.edit().putInt(preferenceKey, position).apply();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Replaces the earlier reference, so showValue updates only the most recently built
        // spinner.
        spinnerReference = new WeakReference<>(spinner);
        return spinner;
    }
}
