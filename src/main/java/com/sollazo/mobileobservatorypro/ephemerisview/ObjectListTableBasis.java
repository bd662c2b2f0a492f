/*
 * Rebuilds a TableView that lists celestial objects for a chosen basis. setBasis first takes the
 * table's current sort flags and builds the basis filter. It then compares the basis with stored
 * copies, records whether it changed, and calls refreshTable. refreshTable empties any earlier
 * table contents, optionally installs a three-entry horizon legend as the footer, and sets the
 * header from the current basis description. Both methods dereference table, so it must be set,
 * for example through the two-argument constructor, before either is called.
 */
package com.sollazo.mobileobservatorypro.ephemerisview;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sollazo.mobileobservatory.R;
import com.sollazo.mobileobservatorypro.CelestialObjectListBasis;
import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.SpannableStringCollection;
import com.sollazo.mobileobservatorypro.table.TableView;

import java.util.ArrayList;
import java.util.List;

public abstract class ObjectListTableBasis {
    public final Context context;
    public TableView table;
    /**
     * Null until the first setBasis stores a copy of the passed basis; compared with the next
     * basis to detect a change.
     */
    public CelestialObjectListBasis previousBasis = null;
    public CelestialObjectListBasis currentBasis;
    public boolean showHorizonLegend = true;
    /**
     * Reset to false at the start of every setBasis and set to true only when that call found a
     * difference.
     */
    public boolean basisChanged = false;
    /**
     * Raw list snapshot of the table's sort flags, replaced on every setBasis before the table is
     * rebuilt.
     */
    public List sortFlags = new ArrayList<>();

    /**
     * Leaves table null, so a TableView must be assigned before refreshTable or setBasis runs.
     */
    public ObjectListTableBasis(Context context) {
        this.context = context;
    }

    public ObjectListTableBasis(Context context, TableView tableView) {
        this.context = context;
        table = tableView;
        // Only tables passed in here get icons turned on; a table assigned later through the field
        // keeps its own setting.
        tableView.setShowIcons(true);
    }

    /**
     * Resets the table and clears all earlier rows, cell texts, data texts and fields. It hides
     * and empties the header, the header card and the footer, then removes every child from the
     * body and head layouts. With updateHeader false, the header text stays empty after a clear.
     */
    public void refreshTable(boolean updateHeader) {
        TextView textView = table.footerTextView;
        TextView textView2 = table.headerTextView;
        table.reset();
        SpannableStringCollection spannableStringCollection = table.data;
        // Clear the contents of a previously filled table
        if (spannableStringCollection != null) {
            table.rowViews.clear();
            table.cellTexts.clear();
            spannableStringCollection.texts.clear();
            spannableStringCollection.fields.clear();
            // Dropping previousData together with the other collections leaves nothing from the
            // old basis behind for the next fill.
            table.previousData = null;
            textView2.setVisibility(View.GONE);
            // The header card is hidden along with the header text, so an empty header leaves no
            // blank card on screen.
            table.findViewById(R.id.cardViewHeader).setVisibility(View.GONE);
            textView.setVisibility(View.GONE);
            textView2.setText("");
            textView.setText("");
            table.bodyLayout.removeAllViews();
            table.headLayout.removeAllViews();
        }
        // Legend explaining the horizon colours of the rows
        if (showHorizonLegend) {
            TableView showArtificialSatellitePositionEphemerisTable = this.table;
            Context context = this.context;
            // Three stacked text views, above, below and always below the horizon, each with its
            // own gradient background matching the row colours.
            LinearLayout linearLayout = new LinearLayout(context);
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            TextView textview = new TextView(context);
            textview.setText(context.getString(R.string.ObjectAboveHorizon));
            textview.setBackground(context.getDrawable(com.sollazo.mobileobservatorypro.R.drawable.gradient_above_horizon));
            textview.setTextAppearance(context, R.style.TextViewSmall);
            textview.setTextColor(context.getResources().getColor(R.color.ObjectAboveHorizonText));
            textview.setPadding(4, 2, 4, 2);
            linearLayout.addView(textview);
            TextView textview2 = new TextView(context);
            textview2.setText(context.getString(R.string.ObjectBelowHorizon));
            textview2.setBackground(context.getDrawable(com.sollazo.mobileobservatorypro.R.drawable.gradient_below_horizon));
            textview2.setTextAppearance(context, R.style.TextViewSmall);
            textview2.setTextColor(context.getResources().getColor(R.color.ObjectBelowHorizonText));
            textview2.setPadding(4, 2, 4, 2);
            linearLayout.addView(textview2);
            TextView textview3 = new TextView(context);
            textview3.setText(context.getString(R.string.ObjectAlwaysBelowHorizon));
            textview3.setBackground(context.getDrawable(com.sollazo.mobileobservatorypro.R.drawable.gradient_always_below_horizon));
            textview3.setTextAppearance(context, R.style.TextViewSmall);
            textview3.setTextColor(context.getResources().getColor(R.color.ObjectBelowHorizonText));
            textview3.setPadding(2, 2, 2, 2);
            linearLayout.addView(textview3);
            // Replaces the footer layout on every refresh, so legends do not pile up across calls.
            showArtificialSatellitePositionEphemerisTable.setFooterLayout(linearLayout);
        }
        if (updateHeader) {
            // Needs a non-null currentBasis, which exists only after setBasis has run at least
            // once.
            table.setHeader(currentBasis.descriptionId);
        }
    }

    public void setBasis(DatePosition datePosition, CelestialObjectListBasis basis) {
        sortFlags = table.getSortFlags();
        basisChanged = false;
        // The filter is built before any copy is taken, so both stored copies include it.
        basis.createFilter();
        CelestialObjectListBasis duplicate = basis.duplicate();
        // Store copies so that a changed basis is detected on the next call
        if (!basis.equals(previousBasis) || !duplicate.equals(currentBasis)) {
            previousBasis = basis.duplicate();
            basisChanged = true;
            currentBasis = duplicate.duplicate();
        }
        currentBasis.size();
        // The header is always updated here, even when the basis did not change.
        refreshTable(true);
    }
}
