/*
 * Packs the arguments of one of three composable calls (a FlowColumn, a FlowRow or
 * showObjectListNavigationStrip) into a Function2 that repeats that call when given a Composer and
 * an Integer. Each constructor fixes variant and fills the shared fields, whose meaning and type
 * depend on variant, so the casts in invoke hold only for the constructor that set them. The
 * incoming Integer is unboxed but its value is not used; the flags sent on come from the stored
 * changed and defaultMask.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.FlowLayoutKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import com.sollazo.mobileobservatorypro.feature.telescope.TelescopeObjectDetailBottomSheetKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class FlowLayoutSheetContent implements Function2 {
    // 0: flow column, 1: flow row, otherwise: object detail navigation strip
    public final int variant;
    public final Modifier modifier;
    /**
     * Holds the horizontal arrangement for both flow variants and the subtitle string for the
     * strip.
     */
    public final Object horizontalOrSubtitle;
    /**
     * Holds the vertical arrangement for both flow variants and the title string for the strip.
     */
    public final Object verticalOrTitle;
    /**
     * Holds Alignment.Horizontal for the column, Alignment.Vertical for the row and the first
     * Function0 action for the strip.
     */
    public final Object alignmentOrAction;
    /**
     * firstCount and secondCount pass through untouched as the two int parameters of whichever
     * callee runs.
     */
    public final int firstCount;
    public final int secondCount;
    /**
     * Holds the Function3 item content for both flow variants and the second Function0 action for
     * the strip.
     */
    public final Function contentOrAction;
    public final int changed;
    public final int defaultMask;

    /**
     * Row constructor. It sets variant 1 and takes horizontal before vertical, matching FlowRow's
     * parameter order.
     */
    public FlowLayoutSheetContent(Modifier modifier, Arrangement.Horizontal horizontal, Arrangement.Vertical vertical, Alignment.Vertical verticalAlignment, int firstCount, int secondCount, Function3 content, int changed, int defaultMask) {
        this.variant = 1;
        this.modifier = modifier;
        this.horizontalOrSubtitle = horizontal;
        this.verticalOrTitle = vertical;
        this.alignmentOrAction = verticalAlignment;
        this.firstCount = firstCount;
        this.secondCount = secondCount;
        this.contentOrAction = content;
        this.changed = changed;
        this.defaultMask = defaultMask;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object flagsObject) {
        Unit unit = Unit.INSTANCE;
        int variant = this.variant;
        int changed = this.changed;
        Function function = this.contentOrAction;
        Object alignmentOrAction = this.alignmentOrAction;
        Object horizontalOrSubtitle = this.horizontalOrSubtitle;
        Object verticalOrTitle = this.verticalOrTitle;
        switch (variant) {
            case 0:
                ((Integer) flagsObject).intValue();
                // The column passes the vertical arrangement first and the horizontal one second,
                // the reverse of the row branch. Both branches read the same two fields; only the
                // order and the casts change.
                FlowLayoutKt.FlowColumn(this.modifier, (Arrangement.Vertical) verticalOrTitle, (Arrangement.Horizontal) horizontalOrSubtitle, (Alignment.Horizontal) alignmentOrAction, this.firstCount, this.secondCount, (Function3) function, (Composer) composerObject, RecomposeScopeImplKt.updateChangedFlags(changed | 1), this.defaultMask);
                break;
            case 1:
                ((Integer) flagsObject).intValue();
                // Example: with changed 4, updateChangedFlags receives 5. defaultMask goes on as
                // stored, without the updateChangedFlags step that changed gets.
                FlowLayoutKt.FlowRow(this.modifier, (Arrangement.Horizontal) horizontalOrSubtitle, (Arrangement.Vertical) verticalOrTitle, (Alignment.Vertical) alignmentOrAction, this.firstCount, this.secondCount, (Function3) function, (Composer) composerObject, RecomposeScopeImplKt.updateChangedFlags(changed | 1), this.defaultMask);
                break;
            default:
                ((Integer) flagsObject).getClass();
                // Title and subtitle come from the Object fields, and the two actions come from
                // alignmentOrAction and contentOrAction. As in the flow branches, the lowest bit of
                // changed is forced on before the flags are passed on.
                TelescopeObjectDetailBottomSheetKt.showObjectListNavigationStrip((String) verticalOrTitle, (String) horizontalOrSubtitle, this.firstCount, this.secondCount, (Function0) alignmentOrAction, (Function0) function, this.modifier, (Composer) composerObject, RecomposeScopeImplKt.updateChangedFlags(changed | 1), this.defaultMask);
                break;
        }
        return unit;
    }

    /**
     * Column constructor. It sets variant 0 and has the same arity as the row constructor, so
     * overload resolution picks it from the Vertical-then-Horizontal order and the
     * Alignment.Horizontal parameter type.
     */
    public FlowLayoutSheetContent(Modifier modifier, Arrangement.Vertical vertical, Arrangement.Horizontal horizontal, Alignment.Horizontal horizontalAlignment, int firstCount, int secondCount, Function3 content, int changed, int defaultMask) {
        this.variant = 0;
        this.modifier = modifier;
        this.horizontalOrSubtitle = horizontal;
        this.verticalOrTitle = vertical;
        this.alignmentOrAction = horizontalAlignment;
        this.firstCount = firstCount;
        this.secondCount = secondCount;
        this.contentOrAction = content;
        this.changed = changed;
        this.defaultMask = defaultMask;
    }

    /**
     * Strip constructor. It sets variant 2 and stores title and subtitle in the Object fields that
     * the flow variants use for arrangements; unlike the flow constructors, it takes modifier
     * after the two actions.
     */
    public FlowLayoutSheetContent(String title, String subtitle, int firstCount, int secondCount, Function0 firstAction, Function0 secondAction, Modifier modifier, int changed, int defaultMask) {
        this.variant = 2;
        this.horizontalOrSubtitle = subtitle;
        this.verticalOrTitle = title;
        this.firstCount = firstCount;
        this.secondCount = secondCount;
        this.alignmentOrAction = firstAction;
        this.contentOrAction = secondAction;
        this.modifier = modifier;
        this.changed = changed;
        this.defaultMask = defaultMask;
    }
}
