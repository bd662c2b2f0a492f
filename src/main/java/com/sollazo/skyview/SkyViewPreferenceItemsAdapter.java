/*
 * Spinner adapter over a list of preference items. The closed spinner row shows the item's title
 * plus its description when one exists, and drop-down rows show only the title, with the row at
 * selectedPosition given a grey background. Both views reuse rows by keeping a MyViewHolder in the
 * view tag. setSelection stores the highlighted index and asks the spinner to redraw.
 */
package com.sollazo.skyview;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.sollazo.mobileobservatory.R;

import java.util.ArrayList;

public class SkyViewPreferenceItemsAdapter extends
        ArrayAdapter<AbstractSkyViewPreferenceItem> {
    public final Context context;
    public final ArrayList<AbstractSkyViewPreferenceItem> items;

    /**
     * -1 means no drop-down row is highlighted.
     */
    public int selectedPosition = -1;

    public SkyViewPreferenceItemsAdapter(
            Context context,
            ArrayList<AbstractSkyViewPreferenceItem> values) {
        super(context,
                android.R.layout.simple_spinner_item,
                values);
        this.context = context;
        items = values;
    }

    @Override
    public View getDropDownView(int position, View convertView,
                                ViewGroup parent) {
        View rowView = convertView;
        MyViewHolder holder = null;
        // A holder is built only for a freshly inflated row. Recycled rows already carry theirs in
        // the tag, which is read back below.
        if (rowView == null) {
            holder = new MyViewHolder();

            LayoutInflater inflater = LayoutInflater.from(context);
            rowView = inflater.inflate(R.layout.sky_view_preferences_spinner_drop_down_item, parent, false);

            holder.titleView = rowView.findViewById(R.id.textViewTitle);

            rowView.setTag(holder);
        }

        holder = (MyViewHolder) rowView.getTag();
        AbstractSkyViewPreferenceItem item = items.get(position);
        holder.titleView.setText(item.getPreferenceNameResId());

        // Both branches set the color because a recycled row would otherwise keep the highlight
        // from its previous position.
        if (position == selectedPosition) {
            rowView.setBackgroundColor(Color.rgb(70, 70, 70));
        } else {
            rowView.setBackgroundColor(Color.TRANSPARENT);
        }
        return rowView;
    }

    public ArrayList<AbstractSkyViewPreferenceItem> getValues() {
        return items;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View rowView = convertView;
        MyViewHolder holder = null;
        if (rowView == null) {
            holder = new MyViewHolder();

            LayoutInflater inflater = LayoutInflater.from(context);
            rowView = inflater.inflate(R.layout.sky_view_preferences_spinner_item, parent, false);

            holder.titleView = rowView.findViewById(R.id.textViewTitle);
            holder.descriptionView = rowView.findViewById(R.id.textViewDescription);

            rowView.setTag(holder);
        }

        holder = (MyViewHolder) rowView.getTag();
        AbstractSkyViewPreferenceItem item = items.get(position);
        holder.titleView.setText(item.getPreferenceNameResId());

        // Items that report -1, such as the checkbox groups, hide the description. Visibility is
        // reset both ways for recycled rows.
        if (item.getPreferenceDescriptionResId() > 0) {
            holder.descriptionView.setText(item.getPreferenceDescriptionResId());
            holder.descriptionView.setVisibility(View.VISIBLE);
        } else
            holder.descriptionView.setVisibility(View.GONE);

        return rowView;
    }

    public void setSelection(int position) {
        selectedPosition = position;
        // Triggers a rebind, so the highlight moves to the new row.
        notifyDataSetChanged();
    }

    public class MyViewHolder {
        public TextView titleView;
        public TextView descriptionView;
    }

}
