/*
 * Serves two unrelated callbacks through one Function1, with the mode set by whichever constructor
 * is used. In mode 0 it styles a TextView with stored text, colour and size. In mode 1 it writes
 * progress-bar semantics from a stored value, range and step count. The three data fields are
 * shared, and each holds a different kind of value depending on the mode.
 */
package unnamed;

import android.text.Spanned;
import android.widget.TextView;

import androidx.compose.ui.semantics.ProgressBarRangeInfo;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.ClosedFloatingPointRange;
import kotlin.ranges.RangesKt;

public final class TextOrProgressBarAction
        implements Function1 {

    /**
     * Holds the Spanned in mode 0 and the ClosedFloatingPointRange in mode 1; the cast in `invoke`
     * relies on the mode matching the constructor.
     */
    public final Object textOrRange;
    /**
     * A colour int in mode 0 and a step count in mode 1.
     */
    public final int colorOrSteps;
    /**
     * A text size in mode 0 and a progress value in mode 1.
     */
    public final float sizeOrValue;
    public final int mode;

    public TextOrProgressBarAction(Spanned spanned, int i, float f) {
        this.mode = 0;
        this.textOrRange = spanned;
        this.colorOrSteps = i;
        this.sizeOrValue = f;
    }

    public TextOrProgressBarAction(float f, ClosedFloatingPointRange range, int i) {
        this.mode = 1;
        this.sizeOrValue = f;
        this.textOrRange = range;
        this.colorOrSteps = i;
    }

    @Override
    public Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                TextView textView = (TextView) obj;
                // Acts as the null check, so a null view throws before any setter runs.
                textView.getClass();
                Spanned spanned = (Spanned) this.textOrRange;
                textView.setText(spanned);
                textView.setTextColor(this.colorOrSteps);
                // The single-float `setTextSize` interprets the value in scaled-pixel (sp) units.
                textView.setTextSize(this.sizeOrValue);
                return Unit.INSTANCE;
            // The constructors set only 0 or 1, so this branch handles mode 1.
            default:
                SemanticsPropertyReceiver semanticsPropertyReceiver = (SemanticsPropertyReceiver) obj;
                // For example, a value of 1.5 with range 0..1 is reported as 1.0, and -0.2 as 0.0.
                ClosedFloatingPointRange range = (ClosedFloatingPointRange) this.textOrRange;
                // The value passes through RangesKt.coerceIn with the range before use. colorOrSteps
                // serves as the step count of ProgressBarRangeInfo.
                SemanticsPropertiesKt.setProgressBarRangeInfo(semanticsPropertyReceiver, new ProgressBarRangeInfo(((Number) RangesKt.coerceIn(Float.valueOf(this.sizeOrValue), range)).floatValue(), range, this.colorOrSteps));
                return Unit.INSTANCE;
        }
    }
}
