/*
 * Forwards a menu item click to a view and keeps the captured item's checked state in step with
 * it.
 */
package unnamed;

import android.view.MenuItem;
import android.view.View;

import com.google.android.material.overflow.OverflowLinearLayout;

public final class OverflowMenuItemClickListener implements MenuItem.OnMenuItemClickListener {
    public final MenuItem menuItem;
    public final View view;

    public OverflowMenuItemClickListener(View view, MenuItem menuItem) {
        this.view = view;
        this.menuItem = menuItem;
    }

    @Override // android.view.MenuItem.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        // The view's click runs first, so its listeners run before the checked state flips.
        this.view.performClick();
        MenuItem menuItem2 = this.menuItem;
        // A checkable item flips its checked state. Both paths return true, marking the click as
        // handled, and the item passed to this method is ignored in favour of the captured one.
        if (menuItem2.isCheckable()) {
            menuItem2.setChecked(!menuItem2.isChecked());
            return true;
        }
        return true;
    }
}
