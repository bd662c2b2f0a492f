/*
 * Packs the arguments of one of eight composable calls into a single Function2 so the call can be
 * repeated later with a Composer and an int. Each constructor fixes variant at a value from 0 to 7
 * and spreads its arguments over the six Object slots and the two booleans in its own order.
 * invoke switches on variant, casts each slot back to the type that constructor stored, and calls
 * the matching composable with the stored masks. A constructor and its branch in invoke must
 * therefore change together, or a cast throws ClassCastException when invoke runs.
 */
package unnamed;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.material3.CheckboxColors;
import androidx.compose.material3.CheckboxKt;
import androidx.compose.material3.SliderColors;
import androidx.compose.material3.SliderKt;
import androidx.compose.material3.SliderState;
import androidx.compose.material3.TooltipKt;
import androidx.compose.material3.TooltipState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.drawscope.Stroke;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.window.PopupPositionProvider;
import androidx.navigation.NavController;

import com.sollazo.designsystem.component.MOChipKt;
import com.sollazo.designsystem.component.MOChipVariant;
import com.sollazo.feature.menu.domain.model.EventPhase;
import com.sollazo.feature.menu.domain.model.FeaturedEvent;
import com.sollazo.feature.menu.presentation.components.FeaturedEventBannerKt;
import com.sollazo.mobileobservatorypro.feature.objectlist.domain.model.ObjectListType;
import com.sollazo.mobileobservatorypro.feature.search.presentation.components.FilterSectionKt;
import com.sollazo.mobileobservatorypro.feature.solarsystemdatabase.presentation.SolarSystemDatabaseOverviewUiState;
import com.sollazo.mobileobservatorypro.feature.solarsystemdatabase.presentation.SolarSystemDatabaseScreenKt;
import com.sollazo.mobileobservatorypro.managers.JDPositionManager;
import com.sollazo.mobileobservatorypro.navigation.DatabaseObjectListGraphKt;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/** Re-invokes one of several composables, chosen by {@code variant}, with the captured arguments. */
public final class ComponentRenderer implements Function2 {
    /**
     * Selects the branch of invoke. Only the constructors set it, to 0 through 7, so the default
     * branch serves variant 7.
     */
    public final int variant;
    /**
     * Change mask captured from the caller. Most branches OR in bit 0 and run it through
     * updateChangedFlags before passing it on. Variant 2 passes it unchanged as an ordinary sixth
     * argument of bannerContent.
     */
    public final int changed;
    /**
     * Passed unchanged as the last int argument in most branches, and as the ninth argument of
     * bannerContent in variant 2.
     */
    public final int defaultFlags;
    /**
     * First captured boolean. Its position in the target call differs per variant: it is the first
     * argument of Checkbox but the sixth of TooltipBox.
     */
    public final boolean enabled;
    /**
     * The six untyped slots take their meaning from variant. Slot number need not match argument
     * position: for variant 1, param1 holds the callback that becomes the seventh argument of
     * databaseObjectListRoute.
     */
    public final Object param1;
    public final Object param2;
    public final Object param3;
    public final Object param4;
    public final Object param5;
    public final Object param6;
    /**
     * Second captured boolean. In variants 4 to 7 it is passed directly after enabled; in variants
     * 0 to 3 other arguments sit between the two.
     */
    public final boolean selected;

    /**
     * Variant 0, for Checkbox. The Function1, the two Strokes, the Modifier, the colors and the
     * interaction source fill param1 to param6 in Checkbox's own order, so case 0 reads the slots
     * in sequence.
     */
    public ComponentRenderer(boolean enabled, Function1 function, Stroke stroke, Stroke otherStroke, Modifier modifier, boolean selected, CheckboxColors checkboxColors, MutableInteractionSource interactionSource, int changed, int defaultFlags) {
        this.variant = 0;
        this.enabled = enabled;
        this.param1 = function;
        this.param2 = stroke;
        this.param3 = otherStroke;
        this.param4 = modifier;
        this.selected = selected;
        this.param5 = checkboxColors;
        this.param6 = interactionSource;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Variant 1, for databaseObjectListRoute. navController through otherFunction fill param2 to
     * param6 and the callback goes to param1, matching the casts in case 1.
     */
    public ComponentRenderer(NavController navController, JDPositionManager positionManager, ObjectListType objectListType, Function2 function, Function3 otherFunction, boolean enabled, Function1 callback, boolean selected, int changed, int defaultFlags) {
        this.variant = 1;
        this.param2 = navController;
        this.param3 = positionManager;
        this.param4 = objectListType;
        this.param5 = function;
        this.param6 = otherFunction;
        this.enabled = enabled;
        this.param1 = callback;
        this.selected = selected;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Variant 2, for bannerContent. The two ints land in changed and defaultFlags, but case 2 uses
     * them only as plain positional arguments, and text occupies param6.
     */
    public ComponentRenderer(RoundedCornerShape shape, ScrollState scrollState, boolean enabled, ImageBitmap imageBitmap, boolean selected, int changed, FeaturedEvent featuredEvent, EventPhase eventPhase, int defaultFlags, String text) {
        this.variant = 2;
        this.param1 = shape;
        this.param2 = scrollState;
        this.enabled = enabled;
        this.param3 = imageBitmap;
        this.selected = selected;
        this.changed = changed;
        this.param4 = featuredEvent;
        this.param5 = eventPhase;
        this.defaultFlags = defaultFlags;
        this.param6 = text;
    }

    /**
     * Variant 3, for FilterSection. The Modifier goes to param4, the same slot variants 0 and 4 to
     * 7 use for it, while both maps take param2 and param3.
     */
    public ComponentRenderer(Map map, Map otherMap, boolean enabled, Function0 action, Function1 function, Function1 otherFunction, boolean selected, Modifier modifier, int changed, int defaultFlags) {
        this.variant = 3;
        this.param2 = map;
        this.param3 = otherMap;
        this.enabled = enabled;
        this.param5 = action;
        this.param1 = function;
        this.param6 = otherFunction;
        this.selected = selected;
        this.param4 = modifier;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Variant 4, for MOChip. The ImageVector goes to param3 and the Modifier to param4, so case 4
     * reads them in swapped argument positions.
     */
    public ComponentRenderer(String text, Function0 action, Modifier modifier, boolean enabled, boolean selected, ImageVector imageVector, Function0 otherAction, MOChipVariant chipVariant, int changed, int defaultFlags) {
        this.variant = 4;
        this.param1 = text;
        this.param2 = action;
        this.param4 = modifier;
        this.enabled = enabled;
        this.selected = selected;
        this.param3 = imageVector;
        this.param5 = otherAction;
        this.param6 = chipVariant;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Variant 5, for VerticalSlider. The colors sit in param2, and the two Function3 values sit in
     * param3 and param5.
     */
    public ComponentRenderer(SliderState sliderState, Modifier modifier, boolean enabled, boolean selected, SliderColors sliderColors, MutableInteractionSource interactionSource, Function3 function, Function3 otherFunction, int changed, int defaultFlags) {
        this.variant = 5;
        this.param1 = sliderState;
        this.param4 = modifier;
        this.enabled = enabled;
        this.selected = selected;
        this.param2 = sliderColors;
        this.param6 = interactionSource;
        this.param3 = function;
        this.param5 = otherFunction;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Variant 6, for SolarSystemDatabaseScreen. The ui state takes param2 and the position manager
     * param6.
     */
    public ComponentRenderer(SolarSystemDatabaseOverviewUiState uiState, Function1 function, Function0 action, Function2 otherFunction, Modifier modifier, boolean enabled, boolean selected, JDPositionManager positionManager, int changed, int defaultFlags) {
        this.variant = 6;
        this.param2 = uiState;
        this.param1 = function;
        this.param3 = action;
        this.param5 = otherFunction;
        this.param4 = modifier;
        this.enabled = enabled;
        this.selected = selected;
        this.param6 = positionManager;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Variant 7, for TooltipBox. No explicit case in invoke handles it, so it runs through the
     * default branch.
     */
    public ComponentRenderer(PopupPositionProvider positionProvider, Function3 function, TooltipState tooltipState, Modifier modifier, Function0 action, boolean enabled, boolean selected, Function2 otherFunction, int changed, int defaultFlags) {
        this.variant = 7;
        this.param1 = positionProvider;
        this.param2 = function;
        this.param3 = tooltipState;
        this.param4 = modifier;
        this.param5 = action;
        this.enabled = enabled;
        this.selected = selected;
        this.param6 = otherFunction;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Called with a Composer and a boxed int. Every branch except case 2 unboxes the int and
     * ignores it; case 2 forwards it. Every branch returns Unit except case 2, which returns
     * whatever bannerContent returns.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        int changedFlags = this.changed;
        Unit unit = Unit.INSTANCE;
        Object sixth = this.param6;
        boolean isSelected = this.selected;
        Object fifth = this.param5;
        Object fourth = this.param4;
        Object third = this.param3;
        Object second = this.param2;
        Object first = this.param1;
        switch (variant) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Bit 0 is ORed in before updateChangedFlags, so a stored mask of 6 goes in as 7.
                int updated = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                // The variant-0 constructor stored the arguments in Checkbox order, so the slots
                // are cast back in sequence.
                CheckboxKt.Checkbox(this.enabled, (Function1) first, (Stroke) second, (Stroke) third, (Modifier) fourth, isSelected, (CheckboxColors) fifth, (MutableInteractionSource) sixth, composer, updated, this.defaultFlags);
                return unit;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // This case sets bit 0 of the stored mask and calls updateChangedFlags, like
                // the others.
                int updated = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                // The Function1 from param1 goes seventh, between enabled and selected.
                DatabaseObjectListGraphKt.databaseObjectListRoute((NavController) second, (JDPositionManager) third, (ObjectListType) fourth, (Function2) fifth, (Function3) sixth, this.enabled, (Function1) first, isSelected, composer, updated, this.defaultFlags);
                return unit;
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                // No mask is updated here. changed and defaultFlags go in argument positions six
                // and nine, the incoming int becomes the last argument, and the callee's result is
                // returned instead of Unit.
                return FeaturedEventBannerKt.bannerContent((RoundedCornerShape) first, (ScrollState) second, this.enabled, (ImageBitmap) third, isSelected, this.changed, (FeaturedEvent) fourth, (EventPhase) fifth, this.defaultFlags, (String) sixth, composer, ((Integer) changedArg).intValue());
            }
            case 3: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updated = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                // Slots are read out of order: both maps come first, then the action from param5,
                // the Function1 values from param1 and param6, and finally the Modifier from
                // param4.
                FilterSectionKt.FilterSection((Map) second, (Map) third, this.enabled, (Function0) fifth, (Function1) first, (Function1) sixth, isSelected, (Modifier) fourth, composer, updated, this.defaultFlags);
                return unit;
            }
            case 4: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updated = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                // The Modifier from param4 goes third and the ImageVector from param3 goes sixth,
                // reversing their slot order.
                MOChipKt.MOChip((String) first, (Function0) second, (Modifier) fourth, this.enabled, isSelected, (ImageVector) third, (Function0) fifth, (MOChipVariant) sixth, composer, updated, this.defaultFlags);
                return unit;
            }
            case 5: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updated = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                // The colors come from param2 and go fifth, after both booleans. The Function3
                // values from param3 and param5 go last, before the Composer.
                SliderKt.VerticalSlider((SliderState) first, (Modifier) fourth, this.enabled, isSelected, (SliderColors) second, (MutableInteractionSource) sixth, (Function3) third, (Function3) fifth, composer, updated, this.defaultFlags);
                return unit;
            }
            case 6: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updated = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                // The ui state from param2 leads and the Function1 from param1 follows it. The
                // position manager from param6 is the last value argument.
                SolarSystemDatabaseScreenKt.SolarSystemDatabaseScreen((SolarSystemDatabaseOverviewUiState) second, (Function1) first, (Function0) third, (Function2) fifth, (Modifier) fourth, this.enabled, isSelected, (JDPositionManager) sixth, composer, updated, this.defaultFlags);
                return unit;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updated = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                // Any variant without its own case also lands here. Its slots are then cast to
                // TooltipBox types, so only variant 7 values fit.
                TooltipKt.TooltipBox((PopupPositionProvider) first, (Function3) second, (TooltipState) third, (Modifier) fourth, (Function0) fifth, this.enabled, isSelected, (Function2) sixth, composer, updated, this.defaultFlags);
                return unit;
            }
        }
    }
}
