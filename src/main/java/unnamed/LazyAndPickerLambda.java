/*
 * Keeps the arguments of a LazyColumn, a LazyRow, a date-time picker dialog, an object database
 * screen or an area preset form call so it can be replayed as a two-argument function of a
 * Composer and an Integer. Each constructor spreads up to eight object arguments and two booleans
 * across fixed slots. invoke casts them back according to kind and calls the composable with the
 * Composer it receives. One constructor serves both lazy lists while the others use their own
 * layouts, so the slot a value is written to must match the slot its branch reads.
 */
package unnamed;

import androidx.compose.foundation.OverscrollEffect;
import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import com.sollazo.designsystem.component.MODateTimePickerDialogKt;
import com.sollazo.designsystem.component.WheelPickerMode;
import com.sollazo.mobileobservatorypro.feature.objectdatabase.presentation.ObjectDatabaseScreenKt;
import com.sollazo.mobileobservatorypro.feature.search.domain.model.UserSkyAreaSearchPreset;
import com.sollazo.mobileobservatorypro.feature.search.presentation.components.SkyAreaSearchFormKt;

import java.time.LocalDate;
import java.time.LocalTime;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class LazyAndPickerLambda implements Function2 {
    /**
     * 0 selects LazyColumn, 1 LazyRow, 2 the date-time picker and 3 ObjectDatabaseScreen. Every
     * other value, including the 4 set by the preset constructor, reaches the default branch.
     */
    public final int kind;
    /**
     * Eight untyped slots whose types depend on kind. For example, first holds the Modifier for
     * kinds 0, 1, 2 and 4 but a Function0 for kind 3.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * For the lazy lists, firstFlag is reverseLayout and secondFlag is userScrollEnabled. Other
     * kinds pass both booleans straight to their target.
     */
    public final boolean firstFlag;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final boolean secondFlag;
    public final Object seventh;
    public final Object eighth;
    /**
     * ORed with 1 before updateChangedFlags in invoke, so 8 becomes 9.
     */
    public final int changed;
    public final int defaultFlags;

    /**
     * Used with kind 0 or 1. arrangement and alignment arrive as Object, so for kind 0 they must
     * be an Arrangement.Vertical and an Alignment.Horizontal, and for kind 1 the horizontal
     * arrangement and vertical alignment; otherwise the cast in invoke throws.
     */
    public LazyAndPickerLambda(Modifier modifier, LazyListState lazyListState, PaddingValues paddingValues, boolean reverseLayout, Object arrangement, Object alignment, FlingBehavior flingBehavior, boolean userScrollEnabled, OverscrollEffect overscrollEffect, Function1 content, int changed, int defaultFlags, int kind) {
        this.kind = kind;
        this.first = modifier;
        this.second = lazyListState;
        this.third = paddingValues;
        this.firstFlag = reverseLayout;
        this.fourth = arrangement;
        this.fifth = alignment;
        this.sixth = flingBehavior;
        this.secondFlag = userScrollEnabled;
        this.seventh = overscrollEffect;
        this.eighth = content;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Kind 3 keeps onFirstChange in eighth and onSecondChange in seventh, the slots case 3 reads.
     * The four Function2 slots and the Function3 fill second to sixth in parameter order.
     */
    public LazyAndPickerLambda(Function0 onAction, boolean flag, Function1 onFirstChange, Function2 firstSlot, Function2 secondSlot, Function3 itemSlot, Function2 thirdSlot, Function2 fourthSlot, boolean otherFlag, Function1 onSecondChange, int changed, int defaultFlags) {
        this.kind = 3;
        this.first = onAction;
        this.firstFlag = flag;
        this.eighth = onFirstChange;
        this.second = firstSlot;
        this.third = secondSlot;
        this.fourth = itemSlot;
        this.fifth = thirdSlot;
        this.sixth = fourthSlot;
        this.secondFlag = otherFlag;
        this.seventh = onSecondChange;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Kind 2 fills first to eighth in the order MODateTimePickerDialog takes its arguments. The
     * two primitive booleans go to firstFlag and secondFlag, and the Boolean stays boxed in
     * seventh.
     */
    public LazyAndPickerLambda(Modifier modifier, boolean flag, String title, LocalDate date, LocalTime time, Function0 onTimeZoneInfoClick, Function2 onSave, boolean otherFlag, Boolean optionalFlag, WheelPickerMode wheelPickerMode, int changed, int defaultFlags) {
        this.kind = 2;
        this.first = modifier;
        this.firstFlag = flag;
        this.second = title;
        this.third = date;
        this.fourth = time;
        this.fifth = onTimeZoneInfoClick;
        this.sixth = onSave;
        this.secondFlag = otherFlag;
        this.seventh = optionalFlag;
        this.eighth = wheelPickerMode;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Kind 4 stores the Modifier, its last parameter, in first and the preset in second.
     * firstCallback goes to eighth, secondCallback to sixth and thirdCallback to seventh; the
     * default branch reads them back from those slots in parameter order.
     */
    public LazyAndPickerLambda(UserSkyAreaSearchPreset preset, boolean flag, boolean otherFlag, Function0 firstAction, Function0 secondAction, Function0 thirdAction, Function1 firstCallback, Function1 secondCallback, Function1 thirdCallback, Modifier modifier, int changed, int defaultFlags) {
        this.kind = 4;
        this.second = preset;
        this.firstFlag = flag;
        this.secondFlag = otherFlag;
        this.third = firstAction;
        this.fourth = secondAction;
        this.fifth = thirdAction;
        this.eighth = firstCallback;
        this.sixth = secondCallback;
        this.seventh = thirdCallback;
        this.first = modifier;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        Unit unit;
        // Shared by all five branches: with changed = 2 each target receives
        // updateChangedFlags(3).
        final int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        final int defaultMask = this.defaultFlags;
        final int kind = this.kind;
        switch (kind) {
            // LazyColumn takes the vertical arrangement and horizontal alignment. State and
            // padding are held as Object and cast only in the call.
            case 0:
                ((Integer) flags).intValue();
                final Modifier modifier = (Modifier) this.first;
                final Arrangement.Vertical vertical = (Arrangement.Vertical) this.fourth;
                final Alignment.Horizontal horizontal = (Alignment.Horizontal) this.fifth;
                final FlingBehavior flingBehavior = (FlingBehavior) this.sixth;
                final OverscrollEffect overscrollEffect = (OverscrollEffect) this.seventh;
                final Function1 content = (Function1) this.eighth;
                final Object state = this.second;
                final Object padding = this.third;
                unit = Unit.INSTANCE;
                final boolean reverseLayout = this.firstFlag;
                final boolean userScrollEnabled = this.secondFlag;
                LazyDslKt.LazyColumn(modifier, (LazyListState) state, (PaddingValues) padding, reverseLayout, vertical, horizontal, flingBehavior, userScrollEnabled, overscrollEffect, content, (Composer) composer, changedFlags, defaultMask);
                break;
            // Mirrors case 0, but the same slots are cast to the horizontal arrangement and
            // vertical alignment that LazyRow takes.
            case 1:
                ((Integer) flags).intValue();
                final Modifier modifier2 = (Modifier) this.first;
                final Arrangement.Horizontal horizontal2 = (Arrangement.Horizontal) this.fourth;
                final Alignment.Vertical vertical2 = (Alignment.Vertical) this.fifth;
                final FlingBehavior flingBehavior2 = (FlingBehavior) this.sixth;
                final OverscrollEffect overscrollEffect2 = (OverscrollEffect) this.seventh;
                final Function1 content2 = (Function1) this.eighth;
                final Object state2 = this.second;
                final Object padding2 = this.third;
                unit = Unit.INSTANCE;
                final boolean reverseLayout2 = this.firstFlag;
                final boolean userScrollEnabled2 = this.secondFlag;
                LazyDslKt.LazyRow(modifier2, (LazyListState) state2, (PaddingValues) padding2, reverseLayout2, horizontal2, vertical2, flingBehavior2, userScrollEnabled2, overscrollEffect2, content2, (Composer) composer, changedFlags, defaultMask);
                break;
            // optionalFlag stays a Boolean and is passed without unboxing, so a null value reaches
            // the dialog as null instead of throwing here.
            case 2:
                ((Integer) flags).getClass();
                final Modifier modifier3 = (Modifier) this.first;
                final LocalDate today = (LocalDate) this.third;
                final LocalTime nowTime = (LocalTime) this.fourth;
                final Function0 onTimeZoneInfoClick = (Function0) this.fifth;
                final Function2 onSave = (Function2) this.sixth;
                final Boolean optionalFlag = (Boolean) this.seventh;
                final WheelPickerMode wheelPickerMode = (WheelPickerMode) this.eighth;
                final String title = (String) this.second;
                final boolean pickerFlag = this.firstFlag;
                final boolean pickerOtherFlag = this.secondFlag;
                MODateTimePickerDialogKt.MODateTimePickerDialog(modifier3, pickerFlag, title, today, nowTime, onTimeZoneInfoClick, onSave, pickerOtherFlag, optionalFlag, wheelPickerMode, (Composer) composer, changedFlags, defaultMask);
                unit = Unit.INSTANCE;
                break;
            // Slots second to sixth are passed in order between onFirstChange and the second
            // boolean; onSecondChange comes last.
            case 3:
                ((Integer) flags).intValue();
                final Function0 onAction = (Function0) this.first;
                final Function1 onFirstChange = (Function1) this.eighth;
                final Function2 firstSlot = (Function2) this.second;
                final Function2 secondSlot = (Function2) this.third;
                final Function3 itemSlot = (Function3) this.fourth;
                final Function2 thirdSlot = (Function2) this.fifth;
                final Function2 fourthSlot = (Function2) this.sixth;
                final Function1 onSecondChange = (Function1) this.seventh;
                final boolean screenFlag = this.firstFlag;
                final boolean screenOtherFlag = this.secondFlag;
                unit = Unit.INSTANCE;
                ObjectDatabaseScreenKt.ObjectDatabaseScreen(onAction, screenFlag, onFirstChange, firstSlot, secondSlot, itemSlot, thirdSlot, fourthSlot, screenOtherFlag, onSecondChange, (Composer) composer, changedFlags, defaultMask);
                break;
            // Reached for kind 4 and for any other value outside 0 to 3. The casts only succeed if
            // the slots were filled by the preset constructor.
            default:
                ((Integer) flags).getClass();
                final UserSkyAreaSearchPreset preset = (UserSkyAreaSearchPreset) this.second;
                final boolean formFlag = this.firstFlag;
                final boolean formOtherFlag = this.secondFlag;
                final Function0 firstAction = (Function0) this.third;
                final Function0 secondAction = (Function0) this.fourth;
                final Function0 thirdAction = (Function0) this.fifth;
                final Function1 firstCallback = (Function1) this.eighth;
                final Function1 secondCallback = (Function1) this.sixth;
                final Function1 thirdCallback = (Function1) this.seventh;
                final Modifier modifier4 = (Modifier) this.first;
                // Like the other branches, this one passes changedFlags with bit 0 set and the
                // stored defaultFlags.
                SkyAreaSearchFormKt.showAreaPresetInlineActions(preset, formFlag, formOtherFlag, firstAction, secondAction, thirdAction, firstCallback, secondCallback, thirdCallback, modifier4, (Composer) composer, changedFlags, defaultMask);
                unit = Unit.INSTANCE;
                break;
        }
        return unit;
    }
}
