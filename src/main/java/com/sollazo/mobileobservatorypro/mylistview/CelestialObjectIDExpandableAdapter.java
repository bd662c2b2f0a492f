/*
 * Adapts a list of object types (the groups) and, for each type, a list of object ID strings (the
 * children) for an expandable list view. Each child row is inflated once, with a holder stored as
 * its tag. Each bind records the row's group and child index and starts an UpdateListRowTask. That
 * task builds the object at the adapter's DatePosition and works out its coordinates on a
 * background thread, then fills the row on the UI thread. The indexes kept in the holder let a
 * task that finishes after its row was recycled do nothing, and group rows whose type has no
 * children are hidden.
 */
package com.sollazo.mobileobservatorypro.mylistview;

import android.content.Context;
import android.os.AsyncTask;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sollazo.mobileobservatory.R;
import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.NiceTextView;
import com.sollazo.mobileobservatorypro.ObjectCoordinatesManager;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectFactory;
import com.sollazo.mobileobservatorypro.astronomy.Coordinates3D;
import com.sollazo.mobileobservatorypro.astronomy.Ephemeris;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

@SuppressWarnings("rawtypes")
class CelestialObjectIDExpandableAdapter extends BaseExpandableListAdapter {

    public static final int DEFAULT_POSITION = 0;

    public final Context context;
    /**
     * Maps each group key from groups to a List of object ID strings; a group with no entry counts
     * as having no children.
     */
    public Map childrenByGroup;
    public List groups;
    /**
     * Its size sets how many column text views each new child row shows; indexes 0 to 5 map to
     * textView1 to textView6.
     */
    public final ArrayList columns;
    /**
     * Date and place used by the row tasks; while it is null the tasks compute nothing and rows
     * keep the background they already have.
     */
    public DatePosition position;

    /**
     * Caches the views of one child row. groupPosition and childPosition name the child the row
     * shows now, and objectId names the object whose label and icon are bound, so a reused row
     * showing the same object is not relabelled.
     */
    public class MyItemViewHolder {
        public View rowView;
        public LinearLayout columnsLayout;
        public final ArrayList columnViews = new ArrayList();
        public TextView nameView, subNameView;
        public ImageView imageView;
        public int childPosition, groupPosition;
        public String objectId;

    }

    public class MyGroupViewHolder {

        public TextView titleView, subtitleView;
        public ImageView iconView;

    }

    public CelestialObjectIDExpandableAdapter(Context context) {
        this.context = context;
        childrenByGroup = new HashMap<>();
        groups = new ArrayList<>();
        columns = new ArrayList<>();
    }

    /**
     * Keeps the caller's list and map themselves rather than copies, so later edits to them change
     * what the adapter reports.
     */
    public CelestialObjectIDExpandableAdapter(Context context, List<CelestialObjectFactory.Type> groups, Map<CelestialObjectFactory.Type, List<String>> childrenByGroup) {
        this.context = context;
        this.childrenByGroup = childrenByGroup;
        this.groups = groups;
        this.columns = new ArrayList<>();
    }

    /**
     * Only this constructor sets position, so rows from the other two get no coordinates or
     * horizon colouring unless position is assigned later.
     */
    public CelestialObjectIDExpandableAdapter(Context context, DatePosition position) {
        this.context = context;
        this.position = position;
        childrenByGroup = new HashMap<>();
        groups = new ArrayList<>();
        this.columns = new ArrayList<>();

    }
    @Override
    public final boolean hasStableIds() {
        return true;
    }

    @Override
    public final boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public final Object getChild(int groupPosition, int childPosition) {
        Object group = groups.get(groupPosition);
        // Expects the group to have an entry in childrenByGroup; unlike getChildrenCount, there is
        // no null check here.
        return ((List) childrenByGroup.get(group)).get(childPosition);

    }

    @Override
    public final long getChildId(int groupPosition, int childPosition) {
        // The id is the child's index inside its group, so it does not identify the object itself.
        return childPosition;
    }

    @Override
    public final View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Only a fresh row is inflated and wired up; a recycled convertView keeps the column views
        // and holder from its first inflation.
        if (convertView == null) {
            final MyItemViewHolder holder = new MyItemViewHolder();
            Context context = this.context;
            LayoutInflater inflater = LayoutInflater.from(context);
            View rowView = inflater.inflate(R.layout.celestial_object_compact_list_view_test, parent, false);
            holder.columnsLayout = rowView.findViewById(R.id.linearLayoutColumns);
            holder.nameView = rowView.findViewById(R.id.textViewName);
            holder.subNameView = rowView.findViewById(R.id.textViewSubName);
            holder.imageView = rowView.findViewById(R.id.imageView);
            ArrayList columnViews = holder.columnViews;
            // Adds and shows one column view for each entry in columns.
            for (int i = 0; i < columns.size(); i++) {
                switch (i) {
                    case 0:
                        columnViews.add(rowView.findViewById(R.id.textView1));
                        break;
                    case 1:
                        columnViews.add(rowView.findViewById(R.id.textView2));
                        break;
                    case 2:
                        columnViews.add(rowView.findViewById(R.id.textView3));
                        break;
                    case 3:
                        columnViews.add(rowView.findViewById(R.id.textView4));
                        break;
                    case 4:
                        columnViews.add(rowView.findViewById(R.id.textView5));
                        break;
                    case 5:
                        columnViews.add(rowView.findViewById(R.id.textView6));
                        break;
                }

                ((NiceTextView) columnViews.get(i)).setVisibility(View.VISIBLE);
            }
            // Adjust weight of columns layout to number of data columns
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.columnsLayout.getLayoutParams();
            // With three columns the weight becomes 3, so the columns block gets a larger share of
            // the row's space as more columns are shown.
            layoutParams.weight = columnViews.size();
            holder.columnsLayout.setLayoutParams(layoutParams);
            // Every new row starts with the above-horizon background; the task may swap it once
            // the altitude is known.
            rowView.setBackground(context.getDrawable(com.sollazo.mobileobservatorypro.R.drawable.gradient_above_horizon));
            rowView.setTag(holder);
            convertView = rowView;

        }

        final MyItemViewHolder holder = (MyItemViewHolder) convertView.getTag();
        // Set before the task starts, so any task still running for this row's earlier position
        // sees a mismatch and leaves the row alone.
        holder.childPosition = childPosition;
        holder.groupPosition = groupPosition;
        holder.rowView = convertView;

        // go and fetch the item's data in the background
        UpdateListRowTask listRowTask = new UpdateListRowTask(this, groupPosition, childPosition, holder);

        // A new task runs on every bind and earlier ones are not cancelled; only the position
        // check in onPostExecute keeps their results off this row.
        listRowTask.execute();

        return convertView;
    }

    @Override
    public final int getChildrenCount(int groupPosition) {

        // A group missing from the map reports zero children instead of failing.
        if (childrenByGroup.get(groups.get(groupPosition)) == null) {
            return 0;
        } else {
            return ((List) childrenByGroup.get(groups.get(groupPosition))).size();
        }
    }

    @Override
    public final Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public final int getGroupCount() {
        return groups.size();
    }

    @Override
    public final long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public final View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        CelestialObjectFactory.Type type;
        MyGroupViewHolder holder = null;
        if (convertView != null) {
            // A view without a MyGroupViewHolder tag gets a freshly inflated layout below.
            holder = (MyGroupViewHolder) convertView.getTag();
        }
        if (holder == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            holder = new MyGroupViewHolder();
            convertView = inflater.inflate(R.layout.celestial_object_group_item_view, parent, false);
            holder.titleView = (TextView) convertView.findViewById(R.id.textViewTitle);
            holder.subtitleView = (TextView) convertView.findViewById(R.id.textViewSubTitle);
            holder.iconView = (ImageView) convertView.findViewById(R.id.imageView);

        }

        // Groups hold CelestialObjectFactory.Type values, whose resource ids give the title,
        // subtitle and icon.
        type = (CelestialObjectFactory.Type) groups.get(groupPosition);
        int count = getChildrenCount(groupPosition);

        holder.titleView.setText(type.nameResId);
        holder.subtitleView.setText(type.descriptionResId);
        holder.iconView.setImageResource(type.iconResId);
        // Empty groups are hidden with GONE, but they still count in getGroupCount.
        if (count == 0) {
            convertView.setVisibility(View.GONE);
        } else {
            convertView.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    /**
     * Loads one child row's data: the object and its coordinates are computed in doInBackground
     * and applied in onPostExecute on the UI thread. Weak references let the adapter and holder be
     * collected while the task runs, and if either is gone the result is dropped.
     */
    public static class UpdateListRowTask extends AsyncTask<Void, Void, Void> {
        public final WeakReference<CelestialObjectIDExpandableAdapter> adapterRef;
        public final WeakReference<MyItemViewHolder> holderRef;
        /**
         * Result of Ephemeris.isCircumpolarBelow for the position's location with a 0.0 limit;
         * when true, a below-horizon row gets the always-below background instead of the plain
         * one.
         */
        public boolean alwaysBelowHorizon=false;

        @Override
        protected Void doInBackground(Void... voids) {
            CelestialObjectIDExpandableAdapter adapter = this.adapterRef.get();
            // A cleared weak reference stays cleared and a missing position leaves celestialObject
            // null, so onPostExecute never reads the fields left unset here.
            if (adapter != null && adapter.position != null) {
                DatePosition position = adapter.position;
                objectId = (String) adapter.getChild(groupPosition, childPosition);
                celestialObject = CelestialObjectFactory.createCelestialObjectAtDate(adapter.context, objectId, position);
                // The equatorial coordinates feed both the horizontal conversion and the
                // always-below test.
                equatorialCoords = celestialObject.getCoordinatesAt(position);
                horizontalCoords = new Coordinates3D();

                // Fills horizontalCoords from the equatorial ones for the time and place in
                // position, using the shared altitudeCalculator.
                Ephemeris.setHorizontalFromCoords(position, equatorialCoords, horizontalCoords,
                        ObjectCoordinatesManager.altitudeCalculator);
                alwaysBelowHorizon=Ephemeris.isCircumpolarBelow(position.getGeoLocation(),equatorialCoords,0.0);
            }

            return null;
        }

        /**
         * Indexes this task was started for, compared with the holder's current ones before
         * anything is drawn.
         */
        public final int groupPosition, childPosition;

        /**
         * Results passed from doInBackground to onPostExecute; they stay null when no work was
         * done.
         */
        public String objectId;
        public CelestialObject celestialObject;
        public Coordinates3D equatorialCoords;
        public Coordinates3D horizontalCoords;


        public UpdateListRowTask(CelestialObjectIDExpandableAdapter adapter, int groupPosition, int childPosition, MyItemViewHolder holder) {
            this.adapterRef = new WeakReference<>(adapter);
            this.holderRef = new WeakReference<>(holder);
            this.childPosition = childPosition;
            this.groupPosition = groupPosition;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            CelestialObjectIDExpandableAdapter adapter = adapterRef.get();
            MyItemViewHolder holder = holderRef.get();
            if (adapter != null && celestialObject != null) {
                Context context = adapter.context;
                // A recycled holder that now shows another child fails this check, so a late
                // result never lands on the wrong row.
                if (holder != null && (holder.childPosition == childPosition) && (holder.groupPosition== groupPosition)) {
                    Timber.Forest.tag("mChildPosition");
                    Timber.Forest.d("%s, %s", groupPosition, childPosition);
                   Timber.Forest.tag("objectID");
                   Timber.Forest.d("%s", objectId);
                   // Label, icon and extra info are rebound only when the object changed, so
                   // rebinding a row to the same object skips this text work.
                   if ((holder.objectId == null)||
                            !holder.objectId.equals(objectId))
                    { holder.objectId = objectId;
                        holder.imageView.setImageResource(celestialObject.getIconResId(context));
                        holder.nameView.setText(Html.fromHtml(celestialObject.getLabel(context)));
                        // A null extra info hides the sub-name line with GONE, so it takes no
                        // space.
                        if (celestialObject.getExtraInfo(context) != null) {
                            holder.subNameView.setText(Html.fromHtml(celestialObject.getExtraInfo(context)));
                            holder.subNameView.setVisibility(View.VISIBLE);
                        } else {
                            holder.subNameView.setVisibility(View.GONE);
                        }
                    }

                   // The y of the horizontal coordinates is compared with the object's own horizon
                   // altitude; for example, -5 against 0 is below, and alwaysBelowHorizon then
                   // picks one of the two below-horizon backgrounds.
                   if(horizontalCoords.y < celestialObject.getHorizonAltitude() ){
                       if(alwaysBelowHorizon)
                           holder.rowView.setBackground(context.getDrawable(com.sollazo.mobileobservatorypro.R.drawable.gradient_always_below_horizon));

                       else
                           holder.rowView.setBackground(context.getDrawable(com.sollazo.mobileobservatorypro.R.drawable.gradient_below_horizon));

                   }else{
                       // Set explicitly because a recycled row may still carry a below-horizon
                       // background from another object.
                       holder.rowView.setBackground(context.getDrawable(com.sollazo.mobileobservatorypro.R.drawable.gradient_above_horizon));
                   }
                }
            }

        }
    }

    public class ListData {

    }

}
