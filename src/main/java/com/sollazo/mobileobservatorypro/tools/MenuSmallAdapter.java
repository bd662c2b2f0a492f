/*
 * Grid adapter showing each icon of a MenuItemGrid in a square cell inflated from menu_item_small,
 * reusing convertView when one is given. Each cell is sized to itemSize pixels on both sides. It
 * carries the icon's description, which is indexed like the icons.
 */
package com.sollazo.mobileobservatorypro.tools;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.sollazo.mobileobservatory.R;
import com.sollazo.mobileobservatorypro.draw.MenuItemGrid;

class MenuSmallAdapter extends BaseAdapter {
    public final MenuItemGrid grid;
    public final Context context;
    public final int itemSize;

    public MenuSmallAdapter(Context context, MenuItemGrid grid, int itemSize) {
        this.context = context;
        this.grid = grid;
        this.itemSize = itemSize;
    }

    @Override
    public final int getCount() {
        return this.grid.icons.size();
    }

    @Override
    public final Object getItem(int position) {
        // No item object is exposed; callers read icons and descriptions from grid.
        return null;
    }

    @Override
    public final long getItemId(int position) {
        return 0;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // attachToRoot is false because the AdapterView adds the returned view itself.
        if (convertView == null)
            convertView = LayoutInflater.from(this.context).inflate(R.layout.menu_item_small,
                    parent, false);

        // Set on every call so recycled views are resized too.
        convertView
                .setLayoutParams(new AbsListView.LayoutParams(this.itemSize, this.itemSize));

        ImageView imageView = (ImageView) convertView.findViewById(R.id.imageView);

        imageView.setImageDrawable(this.grid.icons.get(position));
        // The description goes on the cell instead of the image. So descriptions needs an entry
        // per icon, and each entry must be a String or the cast throws.
        imageView.setContentDescription(null);

        convertView.setContentDescription((String) this.grid.descriptions.get(position));

        return convertView;
    }
}
