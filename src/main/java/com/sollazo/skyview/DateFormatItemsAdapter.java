/*
 * Shows DateFormatItem values in an AdapterView, one date_format_item row each, with the item's
 * long pattern as its title. A row is inflated only when none is offered for reuse. Its TextView
 * is cached in a holder set as the row's tag, so recycled rows skip findViewById.
 */
package com.sollazo.skyview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.sollazo.mobileobservatory.R;

import java.util.ArrayList;

public class DateFormatItemsAdapter extends ArrayAdapter<DateFormatItem> {
	public final Context context;
	public final ArrayList<DateFormatItem> values;

	public DateFormatItemsAdapter(final Context context,
			final ArrayList<DateFormatItem> values) {
		// getView is overridden, so this layout only serves views the superclass still builds
		// itself, such as dropdown rows.
		super(context, android.R.layout.simple_spinner_item, values);
		this.context = context;
		this.values = values;
	}

	public ArrayList<DateFormatItem> getValues() {
		return values;
	}

	@Override
	public View getView(final int position, View convertView,
			final ViewGroup parent) {
		if (convertView == null) {
			MyViewHolder viewHolder = new MyViewHolder();

			LayoutInflater inflater = LayoutInflater.from(context);
			View rowView = inflater.inflate(R.layout.date_format_item, parent,
					false);

			viewHolder.title = rowView.findViewById(R.id.textViewTitle);

			rowView.setTag(viewHolder);
			convertView = rowView;
		}
		MyViewHolder viewHolder = (MyViewHolder) convertView.getTag();
		// position must fall within values, or get throws IndexOutOfBoundsException.
		DateFormatItem currentItem = values.get(position);

		viewHolder.title.setText(currentItem.getLongPattern());

		return convertView;
	}

	public class MyViewHolder {
		public TextView title;
	}

	public void setSelection(int position) {
		notifyDataSetChanged();
	}

}
