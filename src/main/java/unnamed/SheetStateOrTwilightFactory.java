/*
 * Builds one of two objects from a single argument. Variant 0 turns a SheetValue into a new
 * SheetState using captured flags and functions. Variant 1 turns a Context into a configured
 * TwilightDiagramView, stores it in a MutableState and returns it. Each constructor fixes its own
 * variant, so the casts in invoke match the stored references.
 */
package unnamed;

import android.content.Context;

import androidx.compose.material3.SheetState;
import androidx.compose.material3.SheetValue;
import androidx.compose.runtime.MutableState;

import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.draw.TwilightDiagramCalculator;
import com.sollazo.mobileobservatorypro.draw.TwilightDiagramView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SheetStateOrTwilightFactory implements Function1 {
    public final int variant;
    public final Object firstRef;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final Object secondRef;
    public final Object thirdRef;

    /**
     * Twilight constructor: firstFlag sets touch handling, and secondFlag sets both the view tag
     * and midnight centering. The first MutableState receives the view, and the second goes to the
     * data-ready handler.
     */
    public SheetStateOrTwilightFactory(MutableState mutableState, boolean z, boolean z2, DatePosition datePosition, MutableState mutableState2) {
        this.variant = 1;
        this.firstRef = mutableState;
        this.firstFlag = z;
        this.secondFlag = z2;
        this.secondRef = datePosition;
        this.thirdRef = mutableState2;
    }

    /**
     * Sheet constructor: the two Function0 values and the Function1 are passed to SheetState in
     * the order stored, with the two flags at either end of the call.
     */
    public SheetStateOrTwilightFactory(boolean z, Function0 function0, Function0 function02, Function1 function1, boolean z2) {
        this.variant = 0;
        this.firstFlag = z;
        this.firstRef = function0;
        this.secondRef = function02;
        this.thirdRef = function1;
        this.secondFlag = z2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                Function0 function0 = (Function0) this.firstRef;
                Function0 function02 = (Function0) this.secondRef;
                Function1 function1 = (Function1) this.thirdRef;
                // The argument is the only input that changes per call; every other value is
                // shared by all states this instance creates.
                return new SheetState(this.firstFlag, function0, function02, (SheetValue) obj, function1, this.secondFlag);
            default:
                MutableState viewState = (MutableState) this.firstRef;
                DatePosition datePosition = (DatePosition) this.secondRef;
                MutableState dataState = (MutableState) this.thirdRef;
                Context context = (Context) obj;
                // Throws NullPointerException on a null Context before any view is built.
                context.getClass();
                final TwilightDiagramView twilightDiagramView = new TwilightDiagramView(context, null);
                // The view is stored in viewState before it is configured, and it is the same
                // instance the method returns.
                viewState.setValue(twilightDiagramView);
                twilightDiagramView.setThreaded(true);
                twilightDiagramView.setEnableTouch(this.firstFlag);
                twilightDiagramView.setOnDiagramDataReadyListener(new DiagramDataReadyHandler(dataState, 1));
                // The calculator is built from the same Context, with the asset name passed as a
                // literal.
                twilightDiagramView.setTwilightDiagramCalculator(new TwilightDiagramCalculator(context, "twilight.dat"));
                boolean z = this.secondFlag;
                twilightDiagramView.setTag(Boolean.valueOf(z));
                twilightDiagramView.setCenterOnMidnight(z);
                // Runs last, after the listener and calculator are set, and passes the captured
                // datePosition with the view's own jdPosition.
                twilightDiagramView.onDatePositionChanged(datePosition, twilightDiagramView.jdPosition, false);
                return twilightDiagramView;
        }
    }
}
