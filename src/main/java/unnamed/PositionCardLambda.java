/*
 * Wraps four strings into a Compose content lambda that renders either the detailed or the compact
 * position card body. invoke casts its arguments to a Composer and an unboxed changed-flags int,
 * then returns the chosen PositionCardKt function's result.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.sollazo.designsystem.component.PositionCardKt;

import kotlin.jvm.functions.Function2;

public final class PositionCardLambda implements Function2 {

    public final int caseIndex;

    public final String label;

    public final String caption;
    public final String detail;
    public final String extra;

    public PositionCardLambda(String label, String caption, String detail, String extra, int caseIndex) {
        this.caseIndex = caseIndex;
        this.label = label;
        this.caption = caption;
        this.detail = detail;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.caseIndex) {
            // Only caseIndex 0 renders the details body; any other value, including negatives,
            // renders the card content.
            case 0:
                Composer composer = (Composer) obj;
                // intValue throws NullPointerException if the Integer argument is null.
                int changed = ((Integer) obj2).intValue();
                return PositionCardKt.positionDetailsContent(this.label, this.caption, this.detail, this.extra, composer, changed);
            default:
                Composer defaultComposer = (Composer) obj;
                int defaultChanged = ((Integer) obj2).intValue();
                return PositionCardKt.positionCardContent(this.label, this.caption, this.detail, this.extra, defaultComposer, defaultChanged);
        }
    }
}
