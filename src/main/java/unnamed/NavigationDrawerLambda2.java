/*
 * Stores every argument of one MONavigationDrawerKt.updateDrawerContent call so it can be invoked
 * later as a Function2. invoke() takes the Composer from its first argument, ignores the second
 * and forwards the stored values in constructor order.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.sollazo.designsystem.component.MONavigationDrawerKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class NavigationDrawerLambda2 implements Function2 {
    public final int changed;
    public final String title;
    public final String subtitle;
    public final List items;
    public final Function1 onSelect;
    public final Modifier modifier;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final boolean enabled;
    public final Function0 onAction1;
    public final Function0 onAction2;
    public final Function0 onAction3;
    public final String label;
    public final String secondaryLabel;
    public final Function0 onAction4;
    public final boolean flag;
    public final int paramInt1;
    public final int paramInt2;
    public final int paramInt3;
    
    /**
     * The parameters function1 to function7 and b3, b4 are assigned to the named fields. Six of
     * these slots are Function0, so a swapped argument still compiles and only this assignment
     * order keeps them apart.
     */
    public NavigationDrawerLambda2(
        int changed, String title, String subtitle, List items,
        Function1 function1, Modifier modifier, Function0 function2,
        Function0 function3, boolean b3, Function0 function4,
        Function0 function5, Function0 function6, String label,
        String secondaryLabel, Function0 function7, boolean b4,
        int paramInt1, int paramInt2, int paramInt3
    ) {
        this.changed = changed;
        this.title = title;
        this.subtitle = subtitle;
        this.items = items;
        this.onSelect = function1;
        this.modifier = modifier;
        this.onClick = function2;
        this.onLongClick = function3;
        this.enabled = b3;
        this.onAction1 = function4;
        this.onAction2 = function5;
        this.onAction3 = function6;
        this.label = label;
        this.secondaryLabel = secondaryLabel;
        this.onAction4 = function7;
        this.flag = b4;
        this.paramInt1 = paramInt1;
        this.paramInt2 = paramInt2;
        this.paramInt3 = paramInt3;
    }
    
    @Override
    public final Object invoke(Object p1, Object p2) {
        // The Composer is inserted between flag and the three trailing ints. Because p2 is never
        // read, the int a caller passes there has no effect on the call.
        MONavigationDrawerKt.updateDrawerContent(
            changed,
            title,
            subtitle,
            items,
            onSelect,
            modifier,
            onClick,
            onLongClick,
            enabled,
            onAction1,
            onAction2,
            onAction3,
            label,
            secondaryLabel,
            onAction4,
            flag,
            (Composer) p1,
            paramInt1,
            paramInt2,
            paramInt3);
        // Unit is returned whatever the forwarded call yields.
        return Unit.INSTANCE;
    }
    
}
