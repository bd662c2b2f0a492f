/*
 * Replays one of two composable calls, a reorderable favorites list or a planisphere object popup,
 * as the Function2 Compose runs to restart a group. Each constructor fixes mode and stores its
 * arguments into shared fields, whose static types are wide enough to hold either set. invoke
 * casts them back in the callee's own parameter order. In both branches the first mask gets the
 * force bit, the second is only converted, and extraChanged goes through raw; the int argument of
 * invoke is unused.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.feature.location.presentation.LocationScreenKt;
import com.sollazo.feature.planisphere.presentation.PlanisphereObjectPopupKt;
import com.sollazo.feature.planisphere.presentation.PlanispherePopupState;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PopupContentLambda implements Function2 {
    /**
     * The nine callback fields hold Function1 values in mode 0 and Function0 values in mode 1, so
     * each must be read only under the mode that stored it.
     */
    public final Function callback1;
    public final Function callback2;
    public final Function callback3;
    public final Function callback4;
    public final Function callback5;
    public final Function callback6;
    public final Function callback7;
    public final Function callback8;
    public final Function callback9;
    public final int changed;
    public final int changed2;
    public final Function2 content;
    public final int extraChanged;
    /**
     * Holds a LazyListState in mode 0 but a Function0 in mode 1.
     */
    public final Object extraState;
    public final boolean isEnabled;
    /**
     * In mode 1 this is the first of the two trailing booleans; in mode 0 it is the flag that
     * precedes the dismiss callback.
     */
    public final boolean isLoading;
    public final int mode;
    public final Function0 onDismiss;
    public final Modifier modifier;
    /**
     * The list of favorites in mode 0 or the popup state in mode 1; invoke casts it to whichever
     * type its branch needs.
     */
    public final Object subject;

    /**
     * The argument order differs from the field order. For example, the 13th argument,
     * function011, lands in extraState and comes back out as the 13th argument of
     * PlanisphereObjectPopup.
     */
    public PopupContentLambda(PlanispherePopupState planispherePopupState, Function0 function0, Function0 function02, Function0 function03, Function0 function04, Function0 function05, Function0 function06, Function0 function07, Modifier modifier, Function0 function08, Function0 function09, Function0 function010, Function0 function011, boolean z, boolean z2, Function2 function2, int i, int i2, int i3) {
        this.mode = 1;
        this.subject = planispherePopupState;
        this.onDismiss = function0;
        this.callback1 = function02;
        this.callback2 = function03;
        this.callback3 = function04;
        this.callback4 = function05;
        this.callback5 = function06;
        this.callback6 = function07;
        this.modifier = modifier;
        this.callback7 = function08;
        this.callback8 = function09;
        this.callback9 = function010;
        this.extraState = function011;
        this.isLoading = z;
        this.isEnabled = z2;
        this.content = function2;
        this.changed = i;
        this.changed2 = i2;
        this.extraChanged = i3;
    }

    /**
     * In this overload onDismiss is the 11th argument and extraState is the list scroll state;
     * both are put back at those same positions in showReorderableFavoritesList.
     */
    public PopupContentLambda(List list, Function1 function1, Modifier modifier, Function1 function12, Function1 function13, Function1 function14, Function1 function15, Function1 function16, Function2 function2, boolean z, Function0 function0, LazyListState lazyListState, boolean z2, Function1 function17, Function1 function18, Function1 function19, int i, int i2, int i3) {
        this.mode = 0;
        this.subject = list;
        this.callback1 = function1;
        this.modifier = modifier;
        this.callback2 = function12;
        this.callback3 = function13;
        this.callback4 = function14;
        this.callback5 = function15;
        this.callback6 = function16;
        this.content = function2;
        this.isLoading = z;
        this.onDismiss = function0;
        this.extraState = lazyListState;
        this.isEnabled = z2;
        this.callback7 = function17;
        this.callback8 = function18;
        this.callback9 = function19;
        this.changed = i;
        this.changed2 = i2;
        this.extraChanged = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                Unit unit = Unit.INSTANCE;
                // Mode 0 treats the changed masks the same way as the popup branch.
                LocationScreenKt.showReorderableFavoritesList((List) this.subject, (Function1) this.callback1, this.modifier, (Function1) this.callback2, (Function1) this.callback3, (Function1) this.callback4, (Function1) this.callback5, (Function1) this.callback6, this.content, this.isLoading, this.onDismiss, (LazyListState) this.extraState, this.isEnabled, (Function1) this.callback7, (Function1) this.callback8, (Function1) this.callback9, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed2), this.extraChanged);
                return unit;
            default:
                Unit unit2 = Unit.INSTANCE;
                // Positions 9 and 13 to 16 here are modifier, extraState, the two booleans and
                // content; reordering any of them would pass a value of the wrong type to the
                // popup.
                PlanisphereObjectPopupKt.PlanisphereObjectPopup((PlanispherePopupState) this.subject, this.onDismiss, (Function0) this.callback1, (Function0) this.callback2, (Function0) this.callback3, (Function0) this.callback4, (Function0) this.callback5, (Function0) this.callback6, this.modifier, (Function0) this.callback7, (Function0) this.callback8, (Function0) this.callback9, (Function0) this.extraState, this.isLoading, this.isEnabled, this.content, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed2), this.extraChanged);
                return unit2;
        }
    }
}
