/*
 * Defers a call to one of two composables until Compose invokes it with a Composer and an int.
 * Kind 0 replays LocationListItem with a UserLocation, and kind 1 replays ObjectListScreen with an
 * ObjectListType and its view model. Each constructor files its arguments into shared, loosely
 * typed slots, and invoke casts the same slots back in the parameter order of the chosen
 * composable. A constructor and its branch in invoke must therefore be changed together. The
 * stored changed-flag words are normalised through RecomposeScopeImplKt.updateChangedFlags on each
 * call, while the default mask is passed on unchanged.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.feature.location.domain.model.UserLocation;
import com.sollazo.feature.location.presentation.components.LocationListItemKt;
import com.sollazo.mobileobservatorypro.feature.objectlist.domain.model.ObjectListType;
import com.sollazo.mobileobservatorypro.feature.objectlist.presentation.ObjectListScreenKt;
import com.sollazo.mobileobservatorypro.feature.objectlist.presentation.ObjectListViewModel;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposableItemLauncher implements Function2 {
    /**
     * Only the UserLocation constructor sets 0 and only the ObjectListType one sets 1; invoke
     * sends any value other than 0 to ObjectListScreen.
     */
    public final int kind;
    /**
     * Holds a Function1 for kind 0 and a Function0 for kind 1, so the cast in invoke depends on
     * kind; the other action slots work the same way.
     */
    public final Function action1;
    public final Function1 callback;
    public final int changedFlags;
    public final int changedFlags2;
    public final int defaultMask;
    public final boolean enabled;
    public final Function action2;
    public final Function action3;
    public final Function action4;
    public final Function action5;
    public final Function action6;
    public final Function action7;
    public final boolean flagA;
    public final boolean flagB;
    public final boolean flagC;
    /**
     * Holds a UserLocation for kind 0 and an ObjectListType for kind 1; extra likewise holds the
     * Modifier or the ObjectListViewModel.
     */
    public final Object subject;
    public final Object extra;

    /**
     * Builds the ObjectListScreen form: the final Function1 goes to callback and the view model to
     * extra, matching the argument positions used by the default branch of invoke.
     */
    public ComposableItemLauncher(
        ObjectListType objectListType,
        Function0 function0,
        boolean z,
        boolean z2,
        boolean z3,
        Function0 function02,
        Function2 function2,
        Function2 function22,
        Function3 function3,
        Function2 function23,
        Function2 function24,
        boolean z4,
        Function1 function1,
        ObjectListViewModel objectListViewModel,
        int i,
        int i2,
        int i3
    ) {
        this.kind = 1;
        this.subject = objectListType;
        this.action1 = function0;
        this.enabled = z;
        this.flagA = z2;
        this.flagB = z3;
        this.action2 = function02;
        this.action3 = function2;
        this.action4 = function22;
        this.action5 = function3;
        this.action6 = function23;
        this.action7 = function24;
        this.flagC = z4;
        this.callback = function1;
        this.extra = objectListViewModel;
        this.changedFlags = i;
        this.changedFlags2 = i2;
        this.defaultMask = i3;
    }

    /**
     * Builds the LocationListItem form: here the second argument, not the last Function1, is
     * stored in callback, and the Modifier goes to extra.
     */
    public ComposableItemLauncher(
        UserLocation userLocation,
        Function1 function1,
        Modifier modifier,
        boolean z,
        Function1 function12,
        Function1 function13,
        Function1 function14,
        Function1 function15,
        boolean z2,
        boolean z3,
        boolean z4,
        Function1 function16,
        Function1 function17,
        Function1 function18,
        int i,
        int i2,
        int i3
    ) {
        this.kind = 0;
        this.subject = userLocation;
        this.callback = function1;
        this.extra = modifier;
        this.enabled = z;
        this.action1 = function12;
        this.action2 = function13;
        this.action3 = function14;
        this.action4 = function15;
        this.flagA = z2;
        this.flagB = z3;
        this.flagC = z4;
        this.action5 = function16;
        this.action6 = function17;
        this.action7 = function18;
        this.changedFlags = i;
        this.changedFlags2 = i2;
        this.defaultMask = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changedValue) {
        final Unit unit = Unit.INSTANCE;
        // The second argument must be an Integer; any other type fails this cast with
        // ClassCastException before either composable runs.
        int intValue = ((Integer) changedValue).intValue();
        final int i = this.changedFlags;
        // Bit 0 is forced on in the first changed word only, and the second word is normalised
        // without it. Both branches pass the two results in the same argument positions.
        final int changed = RecomposeScopeImplKt.updateChangedFlags(i | 1);
        final int changed2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2);
        switch (this.kind) {
            case 0:
                LocationListItemKt.LocationListItem((UserLocation) this.subject, (Function1) this.callback, (Modifier) this.extra, this.enabled, (Function1) this.action1, (Function1) this.action2, (Function1) this.action3, (Function1) this.action4, this.flagA, this.flagB, this.flagC, (Function1) this.action5, (Function1) this.action6, (Function1) this.action7, (Composer) composer, changed, changed2, this.defaultMask);
                return unit;
            default:
                ObjectListScreenKt.ObjectListScreen((ObjectListType) this.subject, (Function0) this.action1, this.enabled, this.flagA, this.flagB, (Function0) this.action2, (Function2) this.action3, (Function2) this.action4, (Function3) this.action5, (Function2) this.action6, (Function2) this.action7, this.flagC, (Function1) this.callback, (ObjectListViewModel) this.extra, (Composer) composer, changed, changed2, this.defaultMask);
                return unit;
        }
    }
}
