/*
 * Holds one list row's formatted cells for a celestial object, one per physical data field.
 * updateState fills the cells in field order. It reuses text cached per object name and field
 * until the position's time moves more than 40 seconds from the last reset, which empties the
 * cache. createItem returns a copy that shares the cell texts but starts with its own empty cache
 * and a lastUpdateMillis of zero.
 */
package com.sollazo.mobileobservatorypro.mylistview;

import android.content.Context;
import android.text.Spanned;

import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;
import com.sollazo.mobileobservatorypro.astronomy.Coordinates3D;
import com.sollazo.mobileobservatorypro.astronomy.PhysicalDataTableField;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public class TonightsBestItem extends AbstractItem {

	/**
	 * The size is fixed at construction, and updateState writes one entry per field, so more
	 * fields than cells throw ArrayIndexOutOfBoundsException.
	 */
	public final CharSequence cells[];
	/**
	 * Time of the last cache reset; starting at 0 makes the first update record the current time.
	 */
	public long lastUpdateMillis = 0;
	/**
	 * Maps an object name and field to its formatted text, so each field of one object
	 * keeps its own cached text.
	 */
	public final HashMap cache = new HashMap();

	@Override
	public final AbstractItem createItem(Context context) {
		return new TonightsBestItem(this);
	}

	public TonightsBestItem(Context context, int size) {
		super();
		cells = new CharSequence[size];
	}

	public TonightsBestItem(TonightsBestItem item) {
		super(item);
		cells = new CharSequence[item.cells.length];
		int i = 0;
		for (CharSequence s : item.cells) {
			cells[i] = s;
			i++;
		}
	}

	@Override
	public final void updateState(DatePosition position,
			ArrayList<PhysicalDataTableField> fields, CelestialObject o,
			Coordinates3D otherCoordinates,
			Coordinates3D otherPlanetCoordinates, Context context) {
		// the cache is dropped once the time moved by more than 40 seconds
		if (Math.abs(position.getTimeInMillis() - lastUpdateMillis) > 40000) {
			lastUpdateMillis = position.getTimeInMillis();
			cache.clear();
		}
		int i = 0;
		for (PhysicalDataTableField f : fields) {
			CharSequence cached;
			// Lists from Arrays.asList compare element by element, so the same name and field
			// always find the same entry.
			Object key = Arrays.asList(o.getName(), f);
			if (!cache.containsKey(key)) {
				Spanned c = f.formatHtml(context, o, position,
						otherCoordinates, otherPlanetCoordinates, null);
				cached = c;
				cache.put(key, cached);
			} else
				cached = (CharSequence) cache.get(key);
			cells[i++] = cached;
		}
	}
}
