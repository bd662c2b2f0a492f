/*
 * Supplies default and initial values on demand: each instance fixes a kind at construction, and
 * invoke runs the matching body, building a fresh result on each call. Kind 2 collects the sky
 * view preference keys from the entry tables, the satellite groups and a fixed list, and kind 3
 * maps keys to default values in the same way. Kind 25 reads a system property of fix ids and
 * returns the indices of the bits it sets. Other kinds return small objects such as a Paint, a
 * StreetViewPanoramaOptions, a zero Dp or a category count. The rest return Unit after at most
 * reading a static field, and no state beyond kind is kept between calls.
 */
package unnamed;

import android.graphics.Paint;

import androidx.compose.material3.SurfaceKt;
import androidx.compose.runtime.DynamicProvidableCompositionLocal;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.text.SpanStyleKt;
import androidx.compose.ui.unit.Dp;
import androidx.core.backported.fixes.SystemPropertyResolver;

import com.google.android.gms.maps.StreetViewPanoramaOptions;
import com.sollazo.feature.events.presentation.components.SolarEclipseGlobeKt;
import com.sollazo.feature.telescope.presentation.control.TelescopeControlScreenKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.SkyViewSettingsMenuKt;
import com.sollazo.mobileobservatorypro.presentation.compose.solarsystem3d.SolarSystem3DSettingsCategory;
import com.sollazo.mobileobservatorypro.satellites.SatelliteDisplayGroup;
import com.sollazo.mobileobservatorypro.skyviewopengl.CometBrightnessMode;
import com.sollazo.mobileobservatorypro.skyviewopengl.CometPopulationMode;
import com.sollazo.mobileobservatorypro.skyviewopengl.CometRenderMode;
import com.sollazo.mobileobservatorypro.skyviewopengl.MinorPlanetBrightnessMode;
import com.sollazo.mobileobservatorypro.skyviewopengl.MinorPlanetPopulationMode;
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewStarSpriteProfile;
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewStylePreferences;
import com.sollazo.skyview.PreferenceItemCheckBox;
import com.sollazo.skyview.SkyViewPreferenceSpinnerItem;
import com.sollazo.skyview.SkyViewPreferenceValueItem;

import java.util.BitSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class SkyViewDefaultsProvider implements Function0 {
    // Selects which of the bundled lambda bodies invoke() runs
    public final int kind;

    /**
     * Accepts any int: values from 0 to 28 pick a case, and anything else falls to the default
     * branch, which returns Unit.
     */
    public SkyViewDefaultsProvider(int i) {
        this.kind = i;
    }

    /**
     * The resolver argument is not stored; every instance built this way runs the system property
     * branch, kind 25.
     */
    public SkyViewDefaultsProvider(SystemPropertyResolver resolver) {
        this.kind = 25;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Unit is the result for every kind that produces no value, including the kinds that break
        // out of the switch.
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                // Kinds 0 and 1 only read the menu default index and return Unit; nothing is
                // stored.
                final int menuIndex = SkyViewSettingsMenuKt.defaultIndex;
                return unit;
            }
            case 1: {
                final int menuIndex = SkyViewSettingsMenuKt.defaultIndex;
                return unit;
            }
            case 2: {
                SkyViewStarSpriteProfile starProfile = SkyViewStylePreferences.standardStarProfile;
                // A set builder keeps each key once, so a key that appears in more than one source
                // below ends up in the result only once.
                Set<String> createSetBuilder = SetsKt.createSetBuilder();
                Iterator<PreferenceItemCheckBox> checkBoxIterator = SkyViewStylePreferences.EntriesMappings.checkBoxEntries.iterator();
                while (checkBoxIterator.hasNext()) {
                    String preferenceString = checkBoxIterator.next().getPreferenceString();
                    // Entries without a preference string are skipped rather than added as null;
                    // the value and spinner loops below treat missing keys the same way.
                    if (preferenceString != null) {
                        createSetBuilder.add(preferenceString);
                    }
                }
                Iterator<SkyViewPreferenceValueItem> valueItemIterator = SkyViewStylePreferences.EntriesMappings.valueItemEntries.iterator();
                while (valueItemIterator.hasNext()) {
                    String preferenceKey = valueItemIterator.next().getPreferenceKey();
                    if (preferenceKey != null) {
                        createSetBuilder.add(preferenceKey);
                    }
                }
                Iterator<SkyViewPreferenceSpinnerItem> spinnerItemIterator = SkyViewStylePreferences.EntriesMappings.spinnerItemEntries.iterator();
                while (spinnerItemIterator.hasNext()) {
                    String preferenceKey = spinnerItemIterator.next().getPreferenceKey();
                    if (preferenceKey != null) {
                        createSetBuilder.add(preferenceKey);
                    }
                }
                SatelliteDisplayGroup.Companion.getClass();
                // Satellite group keys are added without a null check.
                Iterator<SatelliteDisplayGroup> groupIterator = SatelliteDisplayGroup.allGroups.iterator();
                while (groupIterator.hasNext()) {
                    createSetBuilder.add(groupIterator.next().preferenceKey);
                }
                // Fixed keys are added after the table-driven ones; any that a table already
                // supplied are simply kept once.
                createSetBuilder.add("BortleClass");
                createSetBuilder.add("LightPollution");
                createSetBuilder.add("v4_preferenceGridTransparency");
                createSetBuilder.add("ConstellationNameType");
                createSetBuilder.add("skyview_show_telescope_position_overlay");
                createSetBuilder.add("skyview_show_telescope_fov_overlay");
                createSetBuilder.add("ConstellationLineColor");
                createSetBuilder.add("ConstellationBoundaryColor");
                createSetBuilder.add("v4_preferenceShowQuickPopupSkyMap");
                createSetBuilder.add("skyview_default_azimuth");
                createSetBuilder.add("skyview_default_altitude");
                createSetBuilder.add("skyview_default_fov");
                createSetBuilder.add("skyview_default_view_set");
                createSetBuilder.add("fov_frame_enabled");
                createSetBuilder.add("fov_frame_equipment_type");
                createSetBuilder.add("fov_frame_telescope_id");
                createSetBuilder.add("fov_frame_eyepiece_id");
                createSetBuilder.add("fov_frame_camera_id");
                createSetBuilder.add("fov_frame_integrated_mode_id");
                createSetBuilder.add("fov_frame_lens_id");
                createSetBuilder.add("fov_frame_binoculars_id");
                createSetBuilder.add("fov_frame_focal_length");
                createSetBuilder.add("fov_frame_barlow_factor");
                createSetBuilder.add("fov_frame_rotation");
                createSetBuilder.add("fov_frame_has_equipment");
                createSetBuilder.add("fov_frame_width");
                createSetBuilder.add("fov_frame_height");
                createSetBuilder.add("fov_frame_circular");
                createSetBuilder.add("fov_frame_offset_x");
                createSetBuilder.add("fov_frame_offset_y");
                createSetBuilder.add("v4_preferenceMoonAffectsSkyObjectBrightness");
                createSetBuilder.add("v4_preferenceShowMinorPlanets");
                createSetBuilder.add("v4_preferenceShowMinorPlanetMarkers");
                createSetBuilder.add("v4_preferenceShowCometsNew");
                createSetBuilder.add("v4_preferenceCometRenderMode");
                createSetBuilder.add("v4_preferenceMinorPlanetPopulationMode");
                createSetBuilder.add("v4_preferenceMinorPlanetBrightnessMode");
                createSetBuilder.add("v4_preferenceMinorPlanetMagnitudeOffset");
                createSetBuilder.add("v4_preferenceMinorPlanetUniformMagnitude");
                createSetBuilder.add("v4_preferenceCometPopulationMode");
                createSetBuilder.add("v4_preferenceCometBrightnessMode");
                createSetBuilder.add("v4_preferenceCometMagnitudeOffset");
                createSetBuilder.add("v4_preferenceCometUniformMagnitude");
                createSetBuilder.add("v4_preferenceShowMeteorShowers");
                createSetBuilder.add("v4_preferenceShowMeteorShowerLabels");
                createSetBuilder.add("v4_preferenceAnimateMeteorShowers");
                createSetBuilder.add("v4_preferenceMeteorRateMode");
                createSetBuilder.add("v4_preferenceMeteorCustomRate");
                createSetBuilder.add("v4_preferenceMeteorShowTrails");
                createSetBuilder.add("v4_preference_drag_sensitivity");
                // Removal runs last, so the zoom buttons key is excluded even if an entry table or
                // the fixed list supplied it.
                createSetBuilder.remove(SkyViewStylePreferences.showZoomButtonsKey);
                // The builder is created inside this call, so each invocation returns a newly
                // built set.
                return SetsKt.build(createSetBuilder);
            }
            case 3: {
                SkyViewStarSpriteProfile starProfile = SkyViewStylePreferences.standardStarProfile;
                // The same boxed values serve as the uniform magnitude (6.0) and the magnitude
                // offset (0.0) for both minor planets and comets.
                final Float uniformMagnitude = Float.valueOf(6.0f);
                final Float magnitudeOffset = Float.valueOf(0.0f);
                Map createMapBuilder = MapsKt.createMapBuilder();
                Iterator<PreferenceItemCheckBox> checkBoxIterator = SkyViewStylePreferences.EntriesMappings.checkBoxEntries.iterator();
                while (checkBoxIterator.hasNext()) {
                    PreferenceItemCheckBox checkBox = checkBoxIterator.next();
                    String preferenceString = checkBox.getPreferenceString();
                    // Unlike the set branch, null checkbox keys are not skipped here: getClass()
                    // on a null key throws NullPointerException, so every checkbox entry must have
                    // a key.
                    preferenceString.getClass();
                    // Each checkbox contributes its default as a Boolean.
                    createMapBuilder.put(preferenceString, Boolean.valueOf(checkBox.isPreferenceDefault()));
                }
                Iterator<SkyViewPreferenceValueItem> valueItemIterator = SkyViewStylePreferences.EntriesMappings.valueItemEntries.iterator();
                while (valueItemIterator.hasNext()) {
                    SkyViewPreferenceValueItem valueItem = valueItemIterator.next();
                    String preferenceKey = valueItem.getPreferenceKey();
                    // Value and spinner entries without a key are skipped, and their default is
                    // stored exactly as getDefaultValue returns it.
                    if (preferenceKey != null) {
                        createMapBuilder.put(preferenceKey, valueItem.getDefaultValue());
                    }
                }
                Iterator<SkyViewPreferenceSpinnerItem> spinnerItemIterator = SkyViewStylePreferences.EntriesMappings.spinnerItemEntries.iterator();
                while (spinnerItemIterator.hasNext()) {
                    SkyViewPreferenceSpinnerItem spinnerItem = spinnerItemIterator.next();
                    String preferenceKey = spinnerItem.getPreferenceKey();
                    if (preferenceKey != null) {
                        createMapBuilder.put(preferenceKey, spinnerItem.getDefaultValue());
                    }
                }
                SatelliteDisplayGroup.Companion.getClass();
                Iterator<SatelliteDisplayGroup> groupIterator = SatelliteDisplayGroup.allGroups.iterator();
                while (groupIterator.hasNext()) {
                    // Every satellite group defaults to shown.
                    createMapBuilder.put(groupIterator.next().preferenceKey, Boolean.TRUE);
                }
                // The removal comes before the fixed puts below, so it only drops a value that an
                // entry table or satellite group placed under the zoom buttons key.
                createMapBuilder.remove(SkyViewStylePreferences.showZoomButtonsKey);
                // From here on, each put replaces any value an entry table stored under the same
                // key, since a later put wins. BortleClass and ConstellationNameType are boxed
                // Integers, and the grid transparency is a Float.
                createMapBuilder.put("BortleClass", 1);
                createMapBuilder.put("v4_preferenceGridTransparency", Float.valueOf(0.2f));
                createMapBuilder.put("ConstellationNameType", 3);
                // One boxed FALSE and one boxed TRUE are reused for all the on and off flags that
                // follow.
                Boolean off = Boolean.FALSE;
                createMapBuilder.put("skyview_show_telescope_position_overlay", off);
                createMapBuilder.put("skyview_show_telescope_fov_overlay", off);
                createMapBuilder.put("v4_preferenceMoonAffectsSkyObjectBrightness", off);
                createMapBuilder.put("v4_preferenceShowMinorPlanets", off);
                createMapBuilder.put("v4_preferenceShowMinorPlanetMarkers", off);
                Boolean on = Boolean.TRUE;
                createMapBuilder.put("v4_preferenceShowCometsNew", on);
                CometRenderMode.Companion.getClass();
                // Mode defaults are stored as the Integer value of each enum's DEFAULT entry, not
                // the enum itself, so readers of this map get ints for these keys.
                createMapBuilder.put("v4_preferenceCometRenderMode", Integer.valueOf(CometRenderMode.DEFAULT.value));
                MinorPlanetPopulationMode.Companion.getClass();
                createMapBuilder.put("v4_preferenceMinorPlanetPopulationMode", Integer.valueOf(MinorPlanetPopulationMode.DEFAULT.value));
                MinorPlanetBrightnessMode.Companion.getClass();
                createMapBuilder.put("v4_preferenceMinorPlanetBrightnessMode", Integer.valueOf(MinorPlanetBrightnessMode.DEFAULT.value));
                createMapBuilder.put("v4_preferenceMinorPlanetMagnitudeOffset", magnitudeOffset);
                createMapBuilder.put("v4_preferenceMinorPlanetUniformMagnitude", uniformMagnitude);
                CometPopulationMode.Companion.getClass();
                createMapBuilder.put("v4_preferenceCometPopulationMode", Integer.valueOf(CometPopulationMode.DEFAULT.value));
                CometBrightnessMode.Companion.getClass();
                createMapBuilder.put("v4_preferenceCometBrightnessMode", Integer.valueOf(CometBrightnessMode.DEFAULT.value));
                createMapBuilder.put("v4_preferenceCometMagnitudeOffset", magnitudeOffset);
                createMapBuilder.put("v4_preferenceCometUniformMagnitude", uniformMagnitude);
                createMapBuilder.put("v4_preferenceShowMeteorShowers", on);
                createMapBuilder.put("v4_preferenceShowMeteorShowerLabels", off);
                createMapBuilder.put("v4_preferenceAnimateMeteorShowers", off);
                // Meteor rate mode starts at 0 with a custom rate of 30, both as Integers.
                createMapBuilder.put("v4_preferenceMeteorRateMode", 0);
                createMapBuilder.put("v4_preferenceMeteorCustomRate", 30);
                createMapBuilder.put("v4_preferenceMeteorShowTrails", on);
                return MapsKt.build(createMapBuilder);
            }
            case 4:
                return unit;
            case 5:
                float iconSize = SolarEclipseGlobeKt.thumbnailIconSize;
                // Flag 1 is Paint.ANTI_ALIAS_FLAG; bitmap filtering and dithering are also
                // enabled, and a new Paint is created on each call.
                Paint paint = new Paint(1);
                paint.setFilterBitmap(true);
                paint.setDither(true);
                return paint;
            // Kinds 6 to 17 do nothing and return Unit.
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
                return unit;
            case 18:
                // Kinds 18 and 19 are identical: both return SnapshotStateKt.e applied to FALSE.
                return SnapshotStateKt.e(Boolean.FALSE);
            case 19:
                return SnapshotStateKt.e(Boolean.FALSE);
            case 20:
                // The size is read from the list on each call, so it follows the current contents
                // of allCategories.
                return Integer.valueOf(SolarSystem3DSettingsCategory.allCategories.size());
            case 21:
                return SpanStyleKt.d;
            case 22:
                // A new StreetViewPanoramaOptions with default settings is returned on each call.
                return new StreetViewPanoramaOptions();
            case 23:
                return SnapshotIntStateKt.a(0);
            case 24:
                DynamicProvidableCompositionLocal dynamicProvidableCompositionLocal = SurfaceKt.a;
                // Returns a Dp of zero after reading SurfaceKt.a.
                return new Dp(0);
            case 25: {
                // Reads the comma-separated long list of backported fix ids and returns the set bit indices
                String property = "";
                try {
                    // SystemProperties is reached by reflection; a failure at any step, including
                    // a missing class or method, leaves property as initialised.
                    Class<?> systemProperties = Class.forName("android.os.SystemProperties");
                    // The receiver argument is ignored for a static method; the second string is
                    // the fallback SystemProperties.get returns when the key is unset.
                    Object value = systemProperties.getMethod("get", String.class, String.class)
                            .invoke(systemProperties, "ro.build.backported_fixes.alias_bitset.long_list", "");
                    // A null result leaves the initial value in place; a non-String result would
                    // throw ClassCastException, which the catch below also absorbs.
                    if (value != null) {
                        property = (String) value;
                    }
                } catch (Exception e) {
                    // Property unavailable: treat as empty
                }
                List<Long> longs = CollectionsKt.createListBuilder();
                // Each piece that StringsKt.Q yields for the property and ',' is parsed in order
                // as a signed decimal long.
                for (String part : (List<String>) StringsKt.Q(property, new char[]{','})) {
                    try {
                        // Parsing stops at the first piece that fails, keeping the earlier values;
                        // with pieces 3, x and 7 only 3 is kept.
                        longs.add(Long.valueOf(Long.parseLong(part)));
                    } catch (NumberFormatException e) {
                        // Stop at the first entry that is not a number
                        break;
                    }
                }
                // BitSet.valueOf treats each long as 64 bits, with word k holding indices 64k to
                // 64k+63; a single word 5 (binary 101) sets bits 0 and 2, and a second word 1 sets
                // bit 64.
                BitSet bits = BitSet.valueOf(CollectionsKt.H(CollectionsKt.build(longs)));
                // size() counts bits of storage, a multiple of 64. It is 0 when no word has a set
                // bit, because trailing zero words are trimmed, and it also serves as a capacity
                // hint for the set builder.
                int size = bits.size();
                if (size != 0) {
                    Set<Integer> setBits = SetsKt.createSetBuilder(size);
                    // nextSetBit returns -1 after the last set bit, which ends the loop; for the
                    // words 5 and 1 the loop visits 0, 2 and 64 and returns {0, 2, 64}.
                    for (int index = bits.nextSetBit(0); index >= 0; index = bits.nextSetBit(index + 1)) {
                        if (bits.get(index)) {
                            setBits.add(Integer.valueOf(index));
                        }
                        // Stops before index + 1 could overflow past Integer.MAX_VALUE into a
                        // negative start.
                        if (index == Integer.MAX_VALUE) {
                            break;
                        }
                    }
                    return SetsKt.build(setBits);
                }
                // An empty or all-zero word list gives this empty set.
                return SetsKt.emptySet();
            }
            case 26:
                // Kinds 26 and 27 leave the switch and reach the final return of Unit, the same
                // result as the returning cases.
                break;
            case 27: {
                final float thumbHeight = TelescopeControlScreenKt.thumbHeightAndroid;
                break;
            }
            case 28: {
                final float thumbHeight = TelescopeControlScreenKt.thumbHeightAndroid;
                return unit;
            }
            default: {
                // Kind 28 and any unknown kind read the thumb height and return Unit.
                final float thumbHeight = TelescopeControlScreenKt.thumbHeightAndroid;
                return unit;
            }
        }
        return unit;
    }
}
