/*
 * Defines the boolean on/off settings of the sky view, each constant pairing a title string, an
 * optional description string (-1 means none), a SharedPreferences key and a default.
 * getCurrentValue and setCurrentValue read and write the stored value. getView builds one
 * check-box row that shows the value, writes it on tap, and registers the constant for change
 * notices, so a write from anywhere re-syncs the box through onSharedPreferenceChanged and
 * showValue. getView must run before showValue, and unregisterSharedPrefs should later be called
 * on the same store. Two immutable lists of legacy satellite keys are also exposed.
 */
package com.sollazo.skyview;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.preference.PreferenceManager;

import com.sollazo.mobileobservatory.R;
import com.sollazo.mobileobservatorypro.DatePosition;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public enum PreferenceItemCheckBox implements AbstractSkyViewPreferenceItem, SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Arguments are title resource, description resource or -1, stored key, then the default used
     * while the key has no stored entry.
     */
    ShowLabels(R.string.ShowLabels, -1, "ShowLabels", true),
    ShowLabelsZenith(R.string.ShowStarLabels, R.string.ShowStarLabelsDescription, "ShowLabelsZenith", true),
    ShowDeepSky(R.string.ShowDeepSky, R.string.ShowDeepSkyDescription, "preferenceShowDeepSky", true),
    ShowEcliptic(R.string.ShowEcliptic, -1, "v4_preferenceShowEcliptic", true),
    ShowHorizon(R.string.Horizon, -1, "PREFERENCE_SHOW_HORIZON", false),
    ShowTopographicHorizon(R.string.TopographicHorizon, R.string.TopographicHorizonDescription, "PREFERENCE_SHOW_TOPOGRAPHIC_HORIZON", true),
    FillTopographicHorizon(R.string.FillTopographicHorizon, R.string.FillTopographicHorizonDescription, "PREFERENCE_FILL_TOPOGRAPHIC_HORIZON", true),
    ShowLocalMeridian(R.string.LocalMeridian, -1, "PREFERENCE_SHOW_LOCAL_MERIDIAN", false),
    ShowCelestialEquator(R.string.CelestialEquator, -1, "v4_preferenceShowCelestialEquator", true),
    ShowAtmosphere(R.string.Display, -1, "PREFERENCE_SHOW_ATMOSPHERE", true),
    ShowAtmosphereZenith(R.string.Display, -1, "PREFERENCE_SHOW_ATMOSPHERE_ZENITH", true),
    ShowLandscape(R.string.Display, -1, "PREFERENCE_SHOW_LANDSCAPE", true),
    ShowMilkyway(R.string.ShowMilkyWay, R.string.ShowMilkyWayDescription, "preferenceShowMilkyWay", true),
    ShowZodiacalLight(R.string.ShowZodiacalLight, R.string.ShowZodiacalLightDescription, "preferenceShowZodiacalLight", false),
    ShowHorizontalGrid(R.string.ShowHorizontalGrid, R.string.ShowHorizontalGridDescription, "v4_preferenceShowHorizontalGrid", false),
    ShowEquatoriallGrid(R.string.ShowEquatorialGrid, R.string.ShowEquatorialGridDescription, "v4_preferenceShowEquatorialGrid", false),
    ShowGalacticPlane(R.string.ShowGalacticPlane, -1, "v4_preferenceShowGalacticPlane", false),

    ShowClouds(R.string.ShowClouds, R.string.ShowCloudsDescription, "PREFERENCE_SHOW_CLOUDS", false),
    ShowCloudsZenith(R.string.ShowClouds, R.string.ShowCloudsDescription, "PREFERENCE_SHOW_CLOUDS_ZENITH", false),

    ShowSunLensFlare(R.string.ShowSunFlare, R.string.ShowSunFlareDescription, "preferenceShowSunFlare", true),

    ShowMoonLensFlare(R.string.ShowMoonFlare, R.string.ShowMoonFlareDescription, "preferenceShowMoonFlare", true),

    ShowConstellationLines(R.string.DisplayConstellationLines, -1, "preferenceShowConstellationLines", true),
    ShowConstellationBoundaries(R.string.DisplayConstellationBoundaries, -1, "preferenceShowConstellationBoundaries", false),
    ShowConstellationLinesZenith(R.string.Display, -1, "preferenceShowConstellationLinesZenith", true),
    ShowConstellationArts(R.string.DisplayConstellationArts, -1, "preferenceShowConstellationArts", false),
    ShowConstellationArtsZenith(R.string.Display, -1, "preferenceShowConstellationArtsZenith", false),
    ShowTelradCircles(R.string.Display, -1, "PREFERENCE_SHOW_TELRAD", false),
    ShowTelradCirclesAugmented(R.string.Display, -1, "PREFERENCE_SHOW_TELRAD_AUGMENTED", false),

    /**
     * This constant and RealisticSunMoonBrightnessZenith use the same key, so they share one
     * stored value: toggling either row changes both, and both constants react to the change.
     */
    RealisticSunMoonBrightness(R.string.RealisticSunMoonBrightness, -1, "v4_preferenceRealisticMoonBrightness", true),
    RealisticSunMoonBrightnessZenith(R.string.RealisticSunMoonBrightness, -1, "v4_preferenceRealisticMoonBrightness", true),

    ShowStarsDuringDay(R.string.RealisticStarBrightness, -1, "PREFERENCE_SHOW_STARS_DURING_DAY", false),
    ShowStarsDuringDayZenith(R.string.RealisticStarBrightness, -1, "PREFERENCE_REALISTIC_STAR_BRIGHTNESSZenith", false),
    ShowVariableStars(R.string.ShowVariableStars, R.string.ShowVariableStarsDescription, "v4_preferenceShowVariableStars", false),
    ShowBinaryStars(R.string.ShowBinaryStars, R.string.ShowBinaryStarsDescription, "v4_preferenceShowBinaryStars", false),

    SetElevationFromLocation(R.string.SetElevationFromLocation, R.string.SetElevationFromLocationDescription, "PREFERENCE_SET_ELEVATION_FROM_LOCATION", false),
    SetElevationFromLocationZenith(R.string.SetElevationFromLocation, R.string.SetElevationFromLocationDescription, "PREFERENCE_SET_ELEVATION_FROM_LOCATION_ZENITH", false),

    ShowAsterisms(R.string.ShowAsterisms, R.string.ShowAsterismsDescription, "preferenceShowAsterisms", true),
    AlwaysShowFaintDeepSky(R.string.AlwaysShowFaintDeepSky, R.string.AlwaysShowFaintDeepSkyDescription, "AlwaysShowFaintDeepSkyPreference", false),

    ShowDeepSkyLabels(R.string.ShowLabels, -1, "ShowLabelsDeepSky", true),

    ShowStarsLabels(R.string.ShowLabels, -1, "ShowLabelsStars", true),

    ShowStars(R.string.ShowStars, -1, "v4_preferenceShowStars", true),

    FlipX(R.string.FlipX, -1, "preferenceFlipX", false),

    FlipY(R.string.FlipY, -1, "preferenceFlipY", false),

    ShowOversizedSunMoon(R.string.ShowOversizedSunMoon, -1, "ShowOversizedSunMoon", false),
    ShowZoomButtons(R.string.ShowZoomButtons, R.string.ShowZoomButtonsDescription, "preferenceShowZoomButtons", false),

    ShowArtificialSatellites(R.string.ShowArtificialSatellites, -1, "ShowArtificialSatellites", true),
    ShowArtificialSatellitesAsSymbols(R.string.ShowSatellitesAsSymbols, R.string.ShowSatellitesAsSymbolsDescription, "ShowArtificialSatellitesAsSymbols", false),
    ShowSatellitesUniformMagnitude(R.string.ShowSatellitesUniformMagnitude, R.string.ShowSatellitesUniformMagnitudeDescription, "ShowSatellitesUniformMagnitude", false),
    ShowSatelliteLabels(R.string.ShowSatelliteLabels, R.string.ShowSatelliteLabelsDescription, "ShowSatelliteLabels", true),

    UseFilterObjectList(R.string.UseFilter, -1, "UseFilterObjectList", false),
    UseFilterObjectListMagnitude(R.string.UseMagnitudeFilter, -1, "UseMagnitudeFilter", false),
    UseFilterObjectListAltitude(R.string.UseAltitudeFilter, -1, "UseAltitudeFilter", false),

    UseFilterObjectListTonightsBest(R.string.UseFilter, -1, "UseFilterObjectListtonightsbest", false),
    UseFilterObjectListMagnitudeTonightsBest(R.string.UseMagnitudeFilter, -1, "UseMagnitudeFiltertonightsbest", false),
    UseFilterObjectListAltitudeTonightsBest(R.string.UseAltitudeFilter, -1, "UseAltitudeFiltertonightsbest", false),;

    /**
     * getView sets both fields. An enum constant is a single shared instance, so they hold only
     * the row built most recently, and showValue reads through them.
     */
    public SharedPreferences preferences;
    public View view;

    public final int nameResId;
    public final int descriptionResId;
    public final String key;
    public final boolean defaultValue;

    /**
     * Collections.unmodifiableList makes add, remove or set throw UnsupportedOperationException,
     * so the key list cannot change at runtime.
     */
    public static final List<String> LEGACY_SATELLITE_CATEGORY_KEYS = Collections.unmodifiableList(Arrays.asList(
            "ShowArtificialSatellitesISS",
            "ShowArtificialSatellitesHST",
            "ShowArtificialSatellitesStarlink",
            "ShowArtificialSatellitesOthers"));
    public static final List<String> LEGACY_STARLINK_KEYS = Collections.unmodifiableList(Arrays.asList(
            "ShowArtificialSatellitesStarlink1500",
            "ShowArtificialSatellitesStarlink2000",
            "ShowArtificialSatellitesStarlink2500",
            "ShowArtificialSatellitesStarlink3000",
            "ShowArtificialSatellitesStarlink4000"));

    PreferenceItemCheckBox(int nameResId, int descriptionResId, String key, boolean defaultValue) {
        this.nameResId = nameResId;
        this.descriptionResId = descriptionResId;
        this.defaultValue = defaultValue;
        this.key = key;
    }

    @Override
    public int getPreferenceNameResId() {
        return nameResId;
    }

    @Override
    public int getPreferenceDescriptionResId() {
        return descriptionResId;
    }

    /**
     * This key is the one used for storage. getPreferenceKey returns null and does not give it.
     */
    public final String getPreferenceString() {
        return key;
    }

    /**
     * Returns defaultValue when nothing is stored under the key, for example false for ShowHorizon
     * on a fresh install. A non-boolean value stored under the key makes getBoolean throw
     * ClassCastException.
     */
    public boolean getCurrentValue(SharedPreferences preferences) {
        return preferences.getBoolean(getPreferenceString(), defaultValue);
    }

    /**
     * apply changes the in-memory value at once and writes to disk in the background without a
     * result. Registered listeners are notified, which re-syncs any open row.
     */
    public void setCurrentValue(SharedPreferences preferences, boolean value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(getPreferenceString(), value);
        editor.apply();
    }

    @Override
    public View getView(final Context skyViewActivity, final Dialog dialog, boolean displayFloat, FragmentManager supportFragmentManager, DatePosition datePosition, boolean showDate, ViewGroup preferenceView) {
        view = LayoutInflater.from(skyViewActivity).inflate(R.layout.simple_check_box, null, false);

        final CheckBox checkBox = (CheckBox) view.findViewById(R.id.checkBox);
        // This is the same default store that the click handlers write to and that showValue later
        // reads, so all of them see one value.
        preferences = PreferenceManager.getDefaultSharedPreferences(skyViewActivity);
        boolean value = getCurrentValue(preferences);
        checkBox.setChecked(value);
        // When this listener runs, the CheckBox has already toggled itself, so isChecked is the
        // new state to save.
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCurrentValue(preferences, checkBox.isChecked());
            }
        });

        // A tap on the row outside the box does not toggle the CheckBox, so the stored value is
        // inverted by hand. For example, stored true becomes false, the box is unchecked, and
        // false is written.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean value = !getCurrentValue(preferences);
                checkBox.setChecked(value);
                setCurrentValue(preferences, checkBox.isChecked());
            }
        });


        ((TextView) view.findViewById(R.id.textViewTitle)).setText(getPreferenceNameResId());

        // A description of -1 fails this test, so the subtitle is set to GONE and takes up no
        // space instead of showing empty.
        if (getPreferenceDescriptionResId() > 0) {
            ((TextView) view.findViewById(R.id.textViewSubTitle)).setText(getPreferenceDescriptionResId());
        } else {
            view.findViewById(R.id.textViewSubTitle).setVisibility(View.GONE);
        }

        // Without this registration, a change made elsewhere, such as through the shared key of
        // the RealisticSunMoonBrightness pair, would not refresh this box.
        preferences.registerOnSharedPreferenceChangeListener(this);

        return view;
    }

    @Override
    public void unregisterSharedPrefs(SharedPreferences preferences) {
        preferences.unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if (Objects.equals(key, this.key)) {
            showValue();
        }
    }

    @Override
    public void showValue() {
        final CheckBox checkBox = (CheckBox) view.findViewById(R.id.checkBox);
        checkBox.setChecked(getCurrentValue(preferences));
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {

    }

    /**
     * Returns the built-in default, not the currently stored value. Use getCurrentValue for that.
     */
    public boolean isPreferenceDefault() {
        return defaultValue;
    }

    @Override
    public String getPreferenceKey() {
        return null;
    }

}
