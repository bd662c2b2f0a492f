/*
 * Adapter for an expandable list that groups celestial objects by type. Group rows show the type's
 * name, icon and child count, and are hidden when the group is empty. Child rows first update the
 * object to datePosition, then show its subtitle, any note, type name, icon and magnitude. Both
 * row kinds keep their looked-up subviews in small holder objects, so recycled views skip repeated
 * findViewById calls.
 */
package com.sollazo.mobileobservatorypro.tools;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sollazo.mobileobservatory.R;
import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.NiceLayout;
import com.sollazo.mobileobservatorypro.NiceTextView;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectFactory;

/**
 * Diese Klasse stellt den Adapter für die Liste der Beobachtungsobjekte dar.
 *
 */
public class CelestialObjectSearchAdapter extends BasisCelestialObjectSearchAdapter {
	/**
	 * This constructor does not pass a DatePosition, so whatever the base class stores for it is
	 * what getChildView later passes to update.
	 */
	public CelestialObjectSearchAdapter(final Context context) {
		super(context);
	}

	/**
	 * @param context
	 *            Der App-Kontext.
	 * @param datePosition
	 *            Die Kontrollset-Instanz.
	 */
	public CelestialObjectSearchAdapter(final Context context, final DatePosition datePosition) {
		super(context, datePosition);
	}

	/**
	 * A child row is either built new or taken from a recycled view. In both cases every text,
	 * icon and visibility is set again below from the current object.
	 */
	@Override
	public View getChildView(final int groupPosition,
                             final int childPosition,
                             final boolean isLastChild,
                             View convertView,
                             final ViewGroup parent) {
        MyItemViewHolder holder;
        // Only a fresh row is inflated. A recycled convertView already carries its holder as its
        // tag, put there in this branch.
        if (convertView == null)
        {
            holder = new MyItemViewHolder();
            final var inflater = LayoutInflater.from(context);
            final var convertView1 = inflater.inflate(R.layout.celestial_object_list_view, parent, false);
            holder.a = convertView1.findViewById(R.id.textViewName);
            holder.c = convertView1.findViewById(R.id.textViewType);
            holder.b = convertView1.findViewById(R.id.textViewAdditionalNames);
            holder.d = convertView1.findViewById(R.id.textViewMagnitude);
            holder.e = convertView1.findViewById(R.id.imageView);
            // The holder is stored as the view's tag so that the else branch can get it back when
            // the view is recycled.
            convertView1.setTag(holder);
            convertView = convertView1;
        }
        else holder = (MyItemViewHolder)convertView.getTag();

		final CelestialObject celestialObject = (CelestialObject) (getChild(groupPosition, childPosition));
		// The object is moved to datePosition before it is read, so the subtitle and magnitude
		// below match that date and place.
		celestialObject.update(datePosition);

        holder.a.setText(celestialObject.getSubtitle(context));
        final String note = celestialObject.getNote();
        // A null or empty note hides the additional-names line, so no blank line takes up space.
        if (note != null && note.length() > 0) {
            // The note is parsed as HTML and turned back into plain text, so tags are dropped and
            // entities are decoded.
            holder.b.setText(Html.fromHtml(note).toString());
            holder.b.setVisibility(View.VISIBLE);
        } else {
            holder.b.setVisibility(View.GONE);
        }
        final NiceTextView magnitudeView = holder.d;
        final double magnitude = celestialObject.getMagnitude();
        // the placeholder -99.999, values beyond +-30 and NaN are not shown
        if (magnitude != -99.9990005493164 && !(magnitude < -30.0) && !(magnitude > 30.0) && !Double.isNaN(magnitude)) {
            magnitudeView.setText(Html.fromHtml(magnitudeView.getContext().getString(R.string.mag) + "=" + NiceLayout.formatByPrecision(magnitude, 1)));
            magnitudeView.setVisibility(View.VISIBLE);
        } else {
            magnitudeView.setVisibility(View.GONE);
        }
        holder.c.setText(celestialObject.getDisplayName(context));
        holder.e.setImageResource(celestialObject.getIconResId(context));

        return convertView;
	}

	/**
	 * A group view is reused only when convertView carries a MyGroupViewHolder tag. Otherwise a
	 * new row is inflated and its subviews are looked up.
	 */
	@Override
	public View getGroupView(final int groupPosition, final boolean isExpanded, final View convertView, final ViewGroup parent)
    {
        final var viewHolder = convertView != null ? (MyGroupViewHolder)convertView.getTag() : null;
        MyGroupViewHolder holder = viewHolder == null ? new MyGroupViewHolder() : viewHolder;
        View convertView1 = convertView;
        if (viewHolder == null)
        {
            final var inflater = LayoutInflater.from(context);
            convertView1 = inflater.inflate(R.layout.celestial_object_search_group_item_view, parent, false);
            holder.a = convertView1.findViewById(R.id.textViewTitle);
            holder.b = convertView1.findViewById(R.id.textViewNumber);
            holder.c = convertView1.findViewById(R.id.imageView);
        }

        // Each entry of groups must be a CelestialObjectFactory.Type, or this cast throws.
        final CelestialObjectFactory.Type type = (CelestialObjectFactory.Type) groups.get(groupPosition);
        final int count = getChildrenCount(groupPosition);

        holder.a.setText(type.nameResId);
        // The child count fills the ValueInBrackets format string, for example 12 for a group with
        // twelve children.
        holder.b.setText(context.getString(R.string.ValueInBrackets, count));
        holder.c.setImageResource(type.iconResId);

        // Empty groups are set to GONE so they take no space, and non-empty ones are set back to
        // VISIBLE because the view may be recycled.
        if (count == 0) {
            convertView1.setVisibility(View.GONE);
        } else {
            convertView1.setVisibility(View.VISIBLE);
        }

        return convertView1;
    }

    /**
     * a holds the title text, b the child count text and c the type icon, as set in getGroupView.
     */
    public class MyGroupViewHolder { public TextView a; public TextView b; public ImageView c; };
    /**
     * a holds the name, b the additional names, c the type, d the magnitude and e the icon, as set
     * in getChildView.
     */
    public class MyItemViewHolder { public TextView a; public TextView b; public TextView c; public NiceTextView d; public ImageView e; };
}
