/*
 * Adapts one of four composable bodies, each taking a String and a boolean, to Function2. The
 * Composer and the unboxed Integer are passed through, and the target's return value is returned
 * unchanged.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.sollazo.designsystem.component.DoubleStarCardKt;
import com.sollazo.feature.events.presentation.components.EventDetailScreenKt;
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingListDetailScreenKt;
import com.sollazo.mobileobservatorypro.feature.search.presentation.components.SkyAreaSearchFormKt;

import kotlin.jvm.functions.Function2;

public final class StringBooleanComposable implements Function2 {
    public final boolean $completed;
    public final String $timeZone;
    public final int variant;

    /**
     * The two constructors differ only in argument order and fill the same fields, so callers may
     * pass either order.
     */
    public StringBooleanComposable(boolean z, String str, int i) {
        this.variant = i;
        this.$completed = z;
        this.$timeZone = str;
    }

    public StringBooleanComposable(String str, boolean z, int i) {
        this.variant = i;
        this.$timeZone = str;
        this.$completed = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Variant 3 or any other value reaches the default branch and selects
        // SkyAreaSearchFormKt.g.
        switch (this.variant) {
            case 0:
                // Every target gets the String first and the boolean second, whichever constructor
                // built this object.
                return DoubleStarCardKt.b(this.$timeZone, this.$completed, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return EventDetailScreenKt.g(this.$timeZone, this.$completed, (Composer) obj, ((Integer) obj2).intValue());
            case 2:
                return ObservingListDetailScreenKt.o(this.$timeZone, this.$completed, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return SkyAreaSearchFormKt.g(this.$timeZone, this.$completed, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
