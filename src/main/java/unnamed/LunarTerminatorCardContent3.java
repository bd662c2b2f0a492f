/*
 * Holds the captured state, lists, map, context and numbers of the lunar terminator card and
 * replays them into one of two content functions. Each call supplies a scope, a Composer and a
 * change mask. Variant 0 targets the column content and every other variant the
 * box-with-constraints content. Both receive the same fourteen captured values in the same order,
 * followed by the scope, Composer and mask.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.sollazo.mobileobservatorypro.feature.moon.presentation.LunarTerminatorCardKt;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function3;

public final class LunarTerminatorCardContent3 implements Function3 {

    // 0: column content, otherwise box content.
    public final int variant;

    public final ScrollState scrollState;

    public final boolean firstFlag;

    public final List firstList;

    public final boolean secondFlag;

    public final Map values;

    public final List secondList;

    public final Context context;

    public final double doubleValue;

    public final float firstValue;

    public final float secondValue;

    public final float thirdValue;

    public final MutableState firstState;

    public final MutableState secondState;

    public final MutableState thirdState;

    /**
     * Arguments map one to one onto fields; variant comes last and only steers which content
     * function invoke calls.
     */
    public LunarTerminatorCardContent3(ScrollState scrollState, boolean firstFlag, List firstList, boolean secondFlag, Map values, List secondList, Context context, double doubleValue, float firstValue, float secondValue, float thirdValue, MutableState firstState, MutableState secondState, MutableState thirdState, int variant) {
        this.variant = variant;
        this.scrollState = scrollState;
        this.firstFlag = firstFlag;
        this.firstList = firstList;
        this.secondFlag = secondFlag;
        this.values = values;
        this.secondList = secondList;
        this.context = context;
        this.doubleValue = doubleValue;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
    }

    /**
     * The first argument must match the variant's scope type, a ColumnScope for variant 0 and a
     * BoxWithConstraintsScope otherwise, or the cast throws. The third is unboxed from any Number
     * and passed on as the change mask without modification.
     */
    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.variant) {
            case 0:
                ColumnScope columnScope = (ColumnScope) obj;
                Composer composer = (Composer) obj2;
                int changed = ((Number) obj3).intValue();
                // Returns the content function's result directly instead of Unit.
                return LunarTerminatorCardKt.lunarTerminatorColumnContent(this.scrollState, this.firstFlag, this.firstList, this.secondFlag, this.values, this.secondList, this.context, this.doubleValue, this.firstValue, this.secondValue, this.thirdValue, this.firstState, this.secondState, this.thirdState, columnScope, composer, changed);
            default:
                BoxWithConstraintsScope boxWithConstraintsScope = (BoxWithConstraintsScope) obj;
                Composer composer2 = (Composer) obj2;
                int changed2 = ((Number) obj3).intValue();
                return LunarTerminatorCardKt.lunarTerminatorBoxContent(this.scrollState, this.firstFlag, this.firstList, this.secondFlag, this.values, this.secondList, this.context, this.doubleValue, this.firstValue, this.secondValue, this.thirdValue, this.firstState, this.secondState, this.thirdState, boxWithConstraintsScope, composer2, changed2);
        }
    }
}
