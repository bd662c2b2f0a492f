/*
 * Binds a menu item to a click callback and, when invoked with no arguments, passes that item's id
 * to the callback and returns Unit.
 */
package unnamed;

import com.sollazo.designsystem.component.MODrawerMenuItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DrawerItemClickAction implements Function0 {
    /**
     * All three branches do the same thing, passing item.id to onItemClick, so the value stored
     * here does not change the result.
     */
    public final int variant;
    public final Function1 onItemClick;
    public final MODrawerMenuItem item;

    public DrawerItemClickAction(Function1 onItemClick, MODrawerMenuItem item, int variant) {
        this.variant = variant;
        this.onItemClick = onItemClick;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        Unit unit;
        switch (this.variant) {
            case 0:
                // The callback's own return value is discarded; invoke returns Unit.INSTANCE in
                // every branch.
                Function1 function1 = this.onItemClick;
                MODrawerMenuItem menuItem = this.item;
                function1.invoke(menuItem.id);
                unit = Unit.INSTANCE;
                break;
            case 1:
                Function1 function12 = this.onItemClick;
                MODrawerMenuItem menuItem2 = this.item;
                function12.invoke(menuItem2.id);
                unit = Unit.INSTANCE;
                break;
            default:
                Function1 function13 = this.onItemClick;
                MODrawerMenuItem menuItem3 = this.item;
                function13.invoke(menuItem3.id);
                unit = Unit.INSTANCE;
                break;
        }
        return unit;
    }
}
