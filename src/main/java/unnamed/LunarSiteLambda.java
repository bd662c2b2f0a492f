/*
 * Maps an incoming Integer to a new selection, or a chosen LunarLandingSite to info stored in a
 * MutableState, using three captured floats. Variants 0 and 1 run the same arithmetic. The Integer
 * is read as minutes and turned into hours, then shifted by offset and clamped into the range from
 * minimum to maximum. That value and the captured list go to selectionForHours, and the result
 * goes to the captured callback. Any other variant reads source as a Context and data as a
 * MutableState.
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import com.sollazo.feature.events.presentation.components.EventDetailScreenKt;
import com.sollazo.mobileobservatorypro.astronomy.LunarLandingSite;
import com.sollazo.mobileobservatorypro.feature.moon.presentation.LunarLandingSitesCardKt;
import com.sollazo.mobileobservatorypro.feature.moon.presentation.MoonFeatureInfoDialogKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;

public final class LunarSiteLambda implements Function1 {
    public final int variant;
    /**
     * source and data hold different types depending on the variant, either a callback and a list
     * or a Context and a MutableState, so each branch casts them.
     */
    public final Object source;
    public final float offset;
    public final float minimum;
    public final float maximum;
    public final Object data;

    public LunarSiteLambda(Object source, float offset, float minimum, float maximum, Object data, int variant) {
        this.variant = variant;
        this.source = source;
        this.offset = offset;
        this.minimum = minimum;
        this.maximum = maximum;
        this.data = data;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object argument) {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        Object data = this.data;
        float maximum = this.maximum;
        float minimum = this.minimum;
        float offset = this.offset;
        Object source = this.source;
        switch (variant) {
            case 0:
                Function1 function1 = (Function1) source;
                List list = (List) data;
                // The division is in float, so 45 minutes gives 0.75 and not 0. For example, 90
                // minutes with offset 18, minimum 12 and maximum 30 gives 1.5 + 18 = 19.5, which
                // is inside the range. 900 minutes gives 15 + 18 = 33, which coerceIn lowers to
                // 30. coerceIn throws if minimum is greater than maximum.
                int intValue = ((Integer) argument).intValue();
                float conditionDayHeight = EventDetailScreenKt.CONDITION_DAY_HEIGHT;
                // Minutes are converted to hours and clamped to the allowed range
                function1.invoke(EventDetailScreenKt.selectionForHours(RangesKt.coerceIn((intValue / 60.0f) + offset, minimum, maximum), list));
                return unit;
            case 1:
                Function1 function12 = (Function1) source;
                List list2 = (List) data;
                int intValue2 = ((Integer) argument).intValue();
                float conditionDayHeight2 = EventDetailScreenKt.CONDITION_DAY_HEIGHT;
                // Same arithmetic as variant 0, using this instance's own callback and list.
                function12.invoke(EventDetailScreenKt.selectionForHours(RangesKt.coerceIn((intValue2 / 60.0f) + offset, minimum, maximum), list2));
                return unit;
            default:
                Context context = (Context) source;
                MutableState selectedDateTime = (MutableState) data;
                LunarLandingSite site = (LunarLandingSite) argument;
                float cardConditionDayHeight = LunarLandingSitesCardKt.CONDITION_DAY_HEIGHT;
                // getClass makes a null site throw before buildLandingSiteInfo runs. In this
                // branch offset, minimum and maximum are passed on as plain arguments and are not
                // used as a clamp range.
                site.getClass();
                selectedDateTime.setValue(MoonFeatureInfoDialogKt.buildLandingSiteInfo(site, context, offset, minimum, maximum));
                return unit;
        }
    }
}
