/*
 * Holds the arguments of one of two composable calls and replays that call when invoked with a
 * Composer. The first constructor sets variant 0 and captures the arguments of EquipmentListItem;
 * the second sets variant 1 and captures those of ObjectEventsCard. Untyped fields are shared by
 * both variants and cast back in invoke, so each field's runtime type must match the cast its
 * variant applies.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.feature.equipment.presentation.components.EquipmentListItemKt;
import com.sollazo.feature.events.presentation.ObjectEventsUiState;
import com.sollazo.feature.events.presentation.components.ObjectEventsCardKt;

import java.util.Set;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableCardContent implements Function2 {
    /**
     * Set only by the constructors, to 0 or 1; invoke treats every non-zero value as the events
     * card.
     */
    public final int variant;
    public final int intArg;
    // Captured arguments; their types depend on the variant.
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final boolean boolArg;
    public final Function0 callback;
    public final Object fourthArg;
    public final Function fifthArg;
    public final Function sixthArg;
    public final Modifier modifier;
    /**
     * Holds the caller's changed bits. invoke ORs in bit 0 before each call, so a value of 4
     * reaches updateChangedFlags as 5.
     */
    public final int changedFlags;
    /**
     * Passed to the composable unchanged in both variants.
     */
    public final int defaultFlags;

    /**
     * The three String fields receive the text arguments. The four Function0 parameters fill
     * callback and the three later function slots, in the order EquipmentListItem takes them.
     */
    public ComposableCardContent(int intArg, String firstArg, String secondArg, String thirdArg, boolean boolArg, Function0 callback, Function0 fourthArg, Function0 fifthArg, Function0 sixthArg, Modifier modifier, int changedFlags, int defaultFlags) {
        this.variant = 0;
        this.intArg = intArg;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.boolArg = boolArg;
        this.callback = callback;
        this.fourthArg = fourthArg;
        this.fifthArg = fifthArg;
        this.sixthArg = sixthArg;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * The parameter order differs from the field order; each parameter is stored in the slot that
     * the variant-1 branch of invoke casts back to ObjectEventsUiState, Function1 or Set.
     */
    public ComposableCardContent(ObjectEventsUiState firstArg, Modifier modifier, int intArg, boolean boolArg, Function1 secondArg, Function0 callback, Set thirdArg, Set fourthArg, Function1 fifthArg, Function1 sixthArg, int changedFlags, int defaultFlags) {
        this.variant = 1;
        this.firstArg = firstArg;
        this.modifier = modifier;
        this.intArg = intArg;
        this.boolArg = boolArg;
        this.secondArg = secondArg;
        this.callback = callback;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
        this.fifthArg = fifthArg;
        this.sixthArg = sixthArg;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        // The changed argument passed to invoke is never read in either branch, and both branches
        // return Unit.INSTANCE.
        switch (this.variant) {
            case 0:
                // Variant 0 sets bit 0 of changedFlags, passes it through updateChangedFlags,
                // and ignores the changed argument.
                EquipmentListItemKt.EquipmentListItem(this.intArg, (String) this.firstArg, (String) this.secondArg, (String) this.thirdArg, this.boolArg, this.callback, (Function0) this.fourthArg, (Function0) this.fifthArg, (Function0) this.sixthArg, this.modifier, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
                return Unit.INSTANCE;
            default:
                // Each cast mirrors the parameter type that the second constructor stored in that
                // field.
                ObjectEventsUiState state = (ObjectEventsUiState) this.firstArg;
                Function1 onFirst = (Function1) this.secondArg;
                Set firstSet = (Set) this.thirdArg;
                Set secondSet = (Set) this.fourthArg;
                Function1 onSecond = (Function1) this.fifthArg;
                Function1 onThird = (Function1) this.sixthArg;
                // Variant 1 sets bit 0 of changedFlags and passes it through updateChangedFlags,
                // as Compose restart lambdas do. Variant 0 does the same.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ObjectEventsCardKt.ObjectEventsCard(state, this.modifier, this.intArg, this.boolArg, onFirst, this.callback, firstSet, secondSet, onSecond, onThird, (Composer) composer, updateChangedFlags, this.defaultFlags);
                return Unit.INSTANCE;
        }
    }
}
