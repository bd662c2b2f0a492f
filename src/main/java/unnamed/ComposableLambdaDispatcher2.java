/*
 * Packs the arguments of one of five composable calls into a two-argument function that Compose
 * calls back with a Composer and an int. caseIndex is fixed at construction and picks the call.
 * Each constructor fills the same four fields in its own parameter order. invoke casts firstArg
 * and secondArg back to the types that case's target takes, so the objects stored must match the
 * index chosen. The long value is passed through unchanged in every case.
 */
package unnamed;

import androidx.compose.material3.SnackbarData;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.sollazo.designsystem.component.MOSnackbarKt;
import com.sollazo.designsystem.component.variablestar.VariableStarData;
import com.sollazo.feature.events.presentation.components.EventDetailScreenKt;
import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.ObjectDetailScreenKt;
import com.sollazo.mobileobservatorypro.feature.skyviewscenes.presentation.components.SceneDetailsBottomSheetKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableLambdaDispatcher2 implements Function2 {
    public final int caseIndex;
    public final long longArg;
    public final Object firstArg;
    public final Object secondArg;

    /**
     * Always yields case 1, so the snackbar data sits in secondArg and the string in firstArg,
     * matching the order case 1 reads them.
     */
    public ComposableLambdaDispatcher2(long j, SnackbarData snackbarData, String str) {
        this.caseIndex = 1;
        this.secondArg = snackbarData;
        this.longArg = j;
        this.firstArg = str;
    }

    /**
     * General form for any index: the long parameter, despite its name, lands in longArg, and the
     * object named state goes to secondArg.
     */
    public ComposableLambdaDispatcher2(int i, long secondArg, Object firstArg, Object state) {
        this.caseIndex = i;
        this.firstArg = firstArg;
        this.longArg = secondArg;
        this.secondArg = state;
    }

    /**
     * Fills the same fields with the index last; secondArg is typed State here, which fits cases 2
     * and 3.
     */
    public ComposableLambdaDispatcher2(Object firstArg, State state, long j, int i) {
        this.caseIndex = i;
        this.firstArg = firstArg;
        this.secondArg = state;
        this.longArg = j;
    }

    @Override
    public final Object invoke(Object firstParam, Object secondParam) {
        // Every case casts firstParam to Composer and unboxes secondParam, so a null second
        // argument throws NullPointerException and a wrong type throws ClassCastException before
        // any target is called.
        int caseIndex = this.caseIndex;
        Object secondArg = this.secondArg;
        Object firstArg = this.firstArg;
        switch (caseIndex) {
            case 0:
                Composer composer = (Composer) firstParam;
                int intValue = ((Integer) secondParam).intValue();
                return EventDetailScreenKt.solarEclipsePathFullscreenDialog((String) firstArg, this.longArg, (String) secondArg, composer, intValue);
                
            case 1:
                Composer composer2 = (Composer) firstParam;
                int intValue2 = ((Integer) secondParam).intValue();
                return MOSnackbarKt.renderActionButton((SnackbarData) secondArg, this.longArg, (String) firstArg, composer2, intValue2);
                
            case 2:
                Composer composer3 = (Composer) firstParam;
                int intValue3 = ((Integer) secondParam).intValue();
                return ObjectDetailScreenKt.stateTextContent((String) firstArg, (State) secondArg, this.longArg, composer3, intValue3);
                
            case 3:
                Composer composer4 = (Composer) firstParam;
                int intValue4 = ((Integer) secondParam).intValue();
                return ObjectDetailScreenKt.variableStarSection((VariableStarData) firstArg, (State) secondArg, this.longArg, composer4, intValue4);
                
            // Any index other than 0 to 3 ends here, so for such an index firstArg must be a
            // Function0 and secondArg a MutableState.
            default:
                Composer composer5 = (Composer) firstParam;
                int intValue5 = ((Integer) secondParam).intValue();
                return SceneDetailsBottomSheetKt.headerActions((Function0) firstArg, this.longArg, (MutableState) secondArg, composer5, intValue5);
                
        }
    }
}
