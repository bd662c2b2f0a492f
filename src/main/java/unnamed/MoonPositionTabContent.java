/*
 * Captures every argument of one MoonPositionTab call so that Compose can rerun the call later as
 * a Function2 receiving the Composer and an int. invoke passes the 24 stored values back in the
 * order the constructor received them, followed by the Composer, three change flag words and the
 * defaults word, and returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.astronomy.MoonPositions;
import com.sollazo.mobileobservatorypro.presentation.components.position.MoonPositionTabKt;
import com.sollazo.mobileobservatorypro.presentation.components.spiral.PlanetSpiralConfig;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MoonPositionTabContent implements Function2 {
    public final PlanetSpiralConfig spiralConfig;
    public final MoonPositions moonPositions;
    public final DatePosition datePosition;
    public final double firstDouble;
    public final double secondDouble;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final float firstFloat;
    public final float secondFloat;
    public final float thirdFloat;
    /**
     * Like the doubles, floats, flags and callbacks, this value is passed on as is; this class
     * never reads or checks it.
     */
    public final int count;
    public final List items;
    public final boolean thirdFlag;
    public final boolean fourthFlag;
    public final Modifier modifier;
    public final boolean fifthFlag;
    /**
     * A boxed Integer, so a null can be stored and is handed to MoonPositionTab as null.
     */
    public final Integer optionalIndex;
    public final Function0 firstAction;
    public final Function1 firstCallback;
    public final Function1 secondCallback;
    public final Function1 thirdCallback;
    public final Function2 content;
    public final Function0 secondAction;
    public final boolean sixthFlag;
    /**
     * Only this first flag word gets bit 0 set before updateChangedFlags; changed1 and changed2 go
     * through updateChangedFlags as stored. For example, stored values 8, 8 and 8 are passed on as
     * updateChangedFlags(9), updateChangedFlags(8) and updateChangedFlags(8).
     */
    public final int changed;
    public final int changed1;
    public final int changed2;
    /**
     * Passed on without updateChangedFlags or any bit change.
     */
    public final int defaults;

    /**
     * Keep this constructor's parameter order, the field list and the call in invoke aligned.
     * Several parameters share a type, such as the two doubles, the three floats or the three
     * Function1 callbacks, so a swap would still compile but send a value to the wrong parameter.
     */
    public MoonPositionTabContent(PlanetSpiralConfig spiralConfig, MoonPositions moonPositions, DatePosition datePosition, double firstDouble, double secondDouble, boolean firstFlag, boolean secondFlag, float firstFloat, float secondFloat, float thirdFloat, int count, List items, boolean thirdFlag, boolean fourthFlag, Modifier modifier, boolean fifthFlag, Integer optionalIndex, Function0 firstAction, Function1 firstCallback, Function1 secondCallback, Function1 thirdCallback, Function2 content, Function0 secondAction, boolean sixthFlag, int changed, int changed1, int changed2, int defaults) {
        this.spiralConfig = spiralConfig;
        this.moonPositions = moonPositions;
        this.datePosition = datePosition;
        this.firstDouble = firstDouble;
        this.secondDouble = secondDouble;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.firstFloat = firstFloat;
        this.secondFloat = secondFloat;
        this.thirdFloat = thirdFloat;
        this.count = count;
        this.items = items;
        this.thirdFlag = thirdFlag;
        this.fourthFlag = fourthFlag;
        this.modifier = modifier;
        this.fifthFlag = fifthFlag;
        this.optionalIndex = optionalIndex;
        this.firstAction = firstAction;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
        this.thirdCallback = thirdCallback;
        this.content = content;
        this.secondAction = secondAction;
        this.sixthFlag = sixthFlag;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        MoonPositionTabKt.MoonPositionTab(this.spiralConfig, this.moonPositions, this.datePosition, this.firstDouble, this.secondDouble, this.firstFlag, this.secondFlag, this.firstFloat, this.secondFloat, this.thirdFloat, this.count, this.items, this.thirdFlag, this.fourthFlag, this.modifier, this.fifthFlag, this.optionalIndex, this.firstAction, this.firstCallback, this.secondCallback, this.thirdCallback, this.content, this.secondAction, this.sixthFlag, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed1), RecomposeScopeImplKt.updateChangedFlags(this.changed2), this.defaults);
        return Unit.INSTANCE;
    }
}
