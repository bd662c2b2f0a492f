/*
 * Menu item view that inflates either a caller-chosen layout or drop_down_menu_item into itself
 * and keeps a list of child items. The Context-only constructor goes through the attribute
 * constructor, so it uses the default layout.
 */
package com.sollazo.mobileobservatorypro.draw;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sollazo.mobileobservatory.R;

import java.util.ArrayList;
import java.util.List;

public class DropDownMenuItem extends LinearLayout {

    /**
     * Starts empty; getSubItems hands out this same list, so edits by callers change it here.
     */
    public final ArrayList<DropDownMenuItem> subItems = new ArrayList<DropDownMenuItem>();

    public DropDownMenuItem(Context context) {
        // null cannot be an int, so this call resolves to the AttributeSet constructor.
        this(context, null);
    }

    public DropDownMenuItem(Context context, int resourceFile) {
        super(context, null);

        // add default layout
        LayoutInflater.from(context).inflate(resourceFile, this);

        // title and image
        final TextView textTitle = findViewById(R.id.textViewTitle);
        final ImageView imageIcon = findViewById(R.id.imageViewIcon);
        setWillNotDraw(false);
    }

    public DropDownMenuItem(Context context, AttributeSet attrs) {
        super(context, attrs);

        // add default layout
        LayoutInflater.from(context).inflate(R.layout.drop_down_menu_item, this);

        // title and image
        final TextView textTitle = findViewById(R.id.textViewTitle);
        final ImageView imageIcon = findViewById(R.id.imageViewIcon);
        setWillNotDraw(false);
    }

    public List<DropDownMenuItem> getSubItems() {
        return subItems;
    }
}
