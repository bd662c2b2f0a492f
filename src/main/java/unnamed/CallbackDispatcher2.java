/*
 * Adapts one-argument UI callbacks: each instance holds a target callback and a kind number fixed
 * at construction, and invoke switches on that number to convert the incoming value into what the
 * target expects before forwarding it. The conversions pass items and URIs through, truncate
 * slider floats to ints, wrap queries, search results and tab indexes in event objects, map an
 * index to a coordinate system, and parse the callback's string result as a preset. Most kinds
 * return Unit; the preset kinds and the snapshot kind return a computed object instead. Instances
 * share nothing except the static values some branches read.
 */
package unnamed;

import android.net.Uri;

import androidx.compose.material3.SearchBarDefaults;
import androidx.compose.material3.SliderKt;
import androidx.compose.material3.SliderRange;
import androidx.compose.runtime.snapshots.Snapshot;
import androidx.compose.runtime.snapshots.SnapshotIdSet;
import androidx.compose.runtime.snapshots.SnapshotKt;
import androidx.compose.ui.focus.FocusState;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.layout.LayoutCoordinatesKt;
import androidx.compose.ui.platform.InspectorInfo;

import com.sollazo.feature.equipment.data.preset.PresetEquipmentProvider;
import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.components.SkyConditionsSectionKt;
import com.sollazo.mobileobservatorypro.feature.observinglists.domain.model.ObservingListItem;
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingPlanGeneratorScreenKt;
import com.sollazo.mobileobservatorypro.feature.satellitedatabase.domain.model.SatelliteSearchResult;
import com.sollazo.mobileobservatorypro.feature.satellitedatabase.presentation.SatelliteDatabaseOverviewEvent;
import com.sollazo.mobileobservatorypro.feature.search.domain.model.SkyAreaCoordinateSystem;
import com.sollazo.mobileobservatorypro.feature.solarsystemdatabase.presentation.SolarSystemDatabaseOverviewEvent;
import com.sollazo.mobileobservatorypro.feature.solarsystemdatabase.presentation.SolarSystemDatabaseTab;
import com.sollazo.mobileobservatorypro.presentation.compose.planisphere.PlanisphereSettingsMenuKt;

import java.util.Set;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;

public final class CallbackDispatcher2 implements Function1 {
    /**
     * Target that receives the converted value. In kinds 10 to 13 and 27 its return value is also
     * used, and only kind 25 checks it for null before calling it.
     */
    public final Function1 callback;
    /**
     * Selects the branch in invoke. Values 0 to 28 have their own case, and any other value falls
     * through to the tab-selection default.
     */
    public final int kind;

    public CallbackDispatcher2(int i, Function1 callback) {
        this.kind = i;
        this.callback = callback;
    }

    public CallbackDispatcher2(PresetEquipmentProvider provider, Function1 onTelescopeSelected, int i) {
        this.kind = i;
        this.callback = onTelescopeSelected;
    }

    @Override
    public final Object invoke(Object p) {
        // Returned by every kind except 10 to 13 and 27, so most callers can ignore the result.
        Unit unit = Unit.INSTANCE;
        Function1 function1 = this.callback;
        switch (this.kind) {
            case 0:
                // The cast means a value of the wrong type throws ClassCastException. A null
                // passed to a kind that unboxes a Float, Boolean or Integer throws
                // NullPointerException.
                ObservingListItem objectItem = (ObservingListItem) p;
                // getClass() serves as a null check, so a null item throws before the callback
                // runs.
                objectItem.getClass();
                function1.invoke(objectItem);
                return unit;
            case 1: {
                float sliderValue = (Float) p;
                int steps = ObservingPlanGeneratorScreenKt.sliderSteps;
                // The int cast truncates toward zero, so a slider value of 4.9f reaches the
                // callback as 4 and -0.5f as 0. Kinds 1 to 6 all behave this way.
                function1.invoke((int) sliderValue);
                return unit;
            }
            case 2: {
                float sliderValue = (Float) p;
                int steps = ObservingPlanGeneratorScreenKt.sliderSteps;
                function1.invoke((int) sliderValue);
                return unit;
            }
            case 3: {
                float sliderValue = (Float) p;
                int steps = ObservingPlanGeneratorScreenKt.sliderSteps;
                function1.invoke((int) sliderValue);
                return unit;
            }
            case 4: {
                float sliderValue = (Float) p;
                int steps = ObservingPlanGeneratorScreenKt.sliderSteps;
                function1.invoke((int) sliderValue);
                return unit;
            }
            case 5: {
                float sliderValue = (Float) p;
                int steps = ObservingPlanGeneratorScreenKt.sliderSteps;
                function1.invoke((int) sliderValue);
                return unit;
            }
            case 6: {
                float sliderValue = (Float) p;
                int steps = ObservingPlanGeneratorScreenKt.sliderSteps;
                function1.invoke((int) sliderValue);
                return unit;
            }
            case 7:
                InspectorInfo info = (InspectorInfo) p;
                info.getClass();
                // Hands the callback to the inspector info under the name "offset" instead of
                // calling it.
                info.b.c((Object) function1, "offset");
                return unit;
            case 8:
                Uri uri = (Uri) p;
                // A null URI is dropped, so the callback only ever receives a non-null Uri.
                if (uri != null) {
                    function1.invoke(uri);
                }
                return unit;
            case 9:
                boolean z2 = ((Boolean) p).booleanValue();
                Set preferenceKeys = PlanisphereSettingsMenuKt.quickMenuPreferenceKeys;
                function1.invoke(z2);
                return unit;
            case 10:
                int i = PresetEquipmentProvider.NO_INDEX;
                // The callback runs first and its result is cast to String and given to
                // parsePreset. That parsed result, not Unit, is what invoke returns. Kinds 10 to
                // 13 are identical.
                return PresetEquipmentProvider.parsePreset((String) function1.invoke(p));
            case 11:
                int i2 = PresetEquipmentProvider.NO_INDEX;
                return PresetEquipmentProvider.parsePreset((String) function1.invoke(p));
            case 12:
                int i3 = PresetEquipmentProvider.NO_INDEX;
                return PresetEquipmentProvider.parsePreset((String) function1.invoke(p));
            case 13:
                int i4 = PresetEquipmentProvider.NO_INDEX;
                return PresetEquipmentProvider.parsePreset((String) function1.invoke(p));
            case 14:
                String query = (String) p;
                // Null check before wrapping, so a SearchQueryChanged event never carries a null
                // query.
                query.getClass();
                function1.invoke(new SatelliteDatabaseOverviewEvent.SearchQueryChanged(query));
                return unit;
            case 15:
                SatelliteSearchResult satelliteResult = (SatelliteSearchResult) p;
                satelliteResult.getClass();
                function1.invoke(new SatelliteDatabaseOverviewEvent.SearchResultSelected(satelliteResult));
                return unit;
            case 16:
                FocusState focusState = (FocusState) p;
                SearchBarDefaults.INSTANCE.getClass();
                // The callback only ever receives true; when the check fails, nothing is sent.
                if (focusState.a()) {
                    function1.invoke(true);
                }
                return unit;
            case 17:
                FocusState focusState2 = (FocusState) p;
                SearchBarDefaults.INSTANCE.getClass();
                if (focusState2.a()) {
                    function1.invoke(true);
                }
                return unit;
            case 18:
                // Forwards the result of MathKt.b applied to the unboxed float. Kinds 18, 19, 22
                // and 23 do the same.
                function1.invoke(MathKt.b(((Float) p).floatValue()));
                return unit;
            case 19:
                function1.invoke(MathKt.b(((Float) p).floatValue()));
                return unit;
            case 20:
                int index = ((Integer) p).intValue();
                // Index 0 maps to Equatorial. Every other index, including -1 or 5, maps to
                // Horizontal.
                function1.invoke(index == 0 ? SkyAreaCoordinateSystem.Equatorial : SkyAreaCoordinateSystem.Horizontal);
                return unit;
            case 21:
                float valueFromSlider = ((Float) p).floatValue();
                int skySteps = SkyConditionsSectionKt.sliderSteps;
                function1.invoke(MathKt.b(valueFromSlider));
                return unit;
            case 22:
                function1.invoke(MathKt.b(((Float) p).floatValue()));
                return unit;
            case 23:
                function1.invoke(MathKt.b(((Float) p).floatValue()));
                return unit;
            case 24:
                LayoutCoordinates onPositioned = (LayoutCoordinates) p;
                onPositioned.getClass();
                // Forwards the result of calling O on what LayoutCoordinatesKt.c returns for these
                // coordinates, passing the coordinates and true.
                function1.invoke(LayoutCoordinatesKt.c(onPositioned).O(onPositioned, true));
                return unit;
            case 25:
                LayoutCoordinates onPositioned2 = (LayoutCoordinates) p;
                onPositioned2.getClass();
                Function1 onCoordsChanged = function1;
                // Unlike kind 24, this kind accepts a null callback and then does nothing.
                if (onCoordsChanged != null) {
                    onCoordsChanged.invoke(LayoutCoordinatesKt.c(onPositioned2).O(onPositioned2, true));
                }
                return unit;
            case 26:
                SliderRange range = (SliderRange) p;
                float f = SliderKt.a;
                // Forwards a range built from two values derived from range.a.
                function1.invoke(RangesKt.l(SliderRange.b(range.a), SliderRange.a(range.a)));
                return unit;
            case 27:
                SnapshotIdSet invalid = (SnapshotIdSet) p;
                ObjectFieldSelector objectFieldSelector = SnapshotKt.a;
                // The callback runs outside the lock; only the read-and-replace of SnapshotKt.d
                // holds SnapshotKt.c. Two calls of this branch therefore cannot interleave their
                // updates of it.
                Snapshot result = (Snapshot) function1.invoke(invalid);
                synchronized (SnapshotKt.c) {
                    SnapshotKt.d = SnapshotKt.d.g(result.g());
                }
                // Returns the Snapshot produced by the callback rather than Unit.
                return result;
            case 28:
                Float value = (Float) p;
                // floatValue() forces an unbox, so a null value throws here; the boxed Float
                // itself is what gets forwarded.
                value.floatValue();
                function1.invoke(value);
                return unit;
            default:
                // getOrNull turns an out-of-range index such as -1 or tabs.size into null. A null
                // tab sends no event.
                SolarSystemDatabaseTab tabEnum = (SolarSystemDatabaseTab) CollectionsKt.getOrNull(
                        SolarSystemDatabaseTab.tabs,
                        ((Integer) p).intValue()
                );
                if (tabEnum != null) {
                    function1.invoke(new SolarSystemDatabaseOverviewEvent.TabSelected(tabEnum));
                }
                return unit;
        }
    }
}
