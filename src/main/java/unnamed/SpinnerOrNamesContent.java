/*
 * Re-runs one of two design-system composables with arguments captured at construction. The
 * SpinnerSize constructor sets caseIndex 0 and leads to a spinner; the String constructor sets
 * caseIndex 1 and leads to HTML text. Both share the same fields, with content holding the
 * type-specific value, and invoke ignores its second argument.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.designsystem.component.MOSpinnerKt;
import com.sollazo.designsystem.component.ObjectNamesCardKt;
import com.sollazo.designsystem.component.SpinnerSize;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SpinnerOrNamesContent implements Function2 {
    /**
     * Spinner start color or text color, depending on which constructor filled it.
     */
    public final long longValue;
    /**
     * Spinner diameter or text font size, depending on the constructor.
     */
    public final float floatValue;
    public final int changedFlags;
    public final Modifier modifier2;
    // SpinnerSize for the spinner, String for the names card
    public final Object content;
    public final int defaultsChangedFlags;
    public final int caseIndex;

    /**
     * The two constructors take their parameters in different orders but write to the same fields;
     * only caseIndex tells invoke how to cast content.
     */
    public SpinnerOrNamesContent(Modifier modifier, SpinnerSize spinnerSize, long startColor, float diameterPx, int changedFlags, int defaultsChangedFlags) {
        this.caseIndex = 0;
        this.modifier2 = modifier;
        this.content = spinnerSize;
        this.longValue = startColor;
        this.floatValue = diameterPx;
        this.changedFlags = changedFlags;
        this.defaultsChangedFlags = defaultsChangedFlags;
    }

    public SpinnerOrNamesContent(String htmlContent, long textColor, float fontSizeSp, Modifier modifier, int changedFlags, int defaultsChangedFlags) {
        this.caseIndex = 1;
        this.content = htmlContent;
        this.longValue = textColor;
        this.floatValue = fontSizeSp;
        this.modifier2 = modifier;
        this.changedFlags = changedFlags;
        this.defaultsChangedFlags = defaultsChangedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int i = this.caseIndex;
        Unit unit = Unit.INSTANCE;
        Object content = this.content;
        switch (i) {
            case 0: {
                SpinnerSize spinnerSize = (SpinnerSize) content;
                Composer composer = (Composer) composerArg;
                // Bit 1 is ORed into the flags here. The HtmlText path does the same, so the
                // two paths match.
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // The default flags are passed through unchanged; only the changed flags receive
                // the extra bit.
                MOSpinnerKt.MOSpinner_MBs18nI(this.modifier2, spinnerSize, this.longValue, this.floatValue, composer, flags, this.defaultsChangedFlags);
                return unit;
            }
            // Any caseIndex other than 0 lands here, so content must then be a String, or the cast
            // throws.
            default: {
                String htmlContent = (String) content;
                Composer composer = (Composer) composerArg;
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ObjectNamesCardKt.HtmlText(htmlContent, this.longValue, this.floatValue, this.modifier2, composer, flags, this.defaultsChangedFlags);
                return unit;
            }
        }
    }
}
