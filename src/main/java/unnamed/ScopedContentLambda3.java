/*
 * Wraps a caller-supplied content lambda so it can be passed where a scoped three-argument
 * composable is expected. invoke forwards that content, together with the scope, the Composer and
 * the change value, to one of three functions chosen by index, and returns that function's result.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;

import com.sollazo.designsystem.component.MOCoordinateEntryBottomSheetKt;
import com.sollazo.designsystem.component.MOScaffoldKt;
import com.sollazo.mobileobservatorypro.feature.search.presentation.components.SkyAreaSearchFormKt;

import kotlin.jvm.functions.Function3;

public final class ScopedContentLambda3 implements Function3 {
    public final /* synthetic */ int index;
    /**
     * The inner content lambda. It is handed to the target as the first argument, ahead of the
     * scope.
     */
    public final Function3 content;

    public ScopedContentLambda3(Function3 function3, int i) {
        this.index = i;
        this.content = function3;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Index 0 needs a ColumnScope, index 1 a RowScope, and every other index takes the
        // ColumnScope path; a scope of the wrong type throws ClassCastException.
        switch (this.index) {
            case 0:
                ColumnScope BottomSheetBackground = (ColumnScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                return MOCoordinateEntryBottomSheetKt.p(this.content, BottomSheetBackground, composer, intValue);
            case 1:
                RowScope RowScope = (RowScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                return MOScaffoldKt.e(this.content, RowScope, composer2, intValue2);
            // Any index other than 0 or 1 reaches this branch.
            default:
                ColumnScope FormFields = (ColumnScope) obj;
                Composer composer3 = (Composer) obj2;
                int intValue3 = ((Integer) obj3).intValue();
                return SkyAreaSearchFormKt.m(this.content, FormFields, composer3, intValue3);
        }
    }
}
