/*
 * Holds all arguments of one MenuGrid call and replays that call when the Compose runtime restarts
 * its scope. When invoke receives the current Composer and an Integer, it null-checks the Integer,
 * normalizes the two stored changed words, passes everything to MenuGrid in constructor order, and
 * returns Unit.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.feature.menu.presentation.components.MenuGridKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MenuGridLambda implements Function2 {
    public final Modifier modifier;
    public final List items;
    public final boolean firstFlag;
    public final int count;
    public final Bitmap bitmap;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    public final Function1 firstCallback;
    public final Function2 firstContent;
    public final List secondItems;
    public final Function1 secondCallback;
    public final Function1 thirdCallback;
    public final Function2 secondContent;
    public final Function0 firstAction;
    public final Function1 fourthCallback;
    public final Function1 fifthCallback;
    public final Function0 secondAction;
    public final LazyGridState gridState;
    /**
     * These fields hold the changed-flag words and defaults mask recorded from the call site. A
     * call this wide spreads its per-parameter state over two changed ints, and defaults goes
     * through untouched.
     */
    public final int changed;
    public final int secondChanged;
    public final int defaults;

    public MenuGridLambda(Modifier modifier, List items, boolean firstFlag, int count, Bitmap bitmap, boolean secondFlag, boolean thirdFlag, Function1 firstCallback, Function2 firstContent, List secondItems, Function1 secondCallback, Function1 thirdCallback, Function2 secondContent, Function0 firstAction, Function1 fourthCallback, Function1 fifthCallback, Function0 secondAction, LazyGridState gridState, int changed, int secondChanged, int defaults) {
        this.modifier = modifier;
        this.items = items;
        this.firstFlag = firstFlag;
        this.count = count;
        this.bitmap = bitmap;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.firstCallback = firstCallback;
        this.firstContent = firstContent;
        this.secondItems = secondItems;
        this.secondCallback = secondCallback;
        this.thirdCallback = thirdCallback;
        this.secondContent = secondContent;
        this.firstAction = firstAction;
        this.fourthCallback = fourthCallback;
        this.fifthCallback = fifthCallback;
        this.secondAction = secondAction;
        this.gridState = gridState;
        this.changed = changed;
        this.secondChanged = secondChanged;
        this.defaults = defaults;
    }

    /**
     * The Integer argument is only checked for null through getClass, so a null throws
     * NullPointerException before MenuGrid runs.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // Bit 0 is set on the first word only, as the force-recompose marker; for example, a
        // stored changed of 0 becomes 1 before updateChangedFlags normalizes it.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int secondChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.secondChanged);
        // Argument order must match MenuGrid's parameter list exactly. Many neighbouring
        // parameters share a type, such as the five Function1 callbacks and the two Lists, so a
        // swap would still compile.
        MenuGridKt.MenuGrid(this.modifier, this.items, this.firstFlag, this.count, this.bitmap, this.secondFlag, this.thirdFlag, this.firstCallback, this.firstContent, this.secondItems, this.secondCallback, this.thirdCallback, this.secondContent, this.firstAction, this.fourthCallback, this.fifthCallback, this.secondAction, this.gridState, composer, changedFlags, secondChangedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
