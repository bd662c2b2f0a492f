/*
 * Bundles many one-argument callbacks into one class, with the constructor's kind choosing which
 * body invoke runs. Most bodies only cast and null-check their argument and then return Unit, so
 * they act as do-nothing handlers that still fail at the call on a wrong type or null. Kind 17 is
 * the one body with real work: it builds two sky-view scenes and registers them as items of the
 * LazyListScope it receives. The kind is fixed at construction, so one instance always runs the
 * same body.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import com.sollazo.common.skyview.CameraState;
import com.sollazo.core.domain.model.SkyQualityMode;
import com.sollazo.feature.location.presentation.components.ComposableSingletons$SkyQualitySummaryCardKt;
import com.sollazo.feature.skyview.presentation.SkyViewPresentationMode;
import com.sollazo.mobileobservatorypro.astronomy.SolarSystemObject;
import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.components.ComposableSingletons$StarmapCardKt;
import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.model.StarmapFovOption;
import com.sollazo.mobileobservatorypro.feature.search.presentation.components.ComposableSingletons$SolarSystemRowKt;
import com.sollazo.mobileobservatorypro.feature.skyviewscenes.domain.model.SceneLocation;
import com.sollazo.mobileobservatorypro.feature.skyviewscenes.domain.model.SelectedObject;
import com.sollazo.mobileobservatorypro.feature.skyviewscenes.domain.model.SkyViewScene;
import com.sollazo.mobileobservatorypro.feature.skyviewscenes.presentation.ComposableSingletons$SkyViewScenesScreenKt;
import com.sollazo.mobileobservatorypro.feature.skyviewscenes.presentation.ComposableSingletons$SkyViewScenesScreenKt$lambda_1073596152$lambda$0$0$0$$inlined$items$default$1;
import com.sollazo.mobileobservatorypro.feature.skyviewscenes.presentation.ComposableSingletons$SkyViewScenesScreenKt$lambda_1073596152$lambda$0$0$0$$inlined$items$default$3;
import com.sollazo.mobileobservatorypro.feature.skyviewscenes.presentation.ComposableSingletons$SkyViewScenesScreenKt$lambda_1073596152$lambda$0$0$0$$inlined$items$default$4;
import com.sollazo.mobileobservatorypro.feature.solarsystemdatabase.presentation.ComposableSingletons$SolarSystemDatabaseScreenKt;
import com.sollazo.mobileobservatorypro.feature.solarsystemdatabase.presentation.SolarSystemDatabaseOverviewEvent;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.ComposableSingletons$SkyViewSettingsMenuKt;
import com.sollazo.mobileobservatorypro.presentation.compose.solarsystem3d.ComposableSingletons$SolarSystem3DSettingsMenuKt;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * Single-argument lambda bodies of several composables, selected by {@code kind}.
 */
public final class LambdaSwitch implements Function1 {
    /**
     * Values 0 to 28 select their own case; any other value, including negatives, falls to the
     * default StarmapFovOption branch.
     */
    public final int kind;

    public LambdaSwitch(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        int i = this.kind;
        // Every branch returns this same Unit.INSTANCE, so callers get no information back from
        // invoke.
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0: {
                // Cases 0, 4, 8, 11 and 14 expect a SkyQualityMode: the cast rejects other types
                // with ClassCastException and getClass then throws NullPointerException on null,
                // so a handler wired to the wrong argument type fails at the call.
                SkyQualityMode mode = (SkyQualityMode) value;
                ComposableSingletons$SkyQualitySummaryCardKt singletons = ComposableSingletons$SkyQualitySummaryCardKt.INSTANCE;
                mode.getClass();
                return unit;
            }
            // Cases 1, 2, 3, 5, 6, 7, 9, 10, 12, 13, 15 and 16 take an Integer; the cast throws on
            // any other type and unboxing throws NullPointerException on null.
            case 1: {
                ((Integer) value).intValue();
                ComposableSingletons$SkyQualitySummaryCardKt singletons = ComposableSingletons$SkyQualitySummaryCardKt.INSTANCE;
                return unit;
            }
            case 2: {
                ((Integer) value).intValue();
                ComposableSingletons$SkyQualitySummaryCardKt singletons = ComposableSingletons$SkyQualitySummaryCardKt.INSTANCE;
                return unit;
            }
            case 3: {
                ((Integer) value).intValue();
                ComposableSingletons$SkyQualitySummaryCardKt singletons = ComposableSingletons$SkyQualitySummaryCardKt.INSTANCE;
                return unit;
            }
            case 4: {
                SkyQualityMode mode = (SkyQualityMode) value;
                ComposableSingletons$SkyQualitySummaryCardKt singletons = ComposableSingletons$SkyQualitySummaryCardKt.INSTANCE;
                mode.getClass();
                return unit;
            }
            case 5: {
                ((Integer) value).intValue();
                ComposableSingletons$SkyQualitySummaryCardKt singletons = ComposableSingletons$SkyQualitySummaryCardKt.INSTANCE;
                return unit;
            }
            case 6: {
                ((Integer) value).intValue();
                ComposableSingletons$SkyQualitySummaryCardKt singletons = ComposableSingletons$SkyQualitySummaryCardKt.INSTANCE;
                return unit;
            }
            case 7: {
                ((Integer) value).intValue();
                ComposableSingletons$SkyQualitySummaryCardKt singletons = ComposableSingletons$SkyQualitySummaryCardKt.INSTANCE;
                return unit;
            }
            case 8: {
                SkyQualityMode mode = (SkyQualityMode) value;
                ComposableSingletons$SkyQualitySummaryCardKt singletons = ComposableSingletons$SkyQualitySummaryCardKt.INSTANCE;
                mode.getClass();
                return unit;
            }
            case 9: {
                ((Integer) value).intValue();
                ComposableSingletons$SkyQualitySummaryCardKt singletons = ComposableSingletons$SkyQualitySummaryCardKt.INSTANCE;
                return unit;
            }
            case 10: {
                ((Integer) value).intValue();
                ComposableSingletons$SkyQualitySummaryCardKt singletons = ComposableSingletons$SkyQualitySummaryCardKt.INSTANCE;
                return unit;
            }
            case 11: {
                SkyQualityMode mode = (SkyQualityMode) value;
                ComposableSingletons$SkyQualitySummaryCardKt singletons = ComposableSingletons$SkyQualitySummaryCardKt.INSTANCE;
                mode.getClass();
                return unit;
            }
            case 12: {
                ((Integer) value).intValue();
                ComposableSingletons$SkyQualitySummaryCardKt singletons = ComposableSingletons$SkyQualitySummaryCardKt.INSTANCE;
                return unit;
            }
            case 13: {
                ((Integer) value).intValue();
                ComposableSingletons$SkyQualitySummaryCardKt singletons = ComposableSingletons$SkyQualitySummaryCardKt.INSTANCE;
                return unit;
            }
            case 14: {
                SkyQualityMode mode = (SkyQualityMode) value;
                ComposableSingletons$SkyQualitySummaryCardKt singletons = ComposableSingletons$SkyQualitySummaryCardKt.INSTANCE;
                mode.getClass();
                return unit;
            }
            case 15: {
                ((Integer) value).intValue();
                ComposableSingletons$SkyQualitySummaryCardKt singletons = ComposableSingletons$SkyQualitySummaryCardKt.INSTANCE;
                return unit;
            }
            case 16: {
                ((Integer) value).intValue();
                ComposableSingletons$SkyQualitySummaryCardKt singletons = ComposableSingletons$SkyQualitySummaryCardKt.INSTANCE;
                return unit;
            }
            case 17: {
                // Case 17 runs as a LazyListScope content builder, and getClass fails at once if
                // the scope is null.
                LazyListScope lazyListScope = (LazyListScope) value;
                ComposableSingletons$SkyViewScenesScreenKt singletons = ComposableSingletons$SkyViewScenesScreenKt.INSTANCE;
                // The list built next holds two scenes with ids 1 and 2; the second is stamped
                // 86400000 ms (24 hours) before the current time and has an empty description and
                // no selected object. Both timestamps are taken from System.currentTimeMillis on
                // each invoke, so they differ between calls.
                lazyListScope.getClass();
                // Sample scenes shown in the preview list
                List<SkyViewScene> scenes = CollectionsKt.listOf(new SkyViewScene[]{new SkyViewScene(1L, "Orion Rising", "Beautiful view of Orion", System.currentTimeMillis(), new CameraState(0.0f, -30.0f, 45.0f, 90.0f, 30.0f, 0.0f, 0.0f, 96, null), 2460000.5d, "Jan 15, 2024 21:30", new SceneLocation(40.7128f, -74.0060f, 10.0f, "New York, NY", "America/New_York"), new SelectedObject("ID40Star32349", "Betelgeuse", false, 4, null), false, null, "/fake/path.jpg", null, 4096, null), new SkyViewScene(2L, "Summer Milky Way", "", System.currentTimeMillis() - 86400000L, new CameraState(0.0f, -45.0f, 90.0f, 180.0f, 60.0f, 0.0f, 0.0f, 96, null), 2460100.5d, "Jul 4, 2024 23:00", new SceneLocation(34.0522f, -118.2437f, 100.0f, "Los Angeles, CA", "America/Los_Angeles"), null, false, null, "/fake/path2.jpg", null, 4096, null)});
                // The default content-type function is passed, together with the scene list, into
                // the wrapper built below that becomes the contentType argument of items.
                ComposableSingletons$SkyViewScenesScreenKt$lambda_1073596152$lambda$0$0$0$$inlined$items$default$1 defaultContentType = ComposableSingletons$SkyViewScenesScreenKt$lambda_1073596152$lambda$0$0$0$$inlined$items$default$1.INSTANCE;
                // size is read once, here 2, and becomes the item count handed to items.
                int size = scenes.size();
                ComposableSingletons$SkyViewScenesScreenKt$lambda_1073596152$lambda$0$0$0$$inlined$items$default$3 contentType = new ComposableSingletons$SkyViewScenesScreenKt$lambda_1073596152$lambda$0$0$0$$inlined$items$default$3(defaultContentType, scenes);
                // itemContent keeps the scene list and is wrapped in a ComposableLambdaImpl below;
                // items calls it for each index from 0 to size - 1, and each call reads its scene
                // from that list.
                ComposableSingletons$SkyViewScenesScreenKt$lambda_1073596152$lambda$0$0$0$$inlined$items$default$4 itemContent = new ComposableSingletons$SkyViewScenesScreenKt$lambda_1073596152$lambda$0$0$0$$inlined$items$default$4(scenes);
                // The null key argument means the lazy list keys items by position, so reordering
                // the scenes would not carry per-item state along with them.
                lazyListScope.items(size, null, contentType, new ComposableLambdaImpl(802480018, true, itemContent));
                return unit;
            }
            // Cases 18, 20, 21 and 22 take a Boolean; like the Integer cases they only check type
            // and non-null before returning.
            case 18: {
                ((Boolean) value).booleanValue();
                ComposableSingletons$SkyViewSettingsMenuKt singletons = ComposableSingletons$SkyViewSettingsMenuKt.INSTANCE;
                return unit;
            }
            // Case 19 takes a SkyViewPresentationMode and only checks it for type and null.
            case 19: {
                SkyViewPresentationMode mode = (SkyViewPresentationMode) value;
                ComposableSingletons$SkyViewSettingsMenuKt singletons = ComposableSingletons$SkyViewSettingsMenuKt.INSTANCE;
                mode.getClass();
                return unit;
            }
            case 20: {
                ((Boolean) value).booleanValue();
                ComposableSingletons$SkyViewSettingsMenuKt singletons = ComposableSingletons$SkyViewSettingsMenuKt.INSTANCE;
                return unit;
            }
            case 21: {
                ((Boolean) value).booleanValue();
                ComposableSingletons$SkyViewSettingsMenuKt singletons = ComposableSingletons$SkyViewSettingsMenuKt.INSTANCE;
                return unit;
            }
            case 22: {
                ((Boolean) value).booleanValue();
                ComposableSingletons$SkyViewSettingsMenuKt singletons = ComposableSingletons$SkyViewSettingsMenuKt.INSTANCE;
                return unit;
            }
            // Case 23 is the only branch tied to the 3D settings menu singleton; it checks a
            // Boolean the same way as cases 18, 20, 21 and 22.
            case 23: {
                ((Boolean) value).booleanValue();
                ComposableSingletons$SolarSystem3DSettingsMenuKt singletons = ComposableSingletons$SolarSystem3DSettingsMenuKt.INSTANCE;
                return unit;
            }
            // Cases 24 and 25 check a SolarSystemDatabaseOverviewEvent and a SolarSystemObject
            // respectively, then return without further effect.
            case 24: {
                SolarSystemDatabaseOverviewEvent event = (SolarSystemDatabaseOverviewEvent) value;
                ComposableSingletons$SolarSystemDatabaseScreenKt singletons = ComposableSingletons$SolarSystemDatabaseScreenKt.INSTANCE;
                event.getClass();
                return unit;
            }
            case 25: {
                SolarSystemObject solarSystemObject = (SolarSystemObject) value;
                ComposableSingletons$SolarSystemRowKt singletons = ComposableSingletons$SolarSystemRowKt.INSTANCE;
                solarSystemObject.getClass();
                return unit;
            }
            // Cases 26, 27, 28 and the default share an identical body, so every kind from 26
            // upward and every negative kind behave the same: the argument must be a non-null
            // StarmapFovOption.
            case 26: {
                StarmapFovOption option = (StarmapFovOption) value;
                ComposableSingletons$StarmapCardKt singletons = ComposableSingletons$StarmapCardKt.INSTANCE;
                option.getClass();
                return unit;
            }
            case 27: {
                StarmapFovOption option = (StarmapFovOption) value;
                ComposableSingletons$StarmapCardKt singletons = ComposableSingletons$StarmapCardKt.INSTANCE;
                option.getClass();
                return unit;
            }
            case 28: {
                StarmapFovOption option = (StarmapFovOption) value;
                ComposableSingletons$StarmapCardKt singletons = ComposableSingletons$StarmapCardKt.INSTANCE;
                option.getClass();
                return unit;
            }
            // Reached for every kind outside 0 to 28, e.g. 40 or -1; such an instance treats its
            // argument as a StarmapFovOption, so passing anything else throws ClassCastException.
            default: {
                StarmapFovOption option = (StarmapFovOption) value;
                ComposableSingletons$StarmapCardKt singletons = ComposableSingletons$StarmapCardKt.INSTANCE;
                option.getClass();
                return unit;
            }
        }
    }
}
