/*
 * Runs one of two calls that take a color, a TextStyle and a content lambda, using the stored
 * values and the Composer handed to invoke. variant comes straight from the last constructor
 * argument. A value of 0 selects ProvideContentColorTextStyle, and any other value selects
 * TextFieldImplKt.a.
 */
package unnamed;

import androidx.compose.material3.internal.ProvideContentColorTextStyleKt;
import androidx.compose.material3.internal.TextFieldImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentStyleLambda implements Function2 {
    public final int variant;
    public final TextStyle textStyle;
    public final Function2 content;
    public final int changed;
    public final long color;

    public ContentStyleLambda(long j, TextStyle textStyle, Function2 function2, int i, int i2) {
        this.variant = i2;
        this.color = j;
        this.textStyle = textStyle;
        this.content = function2;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int i = this.variant;
        TextStyle textStyle = this.textStyle;
        switch (i) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Variant 0 sets bit 0 before updateChangedFlags.
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ProvideContentColorTextStyleKt.ProvideContentColorTextStyle_3J_VO9M(this.color, textStyle, this.content, composer, flags);
                return Unit.INSTANCE;
            // Every variant other than 0 lands here, including negative values, and the stored
            // mask is handled the same way as in case 0.
            default:
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                TextFieldImplKt.a(this.color, textStyle, this.content, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
