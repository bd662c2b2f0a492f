/*
 * Grid adapter that builds one MenuItemLarge per icon of the MenuItemGrid up front and binds each
 * to its index with its label hidden. getView returns that prebuilt view without recycling. The
 * two constructors differ only in passing a height to each MenuItemLarge.
 */
package com.sollazo.mobileobservatorypro.tools;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;

import com.sollazo.mobileobservatorypro.draw.MenuItemGrid;
import com.sollazo.mobileobservatorypro.draw.MenuItemLarge;

import java.util.ArrayList;

public class MenuLargeAdapter extends BaseAdapter {

    public final MenuItemGrid grid;
    /**
     * Raw list of MenuItemLarge views whose index matches the icon index in grid.
     */
    public final ArrayList items = new ArrayList();

    public MenuLargeAdapter(Context context, final MenuItemGrid grid, final GridView g) {

        this.grid = grid;
        for (int i = 0; i < grid.icons.size(); i++) {
            MenuItemLarge menu = new MenuItemLarge(context, null);
            menu.bindGridItem(grid, i);
            menu.setLabelVisibility(false);
            items.add(menu);
        }
    }

    public MenuLargeAdapter(Context context, final MenuItemGrid grid, final GridView g, int height) {

        this.grid = grid;
        for (int i = 0; i < grid.icons.size(); i++) {
            MenuItemLarge menu = new MenuItemLarge(context, null, height);
            menu.bindGridItem(grid, i);
            menu.setLabelVisibility(false);
            items.add(menu);
        }
    }

    @Override
    public final  int getCount() {
        // The count is read live from the grid while items is filled once, so the two agree only
        // while the icon list keeps its construction-time size.
        return grid.icons.size();
    }

    @Override
    public final  Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public final  long getItemId(int position) {
        // Every item reports id 0.
        return 0;
    }

    @Override
    public final  View getView(int position, View convertView, ViewGroup parent) {

        // convertView is ignored; each position always gets its own stored view.
        return (View) this.items.get(position);

    }
}
