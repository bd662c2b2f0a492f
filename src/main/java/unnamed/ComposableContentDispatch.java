/*
 * Routes a Compose content call, made with a Composer and an Integer, to one of thirty content
 * functions picked by a selector fixed at construction. Because kind is final, each instance stays
 * bound to one target for its whole life and can be passed wherever a two-argument content body is
 * expected, then called again on every recomposition. Targets cover the twilight screen, the user
 * preset menu item, the variable star card, the visual effects settings dialog and the web page
 * screens. Whatever the target returns is returned unchanged.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.sollazo.designsystem.component.variablestar.ComposableSingletons$VariableStarCardKt;
import com.sollazo.feature.events.presentation.components.ComposableSingletons$UserPresetMenuItemKt;
import com.sollazo.feature.webpages.presentation.ComposableSingletons$WebPagesScreenKt;
import com.sollazo.feature.webpages.presentation.components.ComposableSingletons$WebPageComponentsKt;
import com.sollazo.mobileobservatorypro.feature.twilight.presentation.ComposableSingletons$TwilightScreenKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.ComposableSingletons$VisualEffectsSettingsDialogKt;

import kotlin.jvm.functions.Function2;

/**
 * Implements the raw two-argument function type, so both arguments arrive as Object and are cast
 * in invoke; an argument of any other type fails there with ClassCastException.
 */
public final class ComposableContentDispatch implements Function2 {
    /**
     * Values 0 through 28 pick a listed case; every other value, including negatives and anything
     * above 28, falls through to the web pages screen target.
     */
    public final int kind;

    /**
     * No range check is made, so an out-of-range selector is not rejected here but maps to the
     * default target when invoked.
     */
    public ComposableContentDispatch(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both casts run before the switch, so a wrong argument type fails before any target is
        // reached; a null passes the casts and is handed on unchanged.
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        // Example: kind 3 reaches TwilightScreenKt$lambda$7, while kind 29 and kind -1 both reach
        // WebPagesScreenKt$lambda$1 through the default branch.
        switch (kind) {
            case 0:
                return ComposableSingletons$TwilightScreenKt.TwilightScreenPreviewKt$lambda$25(composer, num);
            case 1:
                return ComposableSingletons$TwilightScreenKt.TwilightScreenKt$lambda$1(composer, num);
            case 2:
                return ComposableSingletons$TwilightScreenKt.TwilightScreenKt$lambda$5(composer, num);
            case 3:
                return ComposableSingletons$TwilightScreenKt.TwilightScreenKt$lambda$7(composer, num);
            case 4:
                return ComposableSingletons$TwilightScreenKt.TwilightScreenKt$lambda$9(composer, num);
            case 5:
                return ComposableSingletons$TwilightScreenKt.TwilightScreenKt$lambda$11(composer, num);
            case 6:
                return ComposableSingletons$TwilightScreenKt.TwilightScreenKt$lambda$13(composer, num);
            case 7:
                return ComposableSingletons$TwilightScreenKt.TwilightScreenKt$lambda$15(composer, num);
            case 8:
                // Cases 8 through 15 all go to the user preset menu item holder in an order that
                // does not follow the suffixes, so which kind reaches which body can only be read
                // from this table.
                return ComposableSingletons$UserPresetMenuItemKt.UserPresetMenuItem$lambda$3$lambda$1$(composer, num);
            case 9:
                return ComposableSingletons$UserPresetMenuItemKt.UserPresetMenuItem$lambda$5$lambda$3$(composer, num);
            case 10:
                return ComposableSingletons$UserPresetMenuItemKt.UserPresetMenuItem$lambda$1$lambda$1$(composer, num);
            case 11:
                return ComposableSingletons$UserPresetMenuItemKt.UserPresetMenuItem$lambda$5$lambda$1$(composer, num);
            case 12:
                return ComposableSingletons$UserPresetMenuItemKt.UserPresetMenuItem$lambda$3$lambda$3$(composer, num);
            case 13:
                return ComposableSingletons$UserPresetMenuItemKt.UserPresetMenuItem$lambda$1$lambda$3$(composer, num);
            case 14:
                return ComposableSingletons$UserPresetMenuItemKt.UserPresetMenuItem$lambda$5$lambda$5$(composer, num);
            case 15:
                return ComposableSingletons$UserPresetMenuItemKt.UserPresetMenuItem$lambda$3$lambda$5$(composer, num);
            case 16:
                // Cases 16 through 26 go to the variable star card holder; the suffixes fall and
                // then jump back up, so the table alone defines the mapping.
                return ComposableSingletons$VariableStarCardKt.VariableStarsScreenKt$lambda$277(composer, num);
            case 17:
                return ComposableSingletons$VariableStarCardKt.VariableStarsScreenKt$lambda$251(composer, num);
            case 18:
                return ComposableSingletons$VariableStarCardKt.VariableStarsScreenKt$lambda$231(composer, num);
            case 19:
                return ComposableSingletons$VariableStarCardKt.VariableStarsScreenKt$lambda$207(composer, num);
            case 20:
                return ComposableSingletons$VariableStarCardKt.VariableStarsScreenKt$lambda$185(composer, num);
            case 21:
                return ComposableSingletons$VariableStarCardKt.VariableStarsScreenKt$lambda$163(composer, num);
            case 22:
                return ComposableSingletons$VariableStarCardKt.VariableStarsScreenKt$lambda$141(composer, num);
            case 23:
                return ComposableSingletons$VariableStarCardKt.VariableStarsScreenKt$lambda$383(composer, num);
            case 24:
                return ComposableSingletons$VariableStarCardKt.VariableStarsScreenKt$lambda$323(composer, num);
            case 25:
                return ComposableSingletons$VariableStarCardKt.VariableStarsScreenKt$lambda$300(composer, num);
            case 26:
                return ComposableSingletons$VariableStarCardKt.VariableStarsScreenKt$lambda$119(composer, num);
            case 27:
                return ComposableSingletons$VisualEffectsSettingsDialogKt.VisualEffectsSettingsDialogKt$lambda$1(composer, num);
            case 28:
                return ComposableSingletons$WebPageComponentsKt.WebPageComponentsKt$lambda$1(composer, num);
            // Catch-all: any kind not listed above lands here, not only 29.
            default:
                return ComposableSingletons$WebPagesScreenKt.WebPagesScreenKt$lambda$1(composer, num);
        }
    }
}
