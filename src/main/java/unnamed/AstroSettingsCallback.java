/*
 * Implements a no-argument Kotlin function that, when run, hands one fixed value chosen by variant
 * to a one-argument callback and returns Unit. The constructor binds the variant and the callback,
 * and invoke switches on the variant, so one class serves many callers, each tied to one constant.
 * The values come in groups by type. Variants 0–8 send Doubles and 9–10 send Booleans. Variants
 * 11–16 send EquipmentCombination or OpticsType constants, 17 sends SkyQualityMode.MANUAL and
 * 18–19 send a DisplayMode. Variants 20–23 send Floats, 24–25 send EventPreviewHorizonMode
 * constants, and every other variant sends Float zero.
 */
package unnamed;

import androidx.compose.material3.DisplayMode;

import com.sollazo.core.domain.model.SkyQualityMode;
import com.sollazo.feature.equipment.presentation.AstroCalculatorColorPalette;
import com.sollazo.feature.equipment.presentation.AstroCalculatorsScreenKt;
import com.sollazo.feature.equipment.presentation.EquipmentCombination;
import com.sollazo.feature.equipment.presentation.OpticsType;
import com.sollazo.feature.events.presentation.EventPreviewHorizonMode;
import com.sollazo.feature.events.presentation.components.EventDetailScreenKt;
import com.sollazo.mobileobservatorypro.presentation.compose.components.BortleScaleSelectorKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.DeepSkyImagePlacementPanelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * An instance never changes after construction, so invoking it many times sends the same value
 * every time.
 */
public final class AstroSettingsCallback implements Function0 {
    /**
     * Picks the branch in invoke. Negative values and values of 29 or more reach the default
     * branch, which sends Float 0.0f.
     */
    public final int variant;
    /**
     * Raw-typed, so nothing here checks the argument type; a callback built for a different type
     * than its variant sends fails when it casts the argument.
     */
    public final Function1 callback;

    public AstroSettingsCallback(int variant, Function1 callback) {
        this.variant = variant;
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        Function1 function1 = this.callback;
        // Each branch reads a static of the owning file class before passing its fixed value on.
        switch (i) {
            // Variants 0–7 form symmetric pairs of Double steps: 0 and 7 send -30 and +30, 1 and 6
            // send -7 and +7, and 2, 3, 4 and 5 send -1 or +1. For example, a callback that adds
            // its argument to 10 would end at -20, 3, 9, 11, 17 or 40.
            case 0: {
                AstroCalculatorColorPalette colorPalette = AstroCalculatorsScreenKt.colorPalette;
                function1.invoke(Double.valueOf(-30.0d));
                return unit;
            }
            case 1: {
                AstroCalculatorColorPalette colorPalette = AstroCalculatorsScreenKt.colorPalette;
                function1.invoke(Double.valueOf(-7.0d));
                return unit;
            }
            case 2: {
                AstroCalculatorColorPalette colorPalette = AstroCalculatorsScreenKt.colorPalette;
                function1.invoke(Double.valueOf(-1.0d));
                return unit;
            }
            // Sends the same -1.0 as variant 2, just as variants 4 and 5 both send +1.0, so
            // swapping one of these variants for its twin changes nothing the callback sees.
            case 3: {
                AstroCalculatorColorPalette colorPalette = AstroCalculatorsScreenKt.colorPalette;
                function1.invoke(Double.valueOf(-1.0d));
                return unit;
            }
            case 4: {
                AstroCalculatorColorPalette colorPalette = AstroCalculatorsScreenKt.colorPalette;
                function1.invoke(Double.valueOf(1.0d));
                return unit;
            }
            case 5: {
                AstroCalculatorColorPalette colorPalette = AstroCalculatorsScreenKt.colorPalette;
                function1.invoke(Double.valueOf(1.0d));
                return unit;
            }
            case 6: {
                AstroCalculatorColorPalette colorPalette = AstroCalculatorsScreenKt.colorPalette;
                function1.invoke(Double.valueOf(7.0d));
                return unit;
            }
            case 7: {
                AstroCalculatorColorPalette colorPalette = AstroCalculatorsScreenKt.colorPalette;
                function1.invoke(Double.valueOf(30.0d));
                return unit;
            }
            // Variant 8 sends exactly 0.0, which leaves a value unchanged under an additive
            // callback.
            case 8: {
                AstroCalculatorColorPalette colorPalette = AstroCalculatorsScreenKt.colorPalette;
                function1.invoke(Double.valueOf(0.0d));
                return unit;
            }
            // Variants 9 and 10 send the shared Boolean.FALSE and Boolean.TRUE objects, not
            // freshly boxed values.
            case 9: {
                AstroCalculatorColorPalette colorPalette = AstroCalculatorsScreenKt.colorPalette;
                function1.invoke(Boolean.FALSE);
                return unit;
            }
            case 10: {
                AstroCalculatorColorPalette colorPalette = AstroCalculatorsScreenKt.colorPalette;
                function1.invoke(Boolean.TRUE);
                return unit;
            }
            // Variants 11–16 pass enum singletons, so the callback can compare what it gets by
            // identity as well as by equals.
            case 11: {
                AstroCalculatorColorPalette colorPalette = AstroCalculatorsScreenKt.colorPalette;
                function1.invoke(EquipmentCombination.CAMERA_LENS);
                return unit;
            }
            case 12: {
                AstroCalculatorColorPalette colorPalette = AstroCalculatorsScreenKt.colorPalette;
                function1.invoke(EquipmentCombination.CAMERA_TELESCOPE);
                return unit;
            }
            case 13: {
                AstroCalculatorColorPalette colorPalette = AstroCalculatorsScreenKt.colorPalette;
                function1.invoke(EquipmentCombination.TELESCOPE_EYEPIECE);
                return unit;
            }
            case 14: {
                AstroCalculatorColorPalette colorPalette = AstroCalculatorsScreenKt.colorPalette;
                function1.invoke(EquipmentCombination.BINOCULARS);
                return unit;
            }
            case 15: {
                AstroCalculatorColorPalette colorPalette = AstroCalculatorsScreenKt.colorPalette;
                function1.invoke(OpticsType.LENS);
                return unit;
            }
            case 16: {
                AstroCalculatorColorPalette colorPalette = AstroCalculatorsScreenKt.colorPalette;
                function1.invoke(OpticsType.TELESCOPE);
                return unit;
            }
            case 17: {
                // This branch reads a static from BortleScaleSelectorKt rather than from the
                // calculator file, then sends the MANUAL sky-quality mode.
                int defaultIndex = BortleScaleSelectorKt.DefaultIndex;
                function1.invoke(SkyQualityMode.MANUAL);
                return unit;
            }
            case 18: {
                DisplayMode.b.getClass();
                int mode = DisplayMode.c;
                // A new DisplayMode is built on every invocation from the int read just above.
                // Variant 19 builds its DisplayMode from 0 instead.
                function1.invoke(new DisplayMode(mode));
                return unit;
            }
            case 19: {
                DisplayMode.b.getClass();
                function1.invoke(new DisplayMode(0));
                return unit;
            }
            case 20: {
                int zero = DeepSkyImagePlacementPanelKt.zero;
                // Variants 20–23 send Float steps of -10, -1, +1 and +10, not Doubles, so their
                // callbacks must accept Float.
                function1.invoke(Float.valueOf(-10.0f));
                return unit;
            }
            case 21: {
                int zero = DeepSkyImagePlacementPanelKt.zero;
                function1.invoke(Float.valueOf(-1.0f));
                return unit;
            }
            case 22: {
                int zero = DeepSkyImagePlacementPanelKt.zero;
                function1.invoke(Float.valueOf(1.0f));
                return unit;
            }
            case 23: {
                int zero = DeepSkyImagePlacementPanelKt.zero;
                function1.invoke(Float.valueOf(10.0f));
                return unit;
            }
            case 24: {
                float defaultSpacing = EventDetailScreenKt.defaultSpacing;
                // Variants 24 and 25 send the two EventPreviewHorizonMode constants, TOPOGRAPHIC
                // and FLAT.
                function1.invoke(EventPreviewHorizonMode.TOPOGRAPHIC);
                return unit;
            }
            case 25: {
                float defaultSpacing = EventDetailScreenKt.defaultSpacing;
                function1.invoke(EventPreviewHorizonMode.FLAT);
                return unit;
            }
            // Variants 26, 27 and 28 and the default all send Float 0.0f, so every variant from 26
            // upward behaves the same.
            case 26: {
                float defaultSpacing = EventDetailScreenKt.defaultSpacing;
                function1.invoke(Float.valueOf(0.0f));
                return unit;
            }
            case 27: {
                float defaultSpacing = EventDetailScreenKt.defaultSpacing;
                function1.invoke(Float.valueOf(0.0f));
                return unit;
            }
            case 28: {
                float defaultSpacing = EventDetailScreenKt.defaultSpacing;
                function1.invoke(Float.valueOf(0.0f));
                return unit;
            }
            default: {
                float defaultSpacing = EventDetailScreenKt.defaultSpacing;
                function1.invoke(Float.valueOf(0.0f));
                return unit;
            }
        }
    }
}
