/*
 * Packs one of five scope-receiving content functions into a single function of scope, Composer
 * and changed flags. Four Object slots and one boolean hold the captured values. The variant set
 * by the constructor decides how invoke casts those slots and which content function receives
 * them. The general constructor accepts any variant, while the two typed constructors fix variants
 * 1 and 2 and fill the slots in the positions those branches read back. Depending on the branch,
 * the scope argument is cast to ColumnScope, AnimatedVisibilityScope or PaddingValues.
 */
package unnamed;

import android.content.Context;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.sollazo.designsystem.component.QuickAccessCategory;
import com.sollazo.designsystem.component.QuickAccessMenuBarKt;
import com.sollazo.feature.events.presentation.components.EventDetailScreenKt;
import com.sollazo.feature.telescope.presentation.control.components.FocuserControlsKt;
import com.sollazo.mobileobservatorypro.feature.search.SearchViewModelImpl;
import com.sollazo.mobileobservatorypro.feature.search.presentation.SearchScreenKt;
import com.sollazo.mobileobservatorypro.feature.search.presentation.components.FilterSectionKt;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class ScreenSectionLambda3 implements Function3 {
    public final int variant;
    public final Object first;
    public final boolean flag;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Accepts any variant, so the caller must put values of the types the matching branch casts to
     * in each slot; otherwise invoke throws ClassCastException.
     */
    public ScreenSectionLambda3(int variant, Object first, Object second, Object third, Object fourth, boolean flag) {
        this.variant = variant;
        this.first = first;
        this.flag = flag;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Fixes variant 1. The Context goes to second and the first map to first, which is the slot
     * order the variant 1 branch reads back.
     */
    public ScreenSectionLambda3(Context context, Map map, Map map2, boolean flag, Function1 function1) {
        this.variant = 1;
        this.second = context;
        this.first = map;
        this.third = map2;
        this.flag = flag;
        this.fourth = function1;
    }

    /**
     * Fixes variant 2, with the callback in first and the three no-argument functions in second,
     * third and fourth, in the order focuserControlsContent receives them.
     */
    public ScreenSectionLambda3(Function1 function1, Function0 function0, boolean flag, Function0 function02, Function0 function03) {
        this.variant = 2;
        this.first = function1;
        this.second = function0;
        this.flag = flag;
        this.third = function02;
        this.fourth = function03;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object scope, Object composer, Object changed) {
        int variant = this.variant;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        // Every variant value not matched below, including negative ones and values above 3, falls
        // to the search branch.
        switch (variant) {
            case 0:
                List events = (List) first;
                Context context = (Context) second;
                // flag is passed second, and the third and fourth slots are cast to MutableState.
                return EventDetailScreenKt.CentralPathCitiesCard(events, this.flag, context, (MutableState) third, (MutableState) fourth, (ColumnScope) scope, (Composer) composer, ((Integer) changed).intValue());
            case 1:
                Context context2 = (Context) second;
                Map map = (Map) first;
                Map map2 = (Map) third;
                Function1 function1 = (Function1) fourth;
                return FilterSectionKt.filterGridContent(context2, map, map2, this.flag, function1, (AnimatedVisibilityScope) scope, (Composer) composer, ((Integer) changed).intValue());
            case 2:
                Function1 function12 = (Function1) first;
                Function0 function0 = (Function0) second;
                Function0 function02 = (Function0) third;
                Function0 function03 = (Function0) fourth;
                return FocuserControlsKt.focuserControlsContent(function12, function0, this.flag, function02, function03, (ColumnScope) scope, (Composer) composer, ((Integer) changed).intValue());
            case 3:
                QuickAccessCategory quickAccessCategory = (QuickAccessCategory) first;
                Function1 function13 = (Function1) second;
                Function0 function04 = (Function0) third;
                Function0 function05 = (Function0) fourth;
                // Variant 3 has no typed constructor, so it can only come from the general one.
                return QuickAccessMenuBarKt.QuickAccessCategoryItems(quickAccessCategory, this.flag, function13, function04, function05, (ColumnScope) scope, (Composer) composer, ((Integer) changed).intValue());
            default:
                SearchViewModelImpl viewModel = (SearchViewModelImpl) first;
                Function1 function14 = (Function1) second;
                State state = (State) third;
                State scrollBehavior = (State) fourth;
                // Here the scope argument is a PaddingValues, not a layout scope.
                return SearchScreenKt.searchScreenBody(viewModel, this.flag, function14, state, scrollBehavior, (PaddingValues) scope, (Composer) composer, ((Integer) changed).intValue());
        }
    }
}
