/*
 * Serves two composable content lambdas with one Function3 class, choosing between them by which
 * constructor ran. The constructor taking a Function1 and a Function0 sets index 0, and invoke
 * then forwards to the navigate submenu content inside a ColumnScope. The constructor taking a
 * DatePosition and a State sets index 1, and invoke forwards to the twilight diagram box content
 * with the given inner padding. The shared Object fields payload and extra hold different types
 * for each index, so invoke must cast them back according to the index.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.feature.twilight.presentation.components.TwilightDiagramFullscreenDialogKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.NavigateSubmenuKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class DiagramContentLambda implements Function3 {
    /**
     * Holds the Function0 dismiss callback for index 0, or the chart animation progress State for
     * index 1.
     */
    public final Object extra;
    public final int index;
    /**
     * Holds the Function1 for index 0, or the DatePosition for index 1.
     */
    public final Object payload;
    /**
     * Passed unchanged to whichever content function runs, as its long argument.
     */
    public final long timeMillis;
    public final boolean flag;

    /**
     * Index 0 constructor: flag, handler, dismiss callback and time, stored for the navigate
     * submenu content.
     */
    public DiagramContentLambda(boolean z, Function1 function1, Function0 function0, long j) {
        this.index = 0;
        this.flag = z;
        this.payload = function1;
        this.extra = function0;
        this.timeMillis = j;
    }

    /**
     * Index 1 constructor: time, date position, flag and animation-progress State, stored for the
     * twilight diagram.
     */
    public DiagramContentLambda(long timeMillis, DatePosition datePosition, boolean z, State state) {
        this.index = 1;
        this.timeMillis = timeMillis;
        this.payload = datePosition;
        this.flag = z;
        this.extra = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.index;
        Object obj4 = this.extra;
        Object obj5 = this.payload;
        // The casts below depend on the index matching how the fields were filled. Only the
        // constructors set both together, so the pairing holds. Any index other than 0 takes the
        // twilight path.
        switch (i) {
            case 0:
                Function1 function1 = (Function1) obj5;
                Function0 onDismiss = (Function0) obj4;
                ColumnScope to = (ColumnScope) obj;
                Composer composer = (Composer) obj2;
                // Compose's changed flags for this call; they are forwarded unchanged to the
                // content function.
                int intValue = ((Integer) obj3).intValue();
                return NavigateSubmenuKt.navigateSubmenuContent(this.flag, function1, onDismiss, this.timeMillis, to, composer, intValue);
            default:
                DatePosition datePosition = (DatePosition) obj5;
                State chartAnimationProgress = (State) obj4;
                PaddingValues innerPadding = (PaddingValues) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                // The time comes first here, while the submenu call takes the flag first. Each
                // argument order follows its own target function.
                return TwilightDiagramFullscreenDialogKt.diagramBoxContent(this.timeMillis, datePosition, this.flag, chartAnimationProgress, innerPadding, composer2, intValue2);
        }
    }
}
