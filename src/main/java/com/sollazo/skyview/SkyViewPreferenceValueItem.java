/*
 * Defines the sky view's numeric settings as enum constants, each with a stored float key, a range
 * and a default, plus title-only entries that carry no value. getView inflates a dialog row whose
 * 0–1000 seek bar maps onto the constant's range, linearly or quadratically for the Telrad
 * circles. Dragging writes through setCurrentValue, and the constant registers itself as a
 * SharedPreferences listener so that showValue refreshes the text and bar whenever its key
 * changes. Reads and writes both clamp to [minValue, maxValue]. Each constant holds its own view,
 * button and preferences, so getView must run before showValue or setDialog, and
 * unregisterSharedPrefs undoes its registration.
 */
package com.sollazo.skyview;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.preference.PreferenceManager;

import com.sollazo.mobileobservatory.R;
import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.NiceLayout;

import java.util.Objects;

/**
 * Constants built with six arguments get a slider; those built with two arguments only show a
 * title. Most settings come in pairs, where the Zenith variant stores its value under its own key,
 * so the two can differ.
 */
public enum SkyViewPreferenceValueItem implements AbstractSkyViewPreferenceItem, SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Arguments after the two string resources are the stored key, minimum, maximum and default,
     * in that order.
     */
    RelativeStarSize(R.string.PreferenceStarSize, R.string.PreferenceStarSizeDescription, "RelativeStarSize", 0.3f, 3f, 1f),
    RelativeStarSizeZenith(R.string.PreferenceStarSize, R.string.PreferenceStarSizeDescription, "RelativeStarSizeZenith", 0.3f, 3f, 1f),

    AbsoluteStarSize(R.string.PreferenceAbsoluteStarSize, R.string.PreferenceAbsoluteStarSizeDescription, "AbsoluteStarSize", 0.1f, 4f, 1f),
    AbsoluteStarSizeZenith(R.string.PreferenceAbsoluteStarSize, R.string.PreferenceAbsoluteStarSizeDescription, "AbsoluteStarSizeZenith", 0.1f, 4f, 1f),
    StarFieldDepth(R.string.PreferenceStarFieldDepth, R.string.PreferenceStarFieldDepthDescription, "StarFieldDepth", -3f, 3f, 0f),
    StarFieldDepthZenith(R.string.PreferenceStarFieldDepth, R.string.PreferenceStarFieldDepthDescription, "StarFieldDepthZenith", -3f, 3f, 0f),
    /**
     * Elevation spans 0 to 5000 with a default of 0, so a fresh install sits at the bottom of the
     * bar.
     */
    ObserverElevation(R.string.PreferenceObserverAltitude, R.string.PreferenceObserverAltitudeDescription, "ObserverElevation", 0f, 5000f, 0f),
    ObserverElevationZenith(R.string.PreferenceObserverAltitude, R.string.PreferenceObserverAltitudeDescription, "ObserverElevationZenith", 0f, 5000f, 0f),
    ConstellationLinesAlpha(R.string.PreferenceConstellationLinesAlpha, R.string.PreferenceConstellationLinesAlphaDescription, "ConstellationLinesAlpha", 0f, 255f, 100f),
    ConstellationLinesAlphaZenith(R.string.PreferenceConstellationLinesAlpha, R.string.PreferenceConstellationLinesAlphaDescription, "ConstellationLinesAlphaZenith", 0f, 255f, 100f),
    AsterismLinesAlpha(R.string.PreferenceConstellationLinesAlpha, R.string.PreferenceConstellationLinesAlphaDescription, "AsterismLinesAlpha", 0f, 255f, 100f),
    LabelsAlpha(R.string.PreferenceLabelsAlpha, R.string.PreferenceLabelsAlphaDescription, "LabelsAlpha", 0f, 255f, 100f),
    LabelsAlphaZenith(R.string.PreferenceLabelsAlpha, R.string.PreferenceLabelsAlphaDescription, "LabelsAlphaZenith", 0f, 255f, 100f),
    /**
     * Two-argument entries have a null key and a zero range, and getView hides their seek bar.
     */
    LabelSize(R.string.FontSizeLabels, R.string.FontSizeLabelsDescription),
    LabelSizeZenith(R.string.FontSizeLabels, R.string.FontSizeLabelsDescription),
    Brightness(R.string.Brightness, R.string.BrightnessDescription),
    Atmosphere(R.string.Atmosphere, R.string.AtmosphereDescription),
    AtmosphereZenith(R.string.Atmosphere, R.string.AtmosphereDescription),
    DisplaySettings(R.string.DisplaySettings, R.string.EmptyString),
    ConstellationLines(R.string.ShowConstellationLines, R.string.EmptyString),
    ConstellationArts(R.string.Constellations, R.string.EmptyString),
    Labels(R.string.LabelSettings, R.string.EmptyString),
    BrightnessZenith(R.string.Brightness, R.string.BrightnessDescription),
    LabelSizeObjects(R.string.FontSizeLabelsObjects, R.string.FontSizeLabelsDescription, "LabelSizeObjects", 0.3f, 2f, 1f),
    LabelSizeObjectsZenith(R.string.FontSizeLabelsObjects, R.string.FontSizeLabelsDescription, "LabelSizeObjectsZenith", 0.3f, 2f, 1f),
    LabelSizeConstellations(R.string.FontSizeLabelsConstellations, R.string.FontSizeLabelsDescription, "LabelSizeConstellations", 0.3f, 2f, 1f),
    LabelSizeConstellationsZenith(R.string.FontSizeLabelsConstellations, R.string.FontSizeLabelsDescription, "LabelSizeConstellationsZenith", 0.3f, 2f, 1f),
    /**
     * The plain directions label defaults to 0.8 while its Zenith twin defaults to 1, so the two
     * start at different sizes.
     */
    LabelSizeDirections(R.string.FontSizeLabelsDirections, R.string.FontSizeLabelsDescription, "LabelSizeDirections", 0.3f, 2f, 0.8f),
    LabelSizeDirectionsZenith(R.string.FontSizeLabelsDirections, R.string.FontSizeLabelsDescription, "LabelSizeDirectionsZenith", 0.3f, 2f, 1f),
    HazeBrightness(R.string.PreferenceHazeBrightness, R.string.PreferenceHazeBrightnessDescription, "HazeBrightness", 0f, 100f, 25f),
    HazeBrightnessZenith(R.string.PreferenceHazeBrightness, R.string.PreferenceHazeBrightnessDescription, "HazeBrightnessZenith", 0f, 100f, 25f),
    MilkyWayBrightness(R.string.PreferenceMilkyWayBrightness, R.string.PreferenceMilkyWayBrightnessDescription, "MilkyWayBrightness", 0f, 100f, 50f),
    MilkyWayBrightnessZenith(R.string.PreferenceMilkyWayBrightness, R.string.PreferenceMilkyWayBrightnessDescription, "MilkyWayBrightnessZenith", 0f, 100f, 50f),
    ConstellationArtsBrightness(R.string.PreferenceConstellationArtsBrightness, R.string.PreferenceConstellationArtsBrightnessDescription, "ConstellationArtsBrightness", 0f, 255f, 100f),
    ConstellationArtsBrightnessZenith(R.string.PreferenceConstellationArtsBrightness, R.string.PreferenceConstellationArtsBrightnessDescription, "ConstellationArtsBrightnessZenith", 0f, 255f, 100f),
    /**
     * The stored key here is prefixed with "Preference" and differs from the constant name, so
     * renaming the constant does not move the stored value. The Zenith variant has a narrower
     * range of -1 to 1.
     */
    ExposureCompensation(R.string.PreferenceExposureCompensation, R.string.PreferenceExposureCompensationnDescription, "PreferenceExposureCompensation", -2f, 2f, 0f),
    ExposureCompensationZenith(R.string.PreferenceExposureCompensation, R.string.PreferenceExposureCompensationnDescription, "PreferenceExposureCompensationZenith", -1f, 1f, 0f),
    LightPollution(R.string.PreferenceLightPollution, R.string.PreferenceLightPollutionDescription, "LightPollution", 0f, 4f, 0f),
    LightPollutionZenith(R.string.PreferenceLightPollution, R.string.PreferenceLightPollutionDescription, "LightPollutionZenith", 0f, 4f, 0f),
    DustDensity(R.string.PreferenceDustDensity, R.string.PreferenceDustDensityDescription, "DustDensity", 0f, 2.0f, 0.0f),
    OzoneConcentration(R.string.PreferenceOzoneConcentration, R.string.PreferenceOzoneConcentrationDescription, "OzoneConcentration", 0.5f, 1.5f, 1.0f),
    GroundAlbedo(R.string.PreferenceGroundAlbedo, R.string.PreferenceGroundAlbedoDescription, "GroundAlbedo", 0.0f, 0.6f, 0.0f),
    MultiScatteringIntensity(R.string.PreferenceMultiScatteringIntensity, R.string.PreferenceMultiScatteringIntensityDescription, "MultiScatteringIntensity", 0.0f, 1.0f, 0.0f),
    /**
     * The key carries a "New" suffix, so values saved under any other key are not read for this
     * setting.
     */
    GeneralFontSize(R.string.FontSizeLabels, R.string.FontSizeLabels, "GeneralFontSizeNew", 0.3f, 2f, 1f),
    Landscape(R.string.ShowLandscapeAtmosphere, R.string.ShowLandscapeAtmosphereDescription),
    MilkyWayImage(R.string.ShowMilkyWay, R.string.ShowMilkyWayDescription),


    Telrad(R.string.TelradPreferenceTitle, R.string.TelradPreferenceDescription),
    /**
     * The three circles default to 0.5, 1 and 2. The stored value is treated as a radius, because
     * the display doubles it to show the diameter. The minimum of 0.001 keeps a circle from
     * collapsing to zero.
     */
    TelradCircle1(R.string.Telrad1, R.string.Telrad1, "TelradCircle1", 0.001f, 5f, 0.5f),
    TelradCircle2(R.string.Telrad2, R.string.Telrad2, "TelradCircle2", 0.001f, 5f, 1f),
    TelradCircle3(R.string.Telrad3, R.string.Telrad3, "TelradCircle3", 0.001f, 5f, 2f),
    TelradCircle1Augmented(R.string.Telrad1, R.string.Telrad1, "TelradCircle1Augmented", 0.001f, 5f, 0.5f),
    TelradCircle2Augmented(R.string.Telrad2, R.string.Telrad2, "TelradCircle2Augmented", 0.001f, 5f, 1f),
    TelradCircle3Augmented(R.string.Telrad3, R.string.Telrad3, "TelradCircle3Augmented", 0.001f, 5f, 2f),


    DeepSkySettings(R.string.DeepSky, R.string.EmptyString),
    StarsSettings(R.string.Stars, R.string.EmptyString),

    DeepSkyMagnitudeLimit(R.string.SetMagnitudeDeepSkyLimit, R.string.SetMagnitudeDeepSkyLimitDescription, "DeepSkyMagnitudeLimitPreference", 3f, 20f, 20f),
    DeepSkySymbolBrightness(R.string.PreferenceDeepSkySymbolBrightness, R.string.PreferenceDeepSkySymbolBrightnessDescription, "DeepSkySymbolBrightness", 0f, 255f, 200f),

    StarsMagnitudeLimit(R.string.SetMagnitudeLimit, R.string.SetMagnitudeLimitDescription, "StarsMagnitudeLimitPreference", 2f, 15f, 15f),

    ArtificialSatellites(R.string.ArtificialSatellites, R.string.EmptyString),

    ObjectListFilterSettings(R.string.FilterSettings, R.string.EmptyString),
    ObjectListFilterAltitude(R.string.ObjectListAltitudeFilter, R.string.ObjectListAltitudeFilterDescription, "ObjectListFilterAltitude", 0f, 90f, 0f),
    /**
     * The brightest and faintest filters default to opposite ends of the -30 to 30 range, which
     * puts no limit on either side.
     */
    ObjectListFilterMinMagnitude(R.string.ObjectListDisplayBrightest, R.string.ObjectListDisplayBrightestDescription, "ObjectListFilterMinMagnitude", -30f, 30f, -30f),
    ObjectListFilterMaxMagnitude(R.string.ObjectListDisplayFaintest, R.string.ObjectListDisplayFaintestDescription, "ObjectListFilterMaxMagnitude", -30f, 30f, 30f),
    /**
     * The tonight's-best filters use their own keys with a lowercase suffix, separate from the
     * plain list filters above.
     */
    ObjectListFilterAltitudeTonightsBest(R.string.ObjectListAltitudeFilter, R.string.ObjectListAltitudeFilterDescription, "ObjectListFilterAltitudetonightsbest", 0f, 90f, 0f),
    ObjectListFilterMinMagnitudeTonightsBest(R.string.ObjectListDisplayBrightest, R.string.ObjectListDisplayBrightestDescription, "ObjectListFilterMinMagnitudetonightsbest", -30f, 30f, -30f),
    ObjectListFilterMaxMagnitudeTonightsBest(R.string.ObjectListDisplayFaintest, R.string.ObjectListDisplayFaintestDescription, "ObjectListFilterMaxMagnitudetonightsbest", -30f, 30f, 30f),
    MarkerLines(R.string.MarkerLines, R.string.EmptyString),
    MarkerLinesAlpha(R.string.PreferenceMarkerLinesAlpha, R.string.PreferenceMarkerLinesAlphaDescription, "MarkerLinesAlpha", 0f, 255f, 100f),
    ConstellationBoundariesAlpha(R.string.PreferenceConstellationBoundariesAlpha, R.string.PreferenceConstellationBoundariesAlphaDescription, "ConstellationBoundariesAlpha", 0f, 255f, 100f),

    EyeDistance(R.string.EyeDistance, R.string.EyeDistanceDescription, "EyeDistance", -0.5f, 0.5f, 0f),

    SatelliteUniformMagnitudeValue(R.string.SatelliteUniformMagnitudeValue, R.string.SatelliteUniformMagnitudeValueDescription, "SatelliteUniformMagnitudeValue", -2f, 4f, 3f),
    SatelliteMagnitudeOffset(R.string.SatelliteMagnitudeOffset, R.string.SatelliteMagnitudeOffsetDescription, "SatelliteMagnitudeOffset", 0f, 8f, 0f),

    OverlayBrightness(R.string.OverlayBrightness, R.string.OverlayBrightnessDescription, "OverlayBrightness", 0f, 100f, 100f),

    ;

    /**
     * The fields set at construction are fixed for each constant. The three public fields below
     * them are mutable and shared by every use of that constant, because an enum constant is a
     * single instance.
     */
    public final int nameResId, descriptionResId;
    public final String preferenceKey;
    public final float minValue;
    public final float maxValue;
    public final float defaultValue;
    public final boolean noSlider;
    /**
     * Set only when getView runs with showCloseButton true; setDialog dereferences it.
     */
    public Button cancelButton;
    /**
     * The last view inflated by getView; showValue looks up the bar and text inside it, so it must
     * not be called before getView.
     */
    public View sliderView;
    /**
     * The default preferences captured by getView and reused by the undo button and showValue.
     */
    public SharedPreferences preferences;

    /**
     * Title-only constructor: the null key and the zero range mark an entry with no stored value,
     * and noSlider makes getView hide the bar.
     */
    SkyViewPreferenceValueItem(int nameResId, int descriptionResId) {
        this.nameResId = nameResId;
        this.descriptionResId = descriptionResId;
        this.preferenceKey = null;
        this.minValue = 0f;
        this.maxValue = 0f;
        this.defaultValue = 0f;
        this.noSlider = true;
    }

    SkyViewPreferenceValueItem(int nameResId, int descriptionResId, String preferenceKey, float minValue, float maxValue, float defaultValue) {
        this.nameResId = nameResId;
        this.descriptionResId = descriptionResId;
        this.preferenceKey = preferenceKey;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.defaultValue = defaultValue;
        this.noSlider = false;
    }

    /**
     * Scales a value by the progress factor over the range width, without subtracting minValue as
     * getProgress does. Example: 1000 and 1.5 with the 1.7 range of LabelSizeObjects give
     * 1000*1.5/1.7 = 882.35, truncated to 882.
     */
    public int getCurrentProgressValue(float currentValueFloat, int currentValue) {
        return (int) (currentValue * currentValueFloat / (maxValue - minValue));
    }

    /**
     * Reads the stored float, or the default when prefs is null, and clamps it to the range. Any
     * exception from the read, such as a value stored under the key with another type, falls back
     * to the default.
     */
    public float getCurrentValue(SharedPreferences preferences) {
        try {
            float value = preferences != null ? preferences.getFloat(preferenceKey, defaultValue) : defaultValue;

            return Math.min(Math.max(minValue, value), maxValue);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public float getDefaultValue() {
        return defaultValue;
    }

    public float getMaxValue() {
        return maxValue;
    }

    public float getMinValue() {
        return minValue;
    }

    @Override
    public int getPreferenceDescriptionResId() {
        return this.descriptionResId;
    }

    @Override
    public final String getPreferenceKey() {
        return preferenceKey;
    }

    @Override
    public int getPreferenceNameResId() {
        return nameResId;
    }

    /**
     * Converts the stored value to a bar position. Linear example: StarFieldDepth at 0 with max
     * 1000 gives (0+3)*1000/6 = 500. Telrad example: TelradCircle2 at 1 gives
     * sqrt(0.999*1000000/4.999), about 447, which gives small radii more of the bar.
     */
    public final int getProgress(SharedPreferences prefs, int maxAllowedProgress) {

        // Telrad circles use a quadratic scale on the slider
        if (isTelradCircle()) {
            return (int) Math.sqrt(((getCurrentValue(prefs) - minValue) * (maxAllowedProgress * maxAllowedProgress)) / (maxValue - minValue));
        } else {
            return (int) ((getCurrentValue(prefs) - minValue) * maxAllowedProgress / (maxValue - minValue));
        }
    }

    /**
     * Checks the six Telrad constants, which select the quadratic mapping and the diameter display
     * in getProgress, onProgressChanged and showValue.
     */
    public final boolean isTelradCircle() {
        return this.equals(TelradCircle1) || this.equals(TelradCircle2) || this.equals(TelradCircle3) ||
                this.equals(TelradCircle1Augmented) || this.equals(TelradCircle2Augmented) || this.equals(TelradCircle3Augmented);
    }

    @Override
    public View getView(Context context, Dialog dialog, boolean showCurrentItemTitle, FragmentManager fragmentManager, DatePosition requestedDatePosition, boolean showCloseButton, ViewGroup rootView) {
        // Reassigns the constant's shared state on every call, so only the most recent dialog is
        // tracked.
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);

        final LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Inflate a new view hierarchy from the specified xml resource
        final View view = layoutInflater.inflate(R.layout.preferences_slider_seek_bar, null, false);
        this.sliderView = view;

        final SeekBar seekbar = view.findViewById(R.id.seekBar);
        final TextView textViewValue = view.findViewById(R.id.textViewValue);
        final TextView textViewTitle = view.findViewById(R.id.textViewTitle);

        if (showCurrentItemTitle) {
            textViewTitle.setVisibility(View.VISIBLE);
            textViewTitle.setText(nameResId);
        }

        /* Button CANCEL */
        if (showCloseButton) {
            view.findViewById(R.id.buttonCancel).setVisibility(View.VISIBLE);
            cancelButton = view.findViewById(R.id.buttonCancel);
            // Dismisses the dialog passed to this call; a null dialog leaves the click with no
            // effect.
            cancelButton.setOnClickListener(view1 -> {
                if (dialog != null) {
                    dialog.dismiss();
                }
            });
        }

        if (this.noSlider) {
            view.findViewById(R.id.rlSeekBar).setVisibility(View.GONE);
        } else {
            // The bar always has 1000 steps, so the slider mappings above run against a max of
            // 1000.
            seekbar.setMax(1000);
            // Set a ClickListener for button widget
            view.findViewById(R.id.imageViewUndo).setOnClickListener(view12 -> {
                // Undo writes the default, which also fires onSharedPreferenceChanged, then sets
                // the bar from the stored value.
                SkyViewPreferenceValueItem.this.setCurrentValue(SkyViewPreferenceValueItem.this.preferences, SkyViewPreferenceValueItem.this.defaultValue);
                final int maxValue = seekbar.getMax();
                seekbar.setProgress(SkyViewPreferenceValueItem.this.getProgress(SkyViewPreferenceValueItem.this.preferences, maxValue));
            });
            seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

                @Override
                public void onProgressChanged(SeekBar seekbar, int progress, boolean b) {
                    final int maxValue = seekbar.getMax();
                    float maxValueFloat = SkyViewPreferenceValueItem.this.maxValue;
                    float currentValueFloat;

                    if (SkyViewPreferenceValueItem.this.isTelradCircle()) {
                        // Inverse of the quadratic getProgress mapping: progress 447 gives
                        // 447²*4.999/1000000 + 0.001, about 0.9998, close to the stored 1 after
                        // truncation.
                        currentValueFloat = (float) ((Math.pow(progress, 2) * (maxValueFloat - SkyViewPreferenceValueItem.this.minValue) / Math.pow(maxValue, 2)) + SkyViewPreferenceValueItem.this.minValue);
                    } else {
                        // Linear inverse: progress 500 on StarFieldDepth gives 500*6/1000 - 3 = 0.
                        currentValueFloat = (progress * (maxValueFloat - SkyViewPreferenceValueItem.this.minValue) / maxValue) + SkyViewPreferenceValueItem.this.minValue;
                    }

                    if (SkyViewPreferenceValueItem.this.isTelradCircle()) {
                        textViewValue.setText(NiceLayout.formatAngle(currentValueFloat * 2)); //diameter angle of the telrad circle
                    } else {
                        textViewValue.setText(NiceLayout.formatByPrecision(currentValueFloat, 1));
                    }

                    // Only drags by the user are persisted. The setProgress calls from undo and
                    // showValue report false here, so they do not write again and start a loop
                    // through the listener.
                    if (b)
                        SkyViewPreferenceValueItem.this.setCurrentValue(SkyViewPreferenceValueItem.this.preferences, currentValueFloat);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekbar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekbar) {

                }


            });
        }

        // The listener is registered on every call, including title-only entries, and stays
        // registered until unregisterSharedPrefs is called with the same preferences.
        this.preferences.registerOnSharedPreferenceChangeListener(this);

        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState2) {
        // The constant itself is stored, as enums are Serializable, under the "currentItem" key.
        outState2.putSerializable("currentItem", this);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Reacts only to this constant's own key, so changes to other settings leave this row
        // untouched.
        if (Objects.equals(key, this.preferenceKey))
            this.showValue();
    }

    /**
     * Clamps before writing, so ObserverElevation set to 6000 is stored as 5000. apply writes
     * asynchronously and then notifies listeners, which includes this constant. A null prefs
     * writes nothing.
     */
    public void setCurrentValue(SharedPreferences prefs, float currentValue) {
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            currentValue = Math.min(Math.max(minValue, currentValue), maxValue);
            editor.putFloat(this.preferenceKey, currentValue);
            editor.apply();
        }
    }

    /**
     * Rebinds the cancel button to another dialog. It needs a prior getView with showCloseButton
     * true, or cancelButton is still null.
     */
    public void setDialog(@SuppressWarnings("UnusedParameters") Context context, final Dialog dialog) {
        /* Button CANCEL */
        cancelButton.setOnClickListener(view -> {
            if (dialog != null) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void showValue() {
        // Relies on sliderView from the last getView.
        SeekBar seekbar = this.sliderView.findViewById(R.id.seekBar);
        final TextView textViewValue = this.sliderView.findViewById(R.id.textViewValue);

        if (isTelradCircle()) {
            textViewValue.setText(NiceLayout.formatAngle(getCurrentValue(preferences) * 2)); //diameter angle of the telrad circle
        } else {
            // Shows the raw float, unlike the one-decimal format used while dragging, so the text
            // can change its form after a refresh.
            textViewValue.setText(String.valueOf(getCurrentValue(preferences)));
        }

        // The bar change comes from code rather than a touch, so onProgressChanged redraws the
        // text but stores nothing.
        seekbar.setProgress(getProgress(preferences, seekbar.getMax()));
    }

    @Override
    public void unregisterSharedPrefs(SharedPreferences preferences) {
        // Pass the same instance captured in getView, or this constant stays registered on the
        // preferences that getView used.
        preferences.unregisterOnSharedPreferenceChangeListener(this);
    }
}
