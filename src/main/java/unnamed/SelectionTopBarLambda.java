/*
 * Stores the arguments of MOSelectionModeTopBar so the top bar can be recomposed from a Function2
 * taking a Composer and an Integer. Invoke passes the counts, the four actions, the modifier, the
 * enabled flag and the content in stored order. It then adds the Composer, the change mask with
 * its lowest bit set and passed through RecomposeScopeImplKt.a, and the defaults mask as stored.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.designsystem.component.selection.MOSelectionModeTopBarKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SelectionTopBarLambda implements Function2 {
    /**
     * selectedCount and totalCount are both ints, so a swap compiles; only position tells them
     * apart.
     */
    public final int selectedCount;
    public final int totalCount;
    /**
     * All four actions are Function0, so the compiler cannot catch a swap between them. Their
     * order must match the top bar's parameter order.
     */
    public final Function0 onFirstAction;
    public final Function0 onSecondAction;
    public final Function0 onThirdAction;
    public final Function0 onFourthAction;
    public final Modifier modifier;
    public final boolean enabled;
    public final Function3 content;
    public final int changed;
    public final int defaults;

    public SelectionTopBarLambda(int selectedCount, int totalCount, Function0 onFirstAction, Function0 onSecondAction, Function0 onThirdAction, Function0 onFourthAction, Modifier modifier, boolean enabled, Function3 content, int changed, int defaults) {
        this.selectedCount = selectedCount;
        this.totalCount = totalCount;
        this.onFirstAction = onFirstAction;
        this.onSecondAction = onSecondAction;
        this.onThirdAction = onThirdAction;
        this.onFourthAction = onFourthAction;
        this.modifier = modifier;
        this.enabled = enabled;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int intValue = ((Integer) p2).intValue();
        MOSelectionModeTopBarKt.MOSelectionModeTopBar(this.selectedCount, this.totalCount, this.onFirstAction, this.onSecondAction, this.onThirdAction, this.onFourthAction, this.modifier, this.enabled, this.content, composer, RecomposeScopeImplKt.a(this.changed | 1), this.defaults);
        return Unit.a;
    }
}
