/*
 * One Function2 class serves three unrelated composable calls, and the branch code fixed by each
 * constructor picks between them. Code 0 repeats DoubleStarCardControls, code 1 repeats
 * EventObservabilitySection, and any other value repeats SwipeToDismissBox. The four Object slots
 * primary, secondary, tertiary and extra hold different types in each branch, so invoke casts them
 * back by branch, and a mismatched value would throw ClassCastException. The three boolean and two
 * int fields are shared by all branches but sit in different positions in each target's argument
 * list.
 */
package unnamed;

import androidx.compose.material3.SwipeToDismissBoxKt;
import androidx.compose.material3.SwipeToDismissBoxState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.designsystem.component.DoubleStarCardKt;
import com.sollazo.feature.events.presentation.EventObservability;
import com.sollazo.feature.events.presentation.components.EventDetailScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class MultiContentLambda implements Function2 {
    /**
     * Set by the chosen constructor to 0, 1 or 2. invoke treats every value other than 0 and 1 as
     * the default branch.
     */
    public final int branch;
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public final boolean enabled;
    public final boolean selected;
    public final boolean visible;
    public final Object extra;
    public final int changedA;
    public final int changedB;

    /**
     * Branch 2: the swipe state goes in primary, the two content lambdas in secondary and extra,
     * and the modifier in tertiary.
     */
    public MultiContentLambda(SwipeToDismissBoxState state, Function3 backgroundContent, Modifier modifier, boolean enabled, boolean selected, boolean visible, Function3 content, int changedA, int changedB) {
        this.branch = 2;
        this.primary = state;
        this.secondary = backgroundContent;
        this.tertiary = modifier;
        this.enabled = enabled;
        this.selected = selected;
        this.visible = visible;
        this.extra = content;
        this.changedA = changedA;
        this.changedB = changedB;
    }

    /**
     * Branch 1: secondary holds a boxed Integer, extra holds text and tertiary holds secondText.
     * Here changedA is an ordinary argument of the section, and changedB is the recompose mask.
     */
    public MultiContentLambda(boolean enabled, EventObservability observability, boolean selected, boolean visible, int changedA, Integer number, String text, String secondText, int changedB) {
        this.branch = 1;
        this.enabled = enabled;
        this.primary = observability;
        this.selected = selected;
        this.visible = visible;
        this.changedA = changedA;
        this.secondary = number;
        this.extra = text;
        this.tertiary = secondText;
        this.changedB = changedB;
    }

    /**
     * Branch 0: the three callbacks go in primary, secondary and extra, and the modifier goes in
     * tertiary.
     */
    public MultiContentLambda(boolean enabled, Function1 onFirstChange, boolean selected, Function1 onSecondChange, Modifier modifier, boolean visible, Function1 onThirdChange, int changedA, int changedB) {
        this.branch = 0;
        this.enabled = enabled;
        this.primary = onFirstChange;
        this.selected = selected;
        this.secondary = onSecondChange;
        this.tertiary = modifier;
        this.visible = visible;
        this.extra = onThirdChange;
        this.changedA = changedA;
        this.changedB = changedB;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int branch = this.branch;
        Unit unit = Unit.INSTANCE;
        Object extra = this.extra;
        Object tertiary = this.tertiary;
        Object secondary = this.secondary;
        Object primary = this.primary;
        // The fields are read into locals before the switch so that each case can cast the same
        // slots to its own types.
        switch (branch) {
            case 0: {
                Function1 onFirstChange = (Function1) primary;
                Function1 onSecondChange = (Function1) secondary;
                Modifier modifier = (Modifier) tertiary;
                Function1 onThirdChange = (Function1) extra;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                DoubleStarCardKt.DoubleStarCardControls(this.enabled, onFirstChange, this.selected, onSecondChange, modifier, this.visible, onThirdChange, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedA | 1), this.changedB);
                return unit;
            }
            case 1: {
                EventObservability observability = (EventObservability) primary;
                Integer number = (Integer) secondary;
                String text = (String) extra;
                String secondText = (String) tertiary;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Unlike branches 0 and 2, this branch rewrites changedB. It passes changedA after
                // visible as a plain value.
                EventDetailScreenKt.EventObservabilitySection(this.enabled, observability, this.selected, this.visible, this.changedA, number, text, secondText, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedB | 1));
                return unit;
            }
            default: {
                SwipeToDismissBoxState state = (SwipeToDismissBoxState) primary;
                Function3 backgroundContent = (Function3) secondary;
                Modifier modifier = (Modifier) tertiary;
                Function3 content = (Function3) extra;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Like the other branches, this one sets the low bit of changedA and passes it
                // through updateChangedFlags.
                SwipeToDismissBoxKt.SwipeToDismissBox(state, backgroundContent, modifier, this.enabled, this.selected, this.visible, content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedA | 1), this.changedB);
                return unit;
            }
        }
    }
}
