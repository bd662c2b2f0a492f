/*
 * Holds a long, a String and a selector in a Function2 that, when called with a Composer and a
 * boxed Integer, renders one of four text composables and returns its result.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.sollazo.designsystem.component.TimeControlButtonsKt;
import com.sollazo.feature.premium.presentation.components.PricingCardKt;
import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.ObjectDetailScreenKt;
import com.sollazo.mobileobservatorypro.feature.twilight.presentation.components.TwilightDiagramFullscreenDialogKt;

import kotlin.jvm.functions.Function2;

public final class TextValueComposable implements Function2 {
    /**
     * Values 0 to 2 pick explicit calls, and any other value takes the default branch.
     */
    public final int selector;
    public final String value;
    /**
     * Passed to every callee as the first argument, ahead of value.
     */
    public final long text;

    public TextValueComposable(String str, long j, int i) {
            this.selector = i;
            this.value = str;
            this.text = j;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // obj2 is unboxed with intValue, so a null obj2 throws NullPointerException before any
        // callee runs.
        switch (this.selector) {
            case 0:
                return ObjectDetailScreenKt.renderNamedLabel(this.text, this.value, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return PricingCardKt.badgeTextContent(this.text, this.value, (Composer) obj, ((Integer) obj2).intValue());
            case 2:
                return TimeControlButtonsKt.TimeControlButtonLabel(this.text, this.value, (Composer) obj, ((Integer) obj2).intValue());
            // Used for selector 3 and for any out-of-range selector.
            default:
                return TwilightDiagramFullscreenDialogKt.titleText(this.text, this.value, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
