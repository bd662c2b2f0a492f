/*
 * Main drop-down menu that inflates a layout, chosen from a styled attribute, into itself, looks
 * up its menu button and two scroll views, and sets up the collapsed state. When the layout has a
 * menu button, that button starts visible with both scroll views gone. A click on the button swaps
 * it for the menu scroll view while the submenu stays hidden.
 */
package com.sollazo.mobileobservatorypro.draw;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.sollazo.mobileobservatorypro.R;

public class DropDownMenuMain extends RelativeLayout {

    public final static int defaultValue = 0;

    // region parameter
    public final Context context;

    /**
     * These three views are filled by setResourceFile and are null when the layout lacks their
     * ids.
     */
    public ImageView menuButton;
    public ScrollView menuScroll;
    public ScrollView subMenuScroll;
    // endregion parameter

    // region constructor
    public DropDownMenuMain(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Must be assigned before setResourceFile, which inflates with this context; in the
        // reverse order LayoutInflater.from would receive null.
        this.context = context;

        // Index 0 of singleAttrA picks the layout; without that attribute in the XML,
        // drop_down_menu is used.
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.singleAttrA);
        final int resourceFile = a != null ? a.getResourceId(0, com.sollazo.mobileobservatory.R.layout.drop_down_menu)
                : com.sollazo.mobileobservatory.R.layout.drop_down_menu;
        a.recycle();

        setResourceFile(resourceFile);
        setWillNotDraw(false);
    }

    /**
     * add view to layout
     *
     * @param resourceFile resource-id of layout
     */
    private void setResourceFile(final int resourceFile) {
        LayoutInflater.from(context).inflate(resourceFile, this);

        // add children to layout
        final LinearLayout menuLayout = findViewById(com.sollazo.mobileobservatory.R.id.linearLayoutMenu);
        final LinearLayout subMenuLayout = findViewById(com.sollazo.mobileobservatory.R.id.linearLayoutSubMenu);
        menuButton = findViewById(com.sollazo.mobileobservatory.R.id.imageViewMenuButton);
        menuScroll = findViewById(com.sollazo.mobileobservatory.R.id.scrollViewMenu);
        subMenuScroll = findViewById(com.sollazo.mobileobservatory.R.id.scrollViewSubMenu);

        // initialize dropdown-menu
        if (menuButton != null) {
            if (menuButton != null) {
                // When the button exists, scrollViewMenu and scrollViewSubMenu must exist too, or
                // these calls throw.
                menuButton.setVisibility(View.VISIBLE);
                menuScroll.setVisibility(View.GONE);
                subMenuScroll.setVisibility(View.GONE);
            } else {
                this.setVisibility(View.GONE);
                menuScroll.setVisibility(View.GONE);
                subMenuScroll.setVisibility(View.GONE);
            }
            menuButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    final int tag = defaultValue;

                    // hide the button and show the menu
                    if (menuButton != null) {
                        // A tap hides the button and shows the main menu; subMenuScroll is left as
                        // it is.
                        menuButton.setVisibility(View.GONE);
                        menuScroll.setVisibility(View.VISIBLE);
                        return;
                    }
                    DropDownMenuMain.this.setVisibility(View.VISIBLE);
                    menuScroll.setVisibility(View.VISIBLE);
                }
            });
        }
    }
    // endregion constructor

    // region public
    public interface DropDownMenuListener {
    }
    // endregion public
}
