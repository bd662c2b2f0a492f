/*
 * Packs the arguments of one of four UI calls into a shared set of generic fields and replays that
 * call when invoked with a Composer. The four calls are GenericDialog, MOButton, NavigationBarItem
 * and dashboardTopAppBar. Each constructor fixes kind and decides which argument lands in which
 * slot. invoke switches on kind and casts each slot back to the type that constructor stored
 * there. A constructor's slot mapping and the casts in its matching case must change together, or
 * invoke throws ClassCastException or passes arguments in the wrong positions.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.NavigationBarItemColors;
import androidx.compose.material3.NavigationBarKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import com.sollazo.designsystem.component.GenericDialogKt;
import com.sollazo.designsystem.component.MOButtonKt;
import com.sollazo.designsystem.component.MOButtonVariant;
import com.sollazo.feature.menu.presentation.ObservatoryDashboardScreenKt;
import com.sollazo.feature.menu.presentation.ObservatoryDashboardViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ButtonContentLambda implements Function2 {
    // 0: dialog, 1: button, 2: navigation bar item, else: dashboard.
    public final int kind;
    /**
     * The generic slots are shared by all kinds and their meaning depends on kind. For example,
     * firstObject holds the RowScope for kind 2, a String for kinds 0 and 1, and a Function0 for
     * kind 3.
     */
    public final Object firstObject;
    public final boolean firstFlag;
    public final Function0 action;
    public final Object secondObject;
    public final Modifier modifier;
    public final boolean secondFlag;
    public final Object thirdObject;
    public final boolean thirdFlag;
    public final Object fourthObject;
    public final Object fifthObject;
    public final int changed;
    public final int defaults;

    /**
     * Kind 2 keeps the NavigationBarItem arguments. The two Function2 values go to secondObject
     * and thirdObject, the colors to fourthObject and the interaction source to fifthObject.
     */
    public ButtonContentLambda(RowScope rowScope, boolean z, Function0 function0, Function2 function2, Modifier modifier, boolean z2, Function2 function22, boolean z3, NavigationBarItemColors navigationBarItemColors, MutableInteractionSource mutableInteractionSource, int i, int i2) {
        this.kind = 2;
        this.firstObject = rowScope;
        this.firstFlag = z;
        this.action = function0;
        this.secondObject = function2;
        this.modifier = modifier;
        this.secondFlag = z2;
        this.thirdObject = function22;
        this.thirdFlag = z3;
        this.fourthObject = navigationBarItemColors;
        this.fifthObject = mutableInteractionSource;
        this.changed = i;
        this.defaults = i2;
    }

    /**
     * Kind 1 keeps the MOButton arguments. The two ImageVector values go to thirdObject and then
     * fourthObject, and invoke passes them back in that same order.
     */
    public ButtonContentLambda(Function0 function0, Modifier modifier, String str, MOButtonVariant mOButtonVariant, boolean z, boolean z2, ImageVector imageVector, ImageVector imageVector2, boolean z3, PaddingValues paddingValues, int i, int i2) {
        this.kind = 1;
        this.action = function0;
        this.modifier = modifier;
        this.firstObject = str;
        this.secondObject = mOButtonVariant;
        this.firstFlag = z;
        this.secondFlag = z2;
        this.thirdObject = imageVector;
        this.fourthObject = imageVector2;
        this.thirdFlag = z3;
        this.fifthObject = paddingValues;
        this.changed = i;
        this.defaults = i2;
    }

    /**
     * Kind 0 keeps the GenericDialog arguments. The first String goes to firstObject, the second
     * to secondObject and the third to thirdObject, and the two Function3 values go to
     * fourthObject and fifthObject.
     */
    public ButtonContentLambda(Function0 function0, String str, Modifier modifier, String str2, boolean z, boolean z2, boolean z3, String str3, Function3 function3, Function3 function32, int i, int i2) {
        this.kind = 0;
        this.action = function0;
        this.firstObject = str;
        this.modifier = modifier;
        this.secondObject = str2;
        this.firstFlag = z;
        this.secondFlag = z2;
        this.thirdFlag = z3;
        this.thirdObject = str3;
        this.fourthObject = function3;
        this.fifthObject = function32;
        this.changed = i;
        this.defaults = i2;
    }

    /**
     * Kind 3 keeps the dashboardTopAppBar arguments. The first Function0 becomes action, the next
     * three fill firstObject, secondObject and thirdObject, and invoke reads them back in that
     * order.
     */
    public ButtonContentLambda(boolean z, boolean z2, boolean z3, Function0 function0, Function0 function02, Function0 function03, Function0 function04, Function1 function1, ObservatoryDashboardViewModel observatoryDashboardViewModel, Modifier modifier, int i, int i2) {
        this.kind = 3;
        this.firstFlag = z;
        this.secondFlag = z2;
        this.thirdFlag = z3;
        this.action = function0;
        this.firstObject = function02;
        this.secondObject = function03;
        this.thirdObject = function04;
        this.fourthObject = function1;
        this.fifthObject = observatoryDashboardViewModel;
        this.modifier = modifier;
        this.changed = i;
        this.defaults = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Every slot is read once here, and each case then casts only the slots its target uses.
        int i = this.kind;
        int i2 = this.changed;
        Unit unit = Unit.INSTANCE;
        Object obj3 = this.fifthObject;
        Object obj4 = this.fourthObject;
        Object obj5 = this.thirdObject;
        Object obj6 = this.secondObject;
        Object obj7 = this.firstObject;
        switch (i) {
            // For kind 0 the call receives firstObject, then modifier, then secondObject, which is
            // the order the constructor received them in.
            case 0:
                Function3 function3 = (Function3) obj4;
                Function3 function32 = (Function3) obj3;
                String str = (String) obj6;
                String str2 = (String) obj7;
                // The second argument's intValue is read and discarded, so a null or non-Number
                // value throws before the dialog is drawn.
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                GenericDialogKt.GenericDialog(this.action, str2, this.modifier, str, this.firstFlag, this.secondFlag, this.thirdFlag, (String) obj5, function3, function32, composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1), this.defaults);
                return unit;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                MOButtonKt.MOButton(this.action, this.modifier, (String) obj7, (MOButtonVariant) obj6, this.firstFlag, this.secondFlag, (ImageVector) obj5, (ImageVector) obj4, this.thirdFlag, (PaddingValues) obj3, composer2, RecomposeScopeImplKt.updateChangedFlags(i2 | 1), this.defaults);
                return unit;
            // NavigationBarItem is an extension on RowScope, so the stored RowScope goes first as
            // its receiver.
            case 2:
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                NavigationBarKt.NavigationBarItem((RowScope) obj7, this.firstFlag, this.action, (Function2) obj6, this.modifier, this.secondFlag, (Function2) obj5, this.thirdFlag, (NavigationBarItemColors) obj4, (MutableInteractionSource) obj3, composer3, RecomposeScopeImplKt.updateChangedFlags(i2 | 1), this.defaults);
                return unit;
            // This branch handles every kind other than 0, 1 and 2, and only the fourth
            // constructor sets such a kind (3).
            default:
                Function0 function0 = (Function0) obj7;
                Function0 function02 = (Function0) obj6;
                Function0 function03 = (Function0) obj5;
                Function1 function1 = (Function1) obj4;
                ObservatoryDashboardViewModel observatoryDashboardViewModel = (ObservatoryDashboardViewModel) obj3;
                Composer composer4 = (Composer) obj;
                ((Number) obj2).getClass();
                // As in the other cases, bit 0 is set on changed before
                // updateChangedFlags.
                ObservatoryDashboardScreenKt.dashboardTopAppBar(this.firstFlag, this.secondFlag, this.thirdFlag, this.action, function0, function02, function03, function1, observatoryDashboardViewModel, this.modifier, composer4, RecomposeScopeImplKt.updateChangedFlags(i2 | 1), this.defaults);
                return unit;
        }
    }
}
