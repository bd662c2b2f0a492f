/*
 * Shows AbstractSkyViewPreferenceItem entries, such as the ObjectPathItem constants, as
 * object_path_item rows with a name and a description. Each row is inflated once, and its two
 * TextViews are cached in a holder stored as the row's tag. Later calls reuse that row and only
 * reset the texts.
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

public class ObjectPathItemsAdapter extends ArrayAdapter<AbstractSkyViewPreferenceItem> {
	public final Context context;
	public final ArrayList<AbstractSkyViewPreferenceItem> values;

	public ObjectPathItemsAdapter(Context context, ArrayList<AbstractSkyViewPreferenceItem> values) {
		super(context, android.R.layout.simple_spinner_item, values);
		this.context = context;
		this.values = values;
	}
	
	public ArrayList<AbstractSkyViewPreferenceItem> getValues() {
		return values;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// With no row to recycle, one is inflated with attachToRoot false, since the AdapterView
		// attaches rows itself.
		if (convertView == null) {
			MyViewHolder viewHolder = new MyViewHolder();

			LayoutInflater inflater = LayoutInflater.from(context);
			View rowView = inflater.inflate(R.layout.object_path_item , parent, false);

			viewHolder.title = (TextView) rowView.findViewById(R.id.textViewTitle);
			viewHolder.description = (TextView) rowView.findViewById(R.id.textViewDescription);
			rowView.setTag(viewHolder);
			convertView = rowView;
		}
		MyViewHolder viewHolder = (MyViewHolder) convertView.getTag();
		AbstractSkyViewPreferenceItem currentItem = values.get(position);
		
		// setText(int) resolves a string resource, so each item must return valid resource ids or
		// the lookup throws Resources.NotFoundException.
		viewHolder.title.setText(currentItem.getPreferenceNameResId());
		viewHolder.description.setText(currentItem.getPreferenceDescriptionResId());
		
		return convertView;
	}
	
	public class MyViewHolder {
		public TextView title;
		public TextView description;
	}

	/**
	 * Only calls notifyDataSetChanged, which makes the AdapterView rebind its visible rows.
	 */
	public void setSelection(int position) {
		   notifyDataSetChanged();
	}

}
