/*
 * Routes a three-argument call to one of thirty composable content functions chosen by the index
 * given at construction, adapting Kotlin's Function3 shape to each target. The first argument is
 * the receiver the content runs in, and its type depends on the case: RowScope, ColumnScope,
 * LazyItemScope, AnimatedVisibilityScope, or a SnackbarData value. The second and third arguments
 * are always cast to Composer and Integer and passed through unchanged. The index field is the
 * only state, so the chosen target stays fixed for the life of the instance.
 */
package unnamed;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.material3.SnackbarData;
import androidx.compose.runtime.Composer;

import com.sollazo.designsystem.component.ComposableSingletons$GenericDialogKt;
import com.sollazo.designsystem.component.ComposableSingletons$MOBottomSheetKt;
import com.sollazo.feature.location.presentation.ComposableSingletons$LocationMapPickerScreenKt;
import com.sollazo.feature.location.presentation.ComposableSingletons$LocationScreenKt;
import com.sollazo.mobileobservatorypro.feature.glossary.presentation.ComposableSingletons$GlossaryScreenKt;
import com.sollazo.mobileobservatorypro.feature.help.presentation.ComposableSingletons$HelpCenterScreenKt;
import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.components.ComposableSingletons$LocationPickerBottomSheetKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.ComposableSingletons$ImportSceneBottomSheetKt;
import com.sollazo.mobileobservatorypro.presentation.location.ComposableSingletons$LocationPickerScreenKt;

import kotlin.jvm.functions.Function3;

public final class ComposableFunction3Dispatcher implements Function3 {
    /**
     * Fixed target selector that is read on each invoke.
     */
    public final int index;

    /**
     * No bounds check is made here. A wrong index shows up only when invoke runs, either as a call
     * to MOBottomSheet secondColumnContent or as a ClassCastException if the first argument does
     * not match that case.
     */
    public ComposableFunction3Dispatcher(int i) {
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Casts happen inside each case, not before the switch, so only the chosen target's casts
        // run. Passing a RowScope to index 4, which expects a LazyItemScope, fails with
        // ClassCastException, while a null first argument passes the cast and reaches the target
        // as is.
        switch (this.index) {
            case 0:
                // Indices 0 to 3 alternate between row and column content of the same dialog file:
                // first row, first column, second row, second column. The supplied scope must
                // match that pattern.
                return ComposableSingletons$GenericDialogKt.firstRowContent((RowScope) obj, (Composer) obj2, (Integer) obj3);
            case 1:
                return ComposableSingletons$GenericDialogKt.firstColumnContent((ColumnScope) obj, (Composer) obj2, (Integer) obj3);
            case 2:
                return ComposableSingletons$GenericDialogKt.secondRowContent((RowScope) obj, (Composer) obj2, (Integer) obj3);
            case 3:
                return ComposableSingletons$GenericDialogKt.secondColumnContent((ColumnScope) obj, (Composer) obj2, (Integer) obj3);
            case 4:
                return ComposableSingletons$GlossaryScreenKt.secondItemContent((LazyItemScope) obj, (Composer) obj2, (Integer) obj3);
            case 5:
                return ComposableSingletons$GlossaryScreenKt.firstItemContent((LazyItemScope) obj, (Composer) obj2, (Integer) obj3);
            case 6:
                return ComposableSingletons$HelpCenterScreenKt.thirdItemContent((LazyItemScope) obj, (Composer) obj2, (Integer) obj3);
            case 7:
                return ComposableSingletons$HelpCenterScreenKt.secondItemContent((LazyItemScope) obj, (Composer) obj2, (Integer) obj3);
            case 8:
                return ComposableSingletons$HelpCenterScreenKt.firstItemContent((LazyItemScope) obj, (Composer) obj2, (Integer) obj3);
            case 9:
                return ComposableSingletons$HelpCenterScreenKt.rowContent((RowScope) obj, (Composer) obj2, (Integer) obj3);
            case 10:
                return ComposableSingletons$ImportSceneBottomSheetKt.firstRowContent((RowScope) obj, (Composer) obj2, (Integer) obj3);
            case 11:
                return ComposableSingletons$ImportSceneBottomSheetKt.secondRowContent((RowScope) obj, (Composer) obj2, (Integer) obj3);
            case 12:
                // Index 12 is the only case that takes an AnimatedVisibilityScope, so the caller
                // must supply that type here rather than a row or column scope.
                return ComposableSingletons$LocationMapPickerScreenKt.animatedContent((AnimatedVisibilityScope) obj, (Composer) obj2, (Integer) obj3);
            case 13:
                return ComposableSingletons$LocationMapPickerScreenKt.secondRowContent((RowScope) obj, (Composer) obj2, (Integer) obj3);
            case 14:
                return ComposableSingletons$LocationMapPickerScreenKt.firstRowContent((RowScope) obj, (Composer) obj2, (Integer) obj3);
            case 15:
                // Indices 15 to 20 all target the same bottom sheet file in shuffled order: 15 is
                // first, 16 third, 17 sixth, 18 second, 19 fifth and 20 fourth.
                return ComposableSingletons$LocationPickerBottomSheetKt.firstItemContent((LazyItemScope) obj, (Composer) obj2, (Integer) obj3);
            case 16:
                return ComposableSingletons$LocationPickerBottomSheetKt.thirdItemContent((LazyItemScope) obj, (Composer) obj2, (Integer) obj3);
            case 17:
                return ComposableSingletons$LocationPickerBottomSheetKt.sixthItemContent((LazyItemScope) obj, (Composer) obj2, (Integer) obj3);
            case 18:
                return ComposableSingletons$LocationPickerBottomSheetKt.secondItemContent((LazyItemScope) obj, (Composer) obj2, (Integer) obj3);
            case 19:
                return ComposableSingletons$LocationPickerBottomSheetKt.fifthItemContent((LazyItemScope) obj, (Composer) obj2, (Integer) obj3);
            case 20:
                return ComposableSingletons$LocationPickerBottomSheetKt.fourthItemContent((LazyItemScope) obj, (Composer) obj2, (Integer) obj3);
            case 21:
                return ComposableSingletons$LocationPickerScreenKt.firstRowContent((RowScope) obj, (Composer) obj2, (Integer) obj3);
            case 22:
                return ComposableSingletons$LocationPickerScreenKt.secondRowContent((RowScope) obj, (Composer) obj2, (Integer) obj3);
            case 23:
                return ComposableSingletons$LocationPickerScreenKt.thirdRowContent((RowScope) obj, (Composer) obj2, (Integer) obj3);
            case 24:
                return ComposableSingletons$LocationScreenKt.secondRowContent((RowScope) obj, (Composer) obj2, (Integer) obj3);
            case 25:
                return ComposableSingletons$LocationScreenKt.firstRowContent((RowScope) obj, (Composer) obj2, (Integer) obj3);
            case 26:
                return ComposableSingletons$LocationScreenKt.thirdRowContent((RowScope) obj, (Composer) obj2, (Integer) obj3);
            case 27:
                // Index 27 is the only case whose first argument is a data value, SnackbarData,
                // rather than a layout scope.
                return ComposableSingletons$LocationScreenKt.snackbarContent((SnackbarData) obj, (Composer) obj2, (Integer) obj3);
            case 28:
                return ComposableSingletons$MOBottomSheetKt.firstColumnContent((ColumnScope) obj, (Composer) obj2, (Integer) obj3);
            // Every index other than 0 to 28, negatives included, lands here and has its first
            // argument cast to ColumnScope.
            default:
                return ComposableSingletons$MOBottomSheetKt.secondColumnContent((ColumnScope) obj, (Composer) obj2, (Integer) obj3);
        }
    }
}
