/*
 * Adapts a MenuItemGrid's entries to a GridView by building one label-less MenuItemLarge per entry
 * up front, then returning that same prebuilt view for each position and ignoring any recycled
 * view. getCount reads the menu's live size, so it matches the prebuilt list only while the item
 * count stays as it was at construction.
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

class WebViewAdapter extends BaseAdapter
{
	public final ArrayList items;
	public final MenuItemGrid menu;

	public WebViewAdapter(Context context, MenuItemGrid menu, GridView gridView)
	{
		items = new ArrayList();
		this.menu = menu;

		for (int i = 0; i < menu.menuItems.size(); i++)
		{
			MenuItemLarge itemLayout = new MenuItemLarge(context, null);
			itemLayout.bindGridItem(menu, i);
			itemLayout.setLabelVisibility(false);
			items.add(itemLayout);
		}
	}

	@Override
	public final int getCount()
	{
		return menu.menuItems.size();
	}

	@Override
	public final Object getItem(int i)
	{
		// No item data or ids are exposed; rows are known only by position.
		return null;
	}

	@Override
	public final long getItemId(int i)
	{
		return 0L;
	}

	@Override
	public final View getView(int i, View view, ViewGroup viewgroup)
	{
		return (MenuItemLarge) items.get(i);
	}

}
