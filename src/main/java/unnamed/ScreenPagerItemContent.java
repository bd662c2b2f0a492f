/*
 * Provides the four-argument item content for two lists: location entries in a lazy list and
 * settings pages in a pager. Each constructor fixes kind to 0 or 1 and fills the same twelve
 * fields, but with different types. invoke casts the Object-typed fields back to the types that
 * the matching constructor stored. It then forwards them, together with the scope, index, composer
 * and changed word it receives, to the composable for that kind, returning that call's result.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.pager.PagerScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;

import com.sollazo.feature.location.presentation.LocationScreenKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.SkyViewSettingsBottomSheetKt;

import java.util.List;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class ScreenPagerItemContent implements Function4 {
    /**
     * The casts in invoke hold only because each constructor sets kind together with its own field
     * types.
     */
    public final int kind;
    public final List items;
    /**
     * For kind 0 this holds a Function2 and subtitle a Function1; for kind 1 they hold a String
     * and an Integer.
     */
    public final Object title;
    public final Object subtitle;
    public final Function onFirstAction;
    public final boolean flag1;
    public final Function onSecondAction;
    public final Function onThirdAction;
    public final boolean flag2;
    public final Function onFourthAction;
    public final Object label;
    /**
     * Holds a Function1 for kind 0 and a MutableIntState for kind 1.
     */
    public final Object pageIndex;

    /**
     * kind 0 constructor: the two boolean flags arrive as the seventh and eighth parameters, after
     * the callbacks stored in onFirstAction through onThirdAction.
     */
    public ScreenPagerItemContent(List items, Function2 function2, Function1 function1, Function1 function12, Function1 function13, Function1 function14, boolean z, boolean z2, Function1 function15, Function1 function16, Function1 function17) {
        this.kind = 0;
        this.items = items;
        this.title = function2;
        this.subtitle = function1;
        this.onFirstAction = function12;
        this.onSecondAction = function13;
        this.onThirdAction = function14;
        this.flag1 = z;
        this.flag2 = z2;
        this.onFourthAction = function15;
        this.label = function16;
        this.pageIndex = function17;
    }

    /**
     * kind 1 constructor, whose String, Integer and MutableIntState arguments match the casts in
     * the default branch.
     */
    public ScreenPagerItemContent(List list, String str, Integer num, Function0 function0, boolean z, Function0 function02, Function0 function03, boolean z2, Function0 function04, String str2, MutableIntState mutableIntState) {
        this.kind = 1;
        this.items = list;
        this.title = str;
        this.subtitle = num;
        this.onFirstAction = function0;
        this.flag1 = z;
        this.onSecondAction = function02;
        this.onThirdAction = function03;
        this.flag2 = z2;
        this.onFourthAction = function04;
        this.label = str2;
        this.pageIndex = mutableIntState;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1, Object arg2, Object arg3) {
        switch (this.kind) {
            case 0:
                Function2 function2 = (Function2) this.title;
                Function1 function1 = (Function1) this.subtitle;
                Function1 function12 = (Function1) this.onFirstAction;
                Function1 function13 = (Function1) this.onSecondAction;
                Function1 function14 = (Function1) this.onThirdAction;
                Function1 function15 = (Function1) this.onFourthAction;
                Function1 function16 = (Function1) this.label;
                Function1 function17 = (Function1) this.pageIndex;
                LazyItemScope lazyItemScope = (LazyItemScope) arg0;
                // Unboxing of the index and, below, the changed word throws if either is null.
                int intValue = (Integer) arg1;
                Composer composer = (Composer) arg2;
                int intValue2 = (Integer) arg3;
                // The composable's own return value is passed back rather than Unit.
                return LocationScreenKt.locationListItems(this.items, function2, function1, function12, function13, function14, this.flag1, this.flag2, function15, function16, function17, lazyItemScope, intValue, composer, intValue2);
            default:
                // Any kind other than 0 lands here, but only the second constructor sets a
                // non-zero kind.
                String str = (String) this.title;
                Integer num = (Integer) this.subtitle;
                Function0 function0 = (Function0) this.onFirstAction;
                Function0 function02 = (Function0) this.onSecondAction;
                Function0 function03 = (Function0) this.onThirdAction;
                Function0 function04 = (Function0) this.onFourthAction;
                String str2 = (String) this.label;
                MutableIntState mutableIntState = (MutableIntState) this.pageIndex;
                PagerScope pagerScope = (PagerScope) arg0;
                int intValue3 = (Integer) arg1;
                Composer composer2 = (Composer) arg2;
                int intValue4 = (Integer) arg3;
                // Arguments keep the order of the second constructor's parameters, followed by the
                // pager scope, page index, composer and changed word.
                return SkyViewSettingsBottomSheetKt.pagerPage(this.items, str, num, function0, this.flag1, function02, function03, this.flag2, function04, str2, mutableIntState, pagerScope, intValue3, composer2, intValue4);
        }
    }
}
