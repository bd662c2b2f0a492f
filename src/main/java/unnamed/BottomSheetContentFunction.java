/*
 * Supplies the body of one of two bottom sheets as a three-argument function that receives a
 * ColumnScope, a Composer and an Integer. The constructor captures seven untyped values plus a
 * Function0, and invoke casts them according to variant before forwarding them, together with the
 * three call arguments, to the matching sheet-content function.
 */
package unnamed;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.relocation.BringIntoViewRequester;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.sollazo.core.telescope.model.GotoTarget;
import com.sollazo.feature.telescope.presentation.control.ListNavigation;
import com.sollazo.feature.telescope.presentation.control.model.GotoTargetDetails;
import com.sollazo.mobileobservatorypro.feature.telescope.TelescopeObjectDetailBottomSheetKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.FovFrameBottomSheetKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.FovFrameSettingsViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class BottomSheetContentFunction implements Function3 {
    /**
     * Picks the target in invoke: 0 selects the field-of-view frame settings sheet, and any other
     * value selects the object detail sheet.
     */
    public final int variant;
    /**
     * The seven Object fields have no fixed type; their meaning and cast depend on variant, so a
     * value of the wrong type fails with a ClassCastException only when invoke runs.
     */
    public final Object first;
    public final Object second;
    /**
     * Typed as Function0 because both targets take a Function0 in the same position, so it is
     * passed without a cast.
     */
    public final Function0 callback;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;

    public BottomSheetContentFunction(Object first, Object second, Function0 callback, Object third, Object fourth, Object fifth, Object sixth, Object seventh, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.callback = callback;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.variant) {
            case 0:
                return FovFrameBottomSheetKt.fovFrameSettingsSheetContent((FovFrameSettingsViewModel) this.first, (Function1) this.second, this.callback, (BringIntoViewRequester) this.third, (BringIntoViewRequester) this.fourth, (MutableState) this.fifth, (MutableState) this.sixth, (MutableState) this.seventh, (ColumnScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            default:
                // Every non-zero variant lands here, so values other than 0 and 1 also open the
                // object detail sheet.
                return TelescopeObjectDetailBottomSheetKt.objectDetailSheetContent((GotoTarget) this.first, (ScrollState) this.second, this.callback, (State) this.third, (ListNavigation) this.fourth, (Function0) this.fifth, (Function0) this.sixth, (GotoTargetDetails) this.seventh, (ColumnScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}
