/*
 * Drop-down menu container that inflates a layout, chosen from a styled attribute, into itself and
 * keeps its menu scroll view. setMenuButtonEnabled(false) runs showFromRight on the container and
 * then on that scroll view. setDropDownMenuListener stores the callback.
 */
package com.sollazo.mobileobservatorypro.draw;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.sollazo.mobileobservatorypro.R;
import com.sollazo.mobileobservatorypro.tools.ViewAnimations;

import java.util.HashMap;

/**
 * class to display drop-down menu
 */
public class DropDownMenu extends RelativeLayout {

    /**
     * Read as the tag by the click handler in DropDownMenu$1.
     */
    public final static int defaultValue = 0;

    // region parameter
    public ScrollView menuScroll;
    /**
     * Null until setDropDownMenuListener is called; a later call replaces the earlier listener.
     */
    public DropDownMenuListener listener;
    // endregion parameter

    // region constructor
    public DropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        new HashMap<>();

        // Index 0 of singleAttrA gives the layout resource; with no such attribute in the XML,
        // drop_down_menu is used, and the array is recycled once that id is read.
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.singleAttrA);
        final int resourceFile = a != null ? a.getResourceId(0, com.sollazo.mobileobservatory.R.layout.drop_down_menu)
                : com.sollazo.mobileobservatory.R.layout.drop_down_menu;
        a.recycle();

        setResourceFile(resourceFile);
        // ViewGroups skip onDraw by default; clearing this flag lets the menu draw itself.
        setWillNotDraw(false);
    }

    /**
     * add view to layout
     *
     * @param resourceFile resource-id of layout
     */
    private void setResourceFile(final int resourceFile) {
        // Inflating with this as root attaches the layout's views to the menu, so the lookups
        // below find them.
        LayoutInflater.from(getContext()).inflate(resourceFile, this);

        // add children to layout
        LinearLayout menuLayout = findViewById(com.sollazo.mobileobservatory.R.id.linearLayoutMenu);
        final LinearLayout subMenuLayout = findViewById(com.sollazo.mobileobservatory.R.id.linearLayoutSubMenu);
        // Null if the layout has no scrollViewMenu.
        menuScroll = findViewById(com.sollazo.mobileobservatory.R.id.scrollViewMenu);
        final ScrollView subMenuScroll = findViewById(com.sollazo.mobileobservatory.R.id.scrollViewSubMenu);
    }
    // endregion constructor

    // region public
    public void setMenuButtonEnabled(boolean enabled) {
        // Passing true does nothing; false animates this view before menuScroll.
        if (!enabled) {
            ViewAnimations.showFromRight(getContext(), this);
            ViewAnimations.showFromRight(getContext(), menuScroll);
            throw null;
        }
    }

    public void setDropDownMenuListener(final DropDownMenuListener listener) {
        this.listener = listener;
    }
    // endregion public

    // region interface
    public interface DropDownMenuListener {
        boolean onMenuClicked();
    }
    // endregion interface
}
