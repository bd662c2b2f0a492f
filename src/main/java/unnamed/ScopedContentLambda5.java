/*
 * Adapts two callbacks into one of four composable content lambdas. The id chosen at construction
 * picks the screen function, and invoke casts its first argument to the scope type that function
 * needs. It passes the composer and the unboxed int through unchanged, together with both stored
 * callbacks, and returns whatever that function returns.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.FlowRowScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import com.sollazo.designsystem.component.ZoomableImageDialogKt;
import com.sollazo.feature.premium.presentation.PremiumScreenKt;
import com.sollazo.mobileobservatorypro.feature.appfeedback.presentation.AppFeedbackScreenKt;
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingListDetailScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class ScopedContentLambda5 implements Function3 {
    /**
     * Ids 0, 1 and 2 select the feedback column, the observing-list flow row and the premium list
     * item; any other value selects the zoomable image row.
     */
    public final int classId;
    /**
     * Both callbacks are passed in the same order, onPrimary then onSecondary, to whichever
     * content function the id selects.
     */
    public final Function0 onPrimary;
    public final Function0 onSecondary;

    /**
     * Arguments come as the two callbacks first and the id last.
     */
    public ScopedContentLambda5(Function0 function0, Function0 function02, int i) {
        this.classId = i;
        this.onPrimary = function0;
        this.onSecondary = function02;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The first argument's cast must match the id, so a ColumnScope given to id 1, for
        // example, throws ClassCastException.
        switch (this.classId) {
            case 0: {
                ColumnScope scope = (ColumnScope) obj;
                Composer composer = (Composer) obj2;
                // The third argument is unboxed from an Integer, so a null there throws
                // NullPointerException before any content runs.
                int iIntValue = ((Integer) obj3).intValue();
                return AppFeedbackScreenKt.feedbackColumnContent(this.onPrimary, this.onSecondary, scope, composer, iIntValue);
            }
            case 1: {
                FlowRowScope scope = (FlowRowScope) obj;
                Composer composer = (Composer) obj2;
                int iIntValue = ((Integer) obj3).intValue();
                return ObservingListDetailScreenKt.detailFlowRowContent(this.onPrimary, this.onSecondary, scope, composer, iIntValue);
            }
            case 2: {
                LazyItemScope scope = (LazyItemScope) obj;
                Composer composer = (Composer) obj2;
                int iIntValue = ((Integer) obj3).intValue();
                return PremiumScreenKt.premiumItemContent(this.onPrimary, this.onSecondary, scope, composer, iIntValue);
            }
            // Negative ids and ids above 2 also land here, so the first argument must then be a
            // RowScope.
            default: {
                RowScope scope = (RowScope) obj;
                Composer composer = (Composer) obj2;
                int iIntValue = ((Integer) obj3).intValue();
                return ZoomableImageDialogKt.zoomableImageRowContent(this.onPrimary, this.onSecondary, scope, composer, iIntValue);
            }
        }
    }
}
