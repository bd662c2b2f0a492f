package com.sollazo.mobileobservatorypro.draw;

import android.graphics.drawable.Drawable;

import com.sollazo.mobileobservatorypro.MenuItemData;

import java.util.ArrayList;

/**
 * The tiles of a menu grid as parallel lists: entry i of each list belongs to tile i
 * (MenuItemLarge.bindGridItem reads them all at one index, the adapters count the icons).
 */
public class MenuItemGrid {
    public final ArrayList<MenuItemData> menuItems = new ArrayList<>();
    public final ArrayList<Drawable> icons = new ArrayList<>();
    public final ArrayList<String> titles = new ArrayList<>();
    public final ArrayList<String> subTitles = new ArrayList<>();
    public final ArrayList<String> descriptions = new ArrayList<>();
    public final ArrayList<Integer> colorTintResIds = new ArrayList<>();
}
