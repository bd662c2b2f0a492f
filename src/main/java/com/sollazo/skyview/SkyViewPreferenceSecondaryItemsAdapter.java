/*
 * Spinner adapter over a fixed array of preference items. It shows the title in drop-down rows,
 * and both the title and the description in the closed row. Rows are reused through a MyViewHolder
 * kept in the view tag, following the same inflate-once-then-rebind pattern as the primary adapter
 * but with no selection highlight.
 */
package com.sollazo.skyview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.sollazo.mobileobservatory.R;

class SkyViewPreferenceSecondaryItemsAdapter extends ArrayAdapter<PreferenceItem> {
    /**
     * Rows index this array directly by adapter position.
     */
    public final PreferenceItem[] items;
    public final Context context;

    public SkyViewPreferenceSecondaryItemsAdapter(Context context_, PreferenceItem[] items_) {
        super(context_, android.R.layout.simple_spinner_item, items_);
        context = context_;
        items = items_;
    }

    @Override
    public final View getDropDownView(int position, View convertView,
                                      ViewGroup parent) {
        View rowView = convertView;
        MyViewHolder holder;
        // Inflates and caches the view lookups only when no recycled row is supplied.
        if (rowView == null) {
            holder = new MyViewHolder();

            LayoutInflater inflater = LayoutInflater.from(context);
            rowView = inflater.inflate(R.layout.sky_view_preferences_spinner_drop_down_item, parent, false);

            holder.titleView = rowView.findViewById(R.id.textViewTitle);

            rowView.setTag(holder);
        }

        holder = (MyViewHolder) rowView.getTag();
        PreferenceItem item = items[position];
        holder.titleView.setText(item.getPreferenceNameResId());

        return rowView;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View rowView = convertView;
        MyViewHolder holder;
        if (rowView == null) {
            holder = new MyViewHolder();

            LayoutInflater inflater = LayoutInflater.from(context);
            rowView = inflater.inflate(R.layout.sky_view_preferences_spinner_item, parent, false);

            holder.titleView = rowView.findViewById(R.id.textViewTitle);
            holder.descriptionView = rowView.findViewById(R.id.textViewDescription);

            rowView.setTag(holder);
        }

        holder = (MyViewHolder) rowView.getTag();
        PreferenceItem item = items[position];
        holder.titleView.setText(item.getPreferenceNameResId());
        // Sets the description with no check, so every item must return a valid string resource id
        // here.
        holder.descriptionView.setText(item.getPreferenceDescriptionResId());

        return rowView;
    }

    public class MyViewHolder {
        public TextView titleView;
        public TextView descriptionView;
    }

}
