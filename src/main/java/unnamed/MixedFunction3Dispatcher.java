/*
 * Gathers thirty unrelated three-argument callbacks behind one Function3 implementation and picks
 * the body by the index given at construction. Most cases forward to composable content functions
 * that take a scope or Modifier, a Composer and an Integer. One case builds a
 * DualSurfaceProcessor, and two run a measure pass that measures one child and places it. The rest
 * only cast, or cast and check for null, then return Unit. Because arguments arrive as Object,
 * each case's casts are its only type check, and a wrong type fails with ClassCastException when
 * invoke runs.
 */
package unnamed;

import androidx.camera.core.CompositionSettings;
import androidx.camera.core.DynamicRange;
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.material3.SliderDefaults;
import androidx.compose.material3.SliderKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.composer.RememberManager;
import androidx.compose.runtime.composer.gapbuffer.SlotWriter;
import androidx.compose.runtime.composer.linkbuffer.SlotTableEditor;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.layout.VerticalAlignmentLine;
import androidx.compose.ui.unit.Constraints;

import com.sollazo.designsystem.component.ComposableSingletons$WhatsNewDialogKt;
import com.sollazo.feature.menu.presentation.components.DashboardHeroCardKt;
import com.sollazo.feature.menu.presentation.components.FeaturedEventBannerKt;
import com.sollazo.feature.menu.presentation.components.FeaturedObjectsSectionKt;
import com.sollazo.mobileobservatorypro.feature.telescope.ComposableSingletons$VisibleObjectsBottomSheetKt;
import com.sollazo.mobileobservatorypro.feature.telescope.ComposableSingletons$WorkingListBottomSheetKt;
import com.sollazo.mobileobservatorypro.feature.widgetsettings.presentation.ComposableSingletons$WidgetSettingsScreenKt;
import com.sollazo.mobileobservatorypro.feature.widgetsettings.presentation.components.ComposableSingletons$WidgetObjectImportBottomSheetKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.ComposableSingletons$VisualEffectsSettingsDialogKt;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function3;

public final class MixedFunction3Dispatcher implements Function3 {
    /**
     * Set at construction and never changed; any int is accepted, and values outside 0 to 28 run
     * the default branch.
     */
    public final int index;

    public MixedFunction3Dispatcher(int i) {
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Unit unit = Unit.INSTANCE;
        switch (this.index) {
            case 0:
                return ComposableSingletons$VisibleObjectsBottomSheetKt.gridItemContent((LazyGridItemScope) obj, (Composer) obj2, (Integer) obj3);
            case 1:
                return ComposableSingletons$VisualEffectsSettingsDialogKt.firstBoxContent((BoxWithConstraintsScope) obj, (Composer) obj2, (Integer) obj3);
            case 2:
                return ComposableSingletons$VisualEffectsSettingsDialogKt.secondBoxContent((BoxWithConstraintsScope) obj, (Composer) obj2, (Integer) obj3);
            case 3:
                return ComposableSingletons$WhatsNewDialogKt.rowContent((RowScope) obj, (Composer) obj2, (Integer) obj3);
            case 4:
                return ComposableSingletons$WidgetObjectImportBottomSheetKt.firstItemContent((LazyItemScope) obj, (Composer) obj2, (Integer) obj3);
            case 5:
                return ComposableSingletons$WidgetObjectImportBottomSheetKt.sixthItemContent((LazyItemScope) obj, (Composer) obj2, (Integer) obj3);
            case 6:
                return ComposableSingletons$WidgetObjectImportBottomSheetKt.thirdItemContent((LazyItemScope) obj, (Composer) obj2, (Integer) obj3);
            case 7:
                return ComposableSingletons$WidgetObjectImportBottomSheetKt.fourthItemContent((LazyItemScope) obj, (Composer) obj2, (Integer) obj3);
            case 8:
                return ComposableSingletons$WidgetObjectImportBottomSheetKt.fifthItemContent((LazyItemScope) obj, (Composer) obj2, (Integer) obj3);
            case 9:
                return ComposableSingletons$WidgetObjectImportBottomSheetKt.secondItemContent((LazyItemScope) obj, (Composer) obj2, (Integer) obj3);
            case 10:
                return ComposableSingletons$WidgetSettingsScreenKt.thirdRowContent((RowScope) obj, (Composer) obj2, (Integer) obj3);
            case 11:
                return ComposableSingletons$WidgetSettingsScreenKt.firstRowContent((RowScope) obj, (Composer) obj2, (Integer) obj3);
            case 12:
                return ComposableSingletons$WidgetSettingsScreenKt.secondRowContent((RowScope) obj, (Composer) obj2, (Integer) obj3);
            case 13:
                return ComposableSingletons$WorkingListBottomSheetKt.rowContent((RowScope) obj, (Composer) obj2, (Integer) obj3);
            case 14:
                // Indices 14, 17 and 18 take a Modifier as the first argument, not a layout scope,
                // so the caller must supply one.
                return DashboardHeroCardKt.heroCardContent((Modifier) obj, (Composer) obj2, (Integer) obj3);
            case 15:
                // Unlike the other cases, this builds a new DualSurfaceProcessor on every call
                // from a DynamicRange and two CompositionSettings, so repeated invokes give
                // separate instances.
                return new DualSurfaceProcessor((DynamicRange) obj, (CompositionSettings) obj2, (CompositionSettings) obj3);
            // A wrong boxed type, such as a Double in the first slot, fails at the cast before the
            // null check. The values are then discarded, so 1.5f, 0f and -3f all give the same
            // Unit result.
            case 16:
                {
                    // only checks that the arguments are non-null
                    ((Float) obj).getClass();
                    ((Float) obj2).getClass();
                    ((Float) obj3).getClass();
                    return unit;
                }
            case 17:
                return FeaturedEventBannerKt.eventBannerContent((Modifier) obj, (Composer) obj2, (Integer) obj3);
            case 18:
                return FeaturedObjectsSectionKt.objectsSectionContent((Modifier) obj, (Composer) obj2, (Integer) obj3);
            case 19:
                {
                    // A measure pass that measures the single child with the incoming constraints
                    // and reports the child's own size, with no alignment lines.
                    MeasureScope scope = (MeasureScope) obj;
                    Measurable measurable = (Measurable) obj2;
                    Constraints constraints = (Constraints) obj3;
                    // These calls throw NullPointerException on a null scope or measurable before
                    // any measuring starts; a null constraints fails at getValue instead.
                    scope.getClass();
                    measurable.getClass();
                    // The child is measured once, and its width and height become the layout's
                    // size, so a child measuring 120 by 40 gives a 120 by 40 layout.
                    Placeable placeable = measurable.measure(constraints.getValue());
                    // The PlacementAction built from the placeable and 16 is handed to layout as
                    // its placement block.
                    return scope.layout(placeable.getWidth(), placeable.getHeight(), MapsKt.emptyMap(), new PlacementAction(placeable, 16));
                }
            case 20:
                {
                    // Indices 20 and 21 only cast their three arguments and return Unit. A wrong
                    // type throws ClassCastException, but nulls pass because nothing is
                    // dereferenced. The two cases differ only in expecting a SlotTableEditor or a
                    // SlotWriter second.
                    Applier applier = (Applier) obj;
                    SlotTableEditor slotTableEditor = (SlotTableEditor) obj2;
                    RememberManager rememberManager = (RememberManager) obj3;
                    return unit;
                }
            case 21:
                {
                    Applier applier = (Applier) obj;
                    SlotWriter slotWriter = (SlotWriter) obj2;
                    RememberManager rememberManager = (RememberManager) obj3;
                    return unit;
                }
            // Cases 16 and 22 to 28, plus the default, use different type patterns: three Floats
            // in 16, 22, 26 and 28; Float, Float, Double in 23 and 25; Double, Double, Integer in
            // 24 and the default.
            case 22:
                {
                    ((Float) obj).getClass();
                    ((Float) obj2).getClass();
                    ((Float) obj3).getClass();
                    return unit;
                }
            case 23:
                {
                    ((Float) obj).getClass();
                    ((Float) obj2).getClass();
                    ((Double) obj3).getClass();
                    return unit;
                }
            case 24:
                {
                    ((Double) obj).getClass();
                    ((Double) obj2).getClass();
                    ((Integer) obj3).getClass();
                    return unit;
                }
            case 25:
                {
                    ((Float) obj).getClass();
                    ((Float) obj2).getClass();
                    ((Double) obj3).getClass();
                    return unit;
                }
            case 26:
                {
                    ((Float) obj).getClass();
                    ((Float) obj2).getClass();
                    ((Float) obj3).getClass();
                    return unit;
                }
            case 27:
                {
                    // Measures the single child as case 19 does, but also reports one alignment
                    // line, SliderKt.g.
                    MeasureScope scope = (MeasureScope) obj;
                    Measurable measurable = (Measurable) obj2;
                    Constraints constraints = (Constraints) obj3;
                    SliderDefaults sliderDefaults = SliderDefaults.INSTANCE;
                    Placeable placeable = measurable.measure(constraints.getValue());
                    int height = placeable.getHeight();
                    // Integer division truncates, so a child 48 pixels tall puts the line at 24,
                    // and a child 49 pixels tall also puts it at 24.
                    int halfHeight = height / 2;
                    int width = placeable.getWidth();
                    VerticalAlignmentLine alignmentLine = SliderKt.g;
                    Integer integer = halfHeight;
                    // Width and height are the child's own, and the map holds a single entry, so
                    // only this alignment line is exposed. PlacementAction receives the placeable
                    // and 21 as the placement block.
                    return scope.layout(width, height, MapsKt.mapOf(new Pair(alignmentLine, integer)), new PlacementAction(placeable, 21));
                }
            case 28:
                {
                    ((Float) obj).getClass();
                    ((Float) obj2).getClass();
                    ((Float) obj3).getClass();
                    return unit;
                }
            // Every index outside 0 to 28 runs this Double, Double, Integer check, the same
            // pattern as index 24.
            default:
                {
                    ((Double) obj).getClass();
                    ((Double) obj2).getClass();
                    ((Integer) obj3).getClass();
                    return unit;
                }
        }
    }
}
