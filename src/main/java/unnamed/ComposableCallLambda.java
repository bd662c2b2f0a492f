/*
 * Packs the arguments of one of nine composable calls so that the call can be re-run later from a
 * Compose restart block that receives a Composer and an Integer. Each constructor fixes the
 * variant number and stores its nine arguments in the same shared slots. invoke switches on that
 * number, casts the slots back to the types that constructor stored, and calls the matching
 * composable: a double-star card, a favorite event item, an icon toggle button, a settings item, a
 * navigation event handler, a time option card, an object types section, a switch or a tooltip
 * box. In every branch the stored change flags get bit 0 set and go through updateChangedFlags,
 * while the default mask is passed on as stored.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.IconToggleButtonColors;
import androidx.compose.material3.SwitchColors;
import androidx.compose.material3.SwitchKt;
import androidx.compose.material3.TooltipKt;
import androidx.compose.material3.TooltipState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.window.PopupPositionProvider;
import androidx.navigationevent.compose.NavigationEventHandlerKt;
import androidx.navigationevent.compose.NavigationEventState;

import com.sollazo.designsystem.component.DoubleStarCardKt;
import com.sollazo.designsystem.component.DoubleStarData;
import com.sollazo.designsystem.component.MOSettingsItemKt;
import com.sollazo.feature.events.presentation.EventUiModel;
import com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation.FavoriteEventsScreenKt;
import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.components.ObjectTimeSelectionDialogKt;
import com.sollazo.mobileobservatorypro.feature.search.domain.model.SkyAreaSearchForm;
import com.sollazo.mobileobservatorypro.feature.search.presentation.components.SkyAreaSearchFormKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposableCallLambda implements Function2 {
    /**
     * Selects the branch in invoke and is fixed by each constructor to a value from 0 to 8.
     * Variant 8 is reached only through the default branch, so any value outside 0 to 7 would
     * render a tooltip box.
     */
    public final int variant;
    /**
     * The five Object slots hold different types per variant, so a slot's name says nothing about
     * its content. For example, second is a Modifier in most variants but a String in variant 1
     * and a Function0 in variant 4. A constructor and its invoke branch must agree on this layout,
     * or the casts throw ClassCastException.
     */
    public final Object second;
    public final Object first;
    public final Object third;
    public final Object fourth;
    /**
     * The two booleans are handed on in the positions the target takes them. In variant 7,
     * firstFlag becomes the first argument of Switch and secondFlag its fifth.
     */
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final Object fifth;
    /**
     * Change flags captured at the first call. invoke ORs in bit 0 before remapping, so a stored 4
     * reaches updateChangedFlags as 5; the field itself never changes.
     */
    public final int changed;
    /**
     * Default-argument mask, forwarded to the target unchanged by every branch.
     */
    public final int defaultFlags;

    /**
     * Variant 5, showTimeOptionCard. The Modifier goes to second and the ImageVector to first, and
     * invoke passes them back in parameter order.
     */
    public ComposableCallLambda(Modifier modifier, ImageVector imageVector, String str, String str2, boolean z, boolean z2, Function0 function0, int i, int i2) {
        this.variant = 5;
        this.second = modifier;
        this.first = imageVector;
        this.third = str;
        this.fourth = str2;
        this.firstFlag = z;
        this.secondFlag = z2;
        this.fifth = function0;
        this.changed = i;
        this.defaultFlags = i2;
    }

    /**
     * Variant 8, served by the default branch, for TooltipBox. The Function3 goes to fifth and the
     * trailing Function2 to fourth, so invoke reads these two slots crossed to restore the call
     * order.
     */
    public ComposableCallLambda(PopupPositionProvider popupPositionProvider, Function3 function3, TooltipState tooltipState, Modifier modifier, boolean z, boolean z2, Function2 function2, int i, int i2) {
        this.variant = 8;
        this.first = popupPositionProvider;
        this.fifth = function3;
        this.third = tooltipState;
        this.second = modifier;
        this.firstFlag = z;
        this.secondFlag = z2;
        this.fourth = function2;
        this.changed = i;
        this.defaultFlags = i2;
    }

    /**
     * Variant 4, NavigationEventHandler. Its four Function0 callbacks fill second through fifth in
     * parameter order, and both flags sit between them.
     */
    public ComposableCallLambda(NavigationEventState navigationEventState, boolean z, Function0 function0, Function0 function02, boolean z2, Function0 function03, Function0 function04, int i, int i2) {
        this.variant = 4;
        this.first = navigationEventState;
        this.firstFlag = z;
        this.second = function0;
        this.third = function02;
        this.secondFlag = z2;
        this.fourth = function03;
        this.fifth = function04;
        this.changed = i;
        this.defaultFlags = i2;
    }

    /**
     * Variant 0, DoubleStarCard. Here the slots are filled in plain parameter order, first through
     * fifth.
     */
    public ComposableCallLambda(DoubleStarData doubleStarData, Modifier modifier, boolean z, boolean z2, Function1 function1, Function1 function12, Function3 function3, int i, int i2) {
        this.variant = 0;
        this.first = doubleStarData;
        this.second = modifier;
        this.firstFlag = z;
        this.secondFlag = z2;
        this.third = function1;
        this.fourth = function12;
        this.fifth = function3;
        this.changed = i;
        this.defaultFlags = i2;
    }

    /**
     * Variant 1, FavoriteEventItem. The two Function0 callbacks go to fourth and fifth and the
     * Function1 to third, even though the Function1 is the last callback in the call.
     */
    public ComposableCallLambda(EventUiModel eventUiModel, String str, boolean z, boolean z2, Function0 function0, Function0 function02, Function1 function1, int i, int i2) {
        this.variant = 1;
        this.first = eventUiModel;
        this.second = str;
        this.firstFlag = z;
        this.secondFlag = z2;
        this.fourth = function0;
        this.fifth = function02;
        this.third = function1;
        this.changed = i;
        this.defaultFlags = i2;
    }

    /**
     * Variant 6, ObjectTypesSectionWithScope. The Modifier, which is the last call argument, lands
     * in second; the Function0 is in fifth and the second Function1 is in fourth.
     */
    public ComposableCallLambda(SkyAreaSearchForm form, boolean z, boolean z2, Function1 function1, Function0 function0, Function1 function12, Modifier modifier, int i, int i2) {
        this.variant = 6;
        this.first = form;
        this.firstFlag = z;
        this.secondFlag = z2;
        this.third = function1;
        this.fifth = function0;
        this.fourth = function12;
        this.second = modifier;
        this.changed = i;
        this.defaultFlags = i2;
    }

    /**
     * Variant 3, MOSettingsItem. The Function1 is kept in third, although in the call it follows
     * the ImageVector held in fifth.
     */
    public ComposableCallLambda(String str, Modifier modifier, String str2, ImageVector imageVector, boolean z, Function1 function1, boolean z2, int i, int i2) {
        this.variant = 3;
        this.first = str;
        this.second = modifier;
        this.fourth = str2;
        this.fifth = imageVector;
        this.firstFlag = z;
        this.third = function1;
        this.secondFlag = z2;
        this.changed = i;
        this.defaultFlags = i2;
    }

    /**
     * Variant 7, Switch. The Function2 lands in first, the Function1 in third, and the colors and
     * interaction source in fourth and fifth.
     */
    public ComposableCallLambda(boolean z, Function1 function1, Modifier modifier, Function2 function2, boolean z2, SwitchColors switchColors, MutableInteractionSource mutableInteractionSource, int i, int i2) {
        this.variant = 7;
        this.firstFlag = z;
        this.third = function1;
        this.second = modifier;
        this.first = function2;
        this.secondFlag = z2;
        this.fourth = switchColors;
        this.fifth = mutableInteractionSource;
        this.changed = i;
        this.defaultFlags = i2;
    }

    /**
     * Variant 2, IconToggleButton. The colors go to first, the interaction source to fourth and
     * the content Function2 to fifth.
     */
    public ComposableCallLambda(boolean z, Function1 function1, Modifier modifier, boolean z2, IconToggleButtonColors iconToggleButtonColors, MutableInteractionSource mutableInteractionSource, Function2 function2, int i, int i2) {
        this.variant = 2;
        this.firstFlag = z;
        this.third = function1;
        this.second = modifier;
        this.secondFlag = z2;
        this.first = iconToggleButtonColors;
        this.fourth = mutableInteractionSource;
        this.fifth = function2;
        this.changed = i;
        this.defaultFlags = i2;
    }

    /**
     * Acts as the restart block for the stored call: obj must be the Composer and obj2 an Integer.
     * The composable renders into the Composer passed here, and every branch returns Unit once the
     * call finishes.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int changed = this.changed;
        Unit unit = Unit.INSTANCE;
        Object fourth = this.fourth;
        Object second = this.second;
        Object third = this.third;
        Object fifth = this.fifth;
        Object first = this.first;
        // The branch taken must match the constructor that set variant; otherwise a cast below
        // fails with ClassCastException.
        switch (this.variant) {
            case 0:
                DoubleStarData data = (DoubleStarData) first;
                Modifier modifier = (Modifier) second;
                boolean z = this.firstFlag;
                boolean z2 = this.secondFlag;
                Function1 function12 = (Function1) third;
                Function1 function13 = (Function1) fourth;
                Function3 function35 = (Function3) fifth;
                // The Composer is the only call argument not captured at construction; it arrives
                // fresh on each run.
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // With changed equal to 6, the argument computed here is updateChangedFlags(7).
                int k = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                DoubleStarCardKt.DoubleStarCard(data, modifier, z, z2, function12, function13, function35, composer, k, this.defaultFlags);
                return unit;
            case 1:
                EventUiModel eventUiModel = (EventUiModel) first;
                String str = (String) second;
                Function0 function0 = (Function0) fourth;
                Function0 function02 = (Function0) fifth;
                Function1 function1 = (Function1) third;
                Composer composer1 = (Composer) obj;
                ((Integer) obj2).getClass();
                // The stored flags get bit 0 and updateChangedFlags here as well; variants 5
                // and 6 do the same.
                FavoriteEventsScreenKt.FavoriteEventItem(eventUiModel, str, this.firstFlag, this.secondFlag, function0, function02, function1, composer1, RecomposeScopeImplKt.updateChangedFlags(changed | 1), this.defaultFlags);
                return unit;
            case 2:
                Function1 function14 = (Function1) third;
                Modifier modifier2 = (Modifier) second;
                IconToggleButtonColors iconToggleButtonColors = (IconToggleButtonColors) first;
                MutableInteractionSource mutableInteractionSource = (MutableInteractionSource) fourth;
                Function2 function2 = (Function2) fifth;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                IconButtonKt.IconToggleButton(this.firstFlag, function14, modifier2, this.secondFlag, iconToggleButtonColors, mutableInteractionSource, function2, composer2, updateChangedFlags, this.defaultFlags);
                return unit;
            case 3:
                String title = (String) first;
                Modifier modifier3 = (Modifier) second;
                String str2 = (String) fourth;
                ImageVector imageVector3 = (ImageVector) fifth;
                Function1 function15 = (Function1) third;
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags1 = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                MOSettingsItemKt.MOSettingsItem(title, modifier3, str2, imageVector3, this.firstFlag, function15, this.secondFlag, composer3, updateChangedFlags1, this.defaultFlags);
                return unit;
            case 4:
                Function0 function05 = (Function0) second;
                Function0 function06 = (Function0) third;
                Function0 function07 = (Function0) fourth;
                Function0 function08 = (Function0) fifth;
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                // The NavigationEventState is cast straight from first, since the constructor
                // stored it there unchanged.
                NavigationEventHandlerKt.NavigationEventHandler((NavigationEventState) first, this.firstFlag, function05, function06, this.secondFlag, function07, function08, composer4, updateChangedFlags2, this.defaultFlags);
                return unit;
            case 5:
                Modifier modifier4 = (Modifier) second;
                ImageVector imageVector = (ImageVector) first;
                Function0 function010 = (Function0) fifth;
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Both Strings are cast inline from third and fourth, in the same order the
                // constructor received them.
                ObjectTimeSelectionDialogKt.showTimeOptionCard(modifier4, imageVector, (String) third, (String) fourth, this.firstFlag, this.secondFlag, function010, composer5, RecomposeScopeImplKt.updateChangedFlags(changed | 1), this.defaultFlags);
                return unit;
            case 6:
                Function1 function16 = (Function1) third;
                Function0 function011 = (Function0) fifth;
                Function1 function17 = (Function1) fourth;
                Modifier modifier5 = (Modifier) second;
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).getClass();
                // The form is cast back from first, and the Modifier is passed last, matching the
                // constructor's parameter order.
                SkyAreaSearchFormKt.ObjectTypesSectionWithScope((SkyAreaSearchForm) first, this.firstFlag, this.secondFlag, function16, function011, function17, modifier5, composer6, RecomposeScopeImplKt.updateChangedFlags(changed | 1), this.defaultFlags);
                return unit;
            case 7:
                Function1 function18 = (Function1) third;
                Modifier modifier6 = (Modifier) second;
                Function2 function22 = (Function2) first;
                SwitchColors switchColors = (SwitchColors) fourth;
                MutableInteractionSource mutableInteractionSource2 = (MutableInteractionSource) fifth;
                Composer composer7 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                // The arguments follow the Switch order: checked state, change callback, modifier,
                // then the Function2 held in first.
                SwitchKt.Switch(this.firstFlag, function18, modifier6, function22, this.secondFlag, switchColors, mutableInteractionSource2, composer7, updateChangedFlags3, this.defaultFlags);
                return unit;
            default:
                // Runs for variant 8 and for any other value not matched above.
                PopupPositionProvider popupPositionProvider = (PopupPositionProvider) first;
                Function3 function37 = (Function3) fifth;
                TooltipState tooltipState = (TooltipState) third;
                Modifier modifier7 = (Modifier) second;
                Function2 function24 = (Function2) fourth;
                Composer composer8 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                TooltipKt.TooltipBox(popupPositionProvider, function37, tooltipState, modifier7, this.firstFlag, this.secondFlag, function24, composer8, updateChangedFlags4, this.defaultFlags);
                return unit;
        }
    }
}
