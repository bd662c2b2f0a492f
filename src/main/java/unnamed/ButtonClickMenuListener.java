/*
 * Forwards a menu item click to the stored button by calling performClick on it, then returns true
 * so the click counts as handled.
 */
package unnamed;

import android.view.MenuItem;
import android.widget.Button;

public final class ButtonClickMenuListener implements MenuItem.OnMenuItemClickListener {
    public final Button button;

    public ButtonClickMenuListener(Button button) {
        this.button = button;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        this.button.performClick();
        return true;
    }
}
