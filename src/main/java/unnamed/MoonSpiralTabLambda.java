/*
 * Packs the arguments of MoonSpiralTab so the composable can be re-invoked as a Function2 taking a
 * Composer. invoke ignores its second argument, forwards the sixteen captured values in
 * constructor order followed by the three masks, and returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.presentation.components.spiral.MoonSpiralTabKt;
import com.sollazo.mobileobservatorypro.presentation.components.spiral.PlanetSpiralConfig;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Recomposes {@code MoonSpiralTab} with the captured arguments. */
public final class MoonSpiralTabLambda implements Function2 {
    public final PlanetSpiralConfig config;
    public final List items;
    public final DatePosition datePosition;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final int value;
    public final boolean thirdFlag;
    public final boolean fourthFlag;
    public final String label;
    public final Modifier modifier;
    public final boolean fifthFlag;
    public final Integer optionalValue;
    public final Function1 listener;
    public final Function2 firstContent;
    public final Function2 secondContent;
    public final Function0 callback;
    /**
     * The callee takes two changed masks, so both are kept, and invoke treats them differently.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;

    /**
     * The parameter order matches both the field order and the MoonSpiralTab call. Several
     * parameters share a type (five booleans and two Function2 values), so swapping such a pair
     * still compiles but silently changes behaviour.
     */
    public MoonSpiralTabLambda(PlanetSpiralConfig config, List items, DatePosition datePosition, boolean firstFlag, boolean secondFlag, int value, boolean thirdFlag, boolean fourthFlag, String label, Modifier modifier, boolean fifthFlag, Integer optionalValue, Function1 listener, Function2 firstContent, Function2 secondContent, Function0 callback, int changed, int changed1, int defaults) {
        this.config = config;
        this.items = items;
        this.datePosition = datePosition;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.value = value;
        this.thirdFlag = thirdFlag;
        this.fourthFlag = fourthFlag;
        this.label = label;
        this.modifier = modifier;
        this.fifthFlag = fifthFlag;
        this.optionalValue = optionalValue;
        this.listener = listener;
        this.firstContent = firstContent;
        this.secondContent = secondContent;
        this.callback = callback;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Only the first mask gets bit 0 set; both masks pass through updateChangedFlags, and
        // defaults passes unchanged. With changed 0 and changed1 6, the callee receives
        // updateChangedFlags(1) and updateChangedFlags(6).
        MoonSpiralTabKt.MoonSpiralTab(this.config, this.items, this.datePosition, this.firstFlag, this.secondFlag, this.value, this.thirdFlag, this.fourthFlag, this.label, this.modifier, this.fifthFlag, this.optionalValue, this.listener, this.firstContent, this.secondContent, this.callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed1), this.defaults);
        return Unit.INSTANCE;
    }
}
