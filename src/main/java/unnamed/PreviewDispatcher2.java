/*
 * Restarts one of thirty parameterless preview composables with the Composer it is given, chosen
 * by the variant fixed at construction. Each instance captures the changed mask of its original
 * call. On invoke the integer argument is only null-checked or unboxed and then ignored, and the
 * captured mask is forwarded. Only variant 28 adds the force bit and passes its mask through
 * RecomposeScopeImplKt.updateChangedFlags; every other variant forwards the mask unchanged.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.sollazo.designsystem.component.TimeControlBarKt;
import com.sollazo.designsystem.component.TimeControlButtonsKt;
import com.sollazo.designsystem.component.TimeControlTooltipDialogKt;
import com.sollazo.designsystem.component.TimeSliderKt;
import com.sollazo.designsystem.component.TimeSliderWithButtonsKt;
import com.sollazo.designsystem.component.TwilightEventsCardKt;
import com.sollazo.designsystem.component.variablestar.VariableStarCardKt;
import com.sollazo.feature.events.presentation.components.UserPresetMenuItemKt;
import com.sollazo.feature.telescope.presentation.control.components.TrackingModeSelectorKt;
import com.sollazo.mobileobservatorypro.feature.twilight.presentation.TwilightScreenKt;
import com.sollazo.mobileobservatorypro.feature.twilight.presentation.components.TwilightDiagramCanvasKt;
import com.sollazo.mobileobservatorypro.feature.twilight.presentation.components.TwilightDiagramFullscreenDialogKt;
import com.sollazo.mobileobservatorypro.feature.twilight.presentation.components.TwilightLegacyDiagramViewKt;
import com.sollazo.mobileobservatorypro.presentation.tonightsbest.TonightsBestScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PreviewDispatcher2 implements Function2 {
    // Selects which parameterless composable this instance restarts
    public final int variant;
    /**
     * Changed mask captured from the original call. It is the only mask any branch forwards,
     * because the invoke argument is never used as one.
     */
    public final int $$changed;

    public PreviewDispatcher2(int changed, int variant) {
        this.variant = variant;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // Every branch returns this one Unit value, so callers never get a result from the preview
        // itself.
        Unit unit = Unit.INSTANCE;
        int i = this.$$changed;
        Composer composer = (Composer) composerArg;
        Integer num = (Integer) changedArg;
        switch (this.variant) {
            case 0:
                // getClass() on the boxed argument throws NullPointerException if the argument is
                // null; otherwise its value is dropped.
                num.getClass();
                // Cases 0 to 9 restart the time control bar, buttons, tooltip dialog, slider and
                // slider-with-buttons previews, in light and dark forms where both exist.
                TimeControlBarKt.TimeControlBarPreview(composer, i);
                return unit;
            case 1:
                num.getClass();
                TimeControlBarKt.TimeControlBarDarkPreview(composer, i);
                return unit;
            case 2:
                num.getClass();
                TimeControlButtonsKt.TimeControlButtonsPreview(composer, i);
                return unit;
            case 3:
                num.getClass();
                TimeControlButtonsKt.TimeControlButtonsCompactPreview(composer, i);
                return unit;
            case 4:
                num.getClass();
                TimeControlButtonsKt.TimeControlButtonsDarkPreview(composer, i);
                return unit;
            case 5:
                num.getClass();
                TimeControlTooltipDialogKt.TimeControlTooltipDialogPreview(composer, i);
                return unit;
            case 6:
                num.getClass();
                TimeControlTooltipDialogKt.TimeControlTooltipDialogDarkPreview(composer, i);
                return unit;
            case 7:
                num.getClass();
                TimeSliderKt.TimeSliderPreview(composer, i);
                return unit;
            case 8:
                num.getClass();
                TimeSliderWithButtonsKt.TimeSliderWithButtonsPreview(composer, i);
                return unit;
            case 9:
                num.getClass();
                TimeSliderWithButtonsKt.TimeSliderWithButtonsDarkPreview(composer, i);
                return unit;
            case 10:
                num.getClass();
                // Cases 10 to 14 cover the tonight's best screen in its filled, loading, empty,
                // error and dark states.
                TonightsBestScreenKt.TonightsBestScreenPreview(composer, i);
                return unit;
            case 11:
                num.getClass();
                TonightsBestScreenKt.TonightsBestLoadingPreview(composer, i);
                return unit;
            case 12:
                num.getClass();
                TonightsBestScreenKt.TonightsBestEmptyPreview(composer, i);
                return unit;
            case 13:
                num.getClass();
                TonightsBestScreenKt.TonightsBestErrorPreview(composer, i);
                return unit;
            case 14:
                num.getClass();
                TonightsBestScreenKt.TonightsBestDarkPreview(composer, i);
                return unit;
            case 15:
                num.getClass();
                // Cases 15 to 22 cover the tracking mode selector, the twilight diagram canvas and
                // fullscreen dialog, the events card, the legacy diagram view and the twilight
                // screen.
                TrackingModeSelectorKt.TrackingModeSelectorPreview(composer, i);
                return unit;
            case 16:
                num.getClass();
                TrackingModeSelectorKt.TrackingModeSelectorDarkPreview(composer, i);
                return unit;
            case 17:
                num.getClass();
                TwilightDiagramCanvasKt.TwilightDiagramCanvasPreview(composer, i);
                return unit;
            case 18:
                num.getClass();
                TwilightDiagramFullscreenDialogKt.TwilightDiagramFullscreenDialogPreview(composer, i);
                return unit;
            case 19:
                num.getClass();
                TwilightEventsCardKt.TwilightEventsCardPreview(composer, i);
                return unit;
            case 20:
                num.getClass();
                TwilightLegacyDiagramViewKt.TwilightLegacyDiagramViewPreview(composer, i);
                return unit;
            case 21:
                num.getClass();
                TwilightScreenKt.TwilightScreenPreview(composer, i);
                return unit;
            case 22:
                num.getClass();
                TwilightScreenKt.TwilightScreenDarkPreview(composer, i);
                return unit;
            case 23:
                num.getClass();
                // Cases 23 to 27 cover the user preset menu item and the variable star card in its
                // standard, compact and dark forms.
                UserPresetMenuItemKt.UserPresetMenuItemPreview(composer, i);
                return unit;
            case 24:
                num.getClass();
                UserPresetMenuItemKt.UserPresetMenuItemSelectedPreview(composer, i);
                return unit;
            case 25:
                num.getClass();
                VariableStarCardKt.VariableStarCardPreview(composer, i);
                return unit;
            case 26:
                num.getClass();
                VariableStarCardKt.VariableStarCardCompactPreview(composer, i);
                return unit;
            case 27:
                num.getClass();
                VariableStarCardKt.VariableStarCardDarkPreview(composer, i);
                return unit;
            case 28:
                // Here the argument is unboxed with intValue() rather than checked with
                // getClass(); a null argument still ends in the same NullPointerException.
                num.intValue();
                // Example: with a captured mask of 0, this callee receives updateChangedFlags(1),
                // whereas any other case would pass 0 as it is.
                VariableStarCardKt.VariableStarCardWUMaPreview(composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return unit;
            default:
                // Any variant outside 0 to 28, negative values included, lands here and restarts
                // the expanded variable star card preview.
                num.getClass();
                VariableStarCardKt.VariableStarCardExpandedPreview(composer, i);
                return unit;
        }
    }
}
