/*
 * Replays one of two composable calls with stored arguments, chosen by which constructor built the
 * object. The one taking a Modifier first replays WheelPickerRow, and the one taking a Function2
 * first replays PermanentNavigationDrawer. Both share the same fields and flag handling, so
 * drawerContent also carries WheelPickerRow's first lambda.
 */
package unnamed;

import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.designsystem.component.WheelPickerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DrawerOrWheelPickerContent implements Function2 {
    public final Function2 content;
    public final Function2 drawerContent;
    /**
     * Set only by the constructors, never passed in: 0 for the drawer, 1 for the wheel picker row.
     */
    public final int index;
    public final Modifier modifier;
    public final int changed;
    public final int changed1;

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        // Any index other than 0 goes to the wheel picker branch, though the constructors only
        // ever produce 0 and 1.
        switch (this.index) {
            case 0: {
                int changedInstance = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                NavigationDrawerKt.PermanentNavigationDrawer(this.drawerContent, this.modifier, this.content, composer, changedInstance, this.changed1);
                return Unit.INSTANCE;
            }
            default: {
                // Both branches treat flags the same way: changed gets bit 0 and
                // updateChangedFlags, and changed1 is forwarded untouched.
                int changedInstance = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                WheelPickerKt.WheelPickerRow(this.modifier, this.drawerContent, this.content, composer, changedInstance, this.changed1);
                return Unit.INSTANCE;
            }
        }
    }

    public DrawerOrWheelPickerContent(Modifier modifier, Function2 function2, Function2 function3, int changed, int changed1) {
        this.index = 1;
        this.modifier = modifier;
        this.drawerContent = function2;
        this.content = function3;
        this.changed = changed;
        this.changed1 = changed1;
    }

    public DrawerOrWheelPickerContent(Function2 function2, Modifier modifier, Function2 function3, int changed, int changed1) {
        this.index = 0;
        this.drawerContent = function2;
        this.modifier = modifier;
        this.content = function3;
        this.changed = changed;
        this.changed1 = changed1;
    }
}
