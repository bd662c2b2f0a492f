/*
 * Rebuilds a PopupMenu from the views in the layout's p collection on every click, then shows it.
 * Each view yields a menu item carrying its inset icon and its enabled state; a MaterialButton
 * also passes on its checkable and checked state. Each item gets an OverflowMenuItemClickListener
 * bound to its view. The popup needs an anchor view; without one the click ends in
 * Preconditions.fail.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.appcompat.widget.PopupMenu;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonGroup;
import com.google.android.material.overflow.OverflowLinearLayout;

import java.util.Iterator;

public final class OverflowMenuClickListener implements View.OnClickListener {
    public final PopupMenu popupMenu;
    public final OverflowLinearLayout layout;
    public final int iconInset;

    public OverflowMenuClickListener(OverflowLinearLayout overflowLinearLayout, PopupMenu popupMenu, int iconInset) {
        this.layout = overflowLinearLayout;
        this.popupMenu = popupMenu;
        this.iconInset = iconInset;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        OverflowLinearLayout overflowLinearLayout = this.layout;
        PopupMenu popupMenu = this.popupMenu;
        MenuBuilder menuBuilder = popupMenu.mMenu;
        // Clearing first keeps repeated clicks from stacking duplicate items, since the menu is
        // rebuilt from the current views each time.
        menuBuilder.clear();
        MenuPopupHelper menuPopupHelper = popupMenu.mPopup;
        menuPopupHelper.setForceShowIcon(true);
        Iterator iterator = overflowLinearLayout.p.iterator();
        while (iterator.hasNext()) {
            View child = (View) iterator.next();
            OverflowLinearLayout.LayoutParams layoutParams = (OverflowLinearLayout.LayoutParams) child.getLayoutParams();
            MenuItemImpl item = menuBuilder.a(0, 0, 0, MaterialButtonGroup.OverflowUtils.a(child, layoutParams.b));
            Drawable drawable = layoutParams.a;
            if (drawable != null) {
                // The icon is padded by iconInset on the left and right only; e.g. an inset of 8
                // adds 8 pixels on each side and none above or below.
                item.setIcon(new InsetDrawable(drawable, this.iconInset, 0, this.iconInset, 0));
            }
            if (child instanceof MaterialButton) {
                MaterialButton materialButton = (MaterialButton) child;
                item.setCheckable(materialButton.i());
                item.setChecked(materialButton.H);
            }
            item.setEnabled(child.isEnabled());
            item.p = new OverflowMenuItemClickListener(child, item);
        }
        // An already-visible popup is left as it is, but its items have just been refreshed above.
        if (menuPopupHelper.isShowing()) {
            return;
        }
        if (menuPopupHelper.mAnchorView != null) {
            menuPopupHelper.showPopup(0, 0, false, false);
        } else {
            Preconditions.fail("MenuPopupHelper cannot be used without an anchor");
        }
    }
}
