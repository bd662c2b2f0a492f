/*
 * Holds one int and runs one of three scoped content composables with it, as a Function3 of a
 * receiver scope, a Composer and a change mask. classId 0 casts the receiver to TabIndicatorScope
 * for the calculator tab row. Any other value casts it to ColumnScope: 1 gives the dialog item
 * content and every other value the twilight skeleton card. The caller's mask is unboxed and
 * passed straight through, and whatever the target returns is returned unchanged.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.material3.TabIndicatorScope;
import androidx.compose.runtime.Composer;

import com.sollazo.designsystem.component.ComposableSingletons$GenericDialogKt;
import com.sollazo.feature.equipment.presentation.AstroCalculatorsScreenKt;
import com.sollazo.mobileobservatorypro.feature.twilight.presentation.TwilightScreenKt;

import kotlin.jvm.functions.Function3;

public final class ScopedContentLambda7 implements Function3 {
    public final int classId;
    /**
     * Passed as the first argument to every target. Its meaning is set by that target.
     */
    public final int value;

    public ScopedContentLambda7(int value, int classId) {
        this.classId = classId;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object receiver, Object composerObject, Object changedObject) {
        switch (this.classId) {
            case 0:
                TabIndicatorScope tabIndicatorScope = (TabIndicatorScope) receiver;
                Composer tabComposer = (Composer) composerObject;
                // Unboxing throws NullPointerException on null and ClassCastException on anything
                // that is not an Integer.
                int tabChanged = ((Integer) changedObject).intValue();
                return AstroCalculatorsScreenKt.calculatorTabRowContent(this.value, tabIndicatorScope, tabComposer, tabChanged);
            case 1:
                ColumnScope dialogScope = (ColumnScope) receiver;
                Composer dialogComposer = (Composer) composerObject;
                int dialogChanged = ((Integer) changedObject).intValue();
                return ComposableSingletons$GenericDialogKt.dialogContentItemContent(this.value, dialogScope, dialogComposer, dialogChanged);
            default:
                ColumnScope twilightScope = (ColumnScope) receiver;
                Composer twilightComposer = (Composer) composerObject;
                int twilightChanged = ((Integer) changedObject).intValue();
                return TwilightScreenKt.skeletonTableCardContent(this.value, twilightScope, twilightComposer, twilightChanged);
        }
    }
}
