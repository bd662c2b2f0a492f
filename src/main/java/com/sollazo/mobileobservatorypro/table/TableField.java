/*
 * Describes one column of a table: its label resource, column width, text colour for day or night,
 * the click listener it attaches to the table, and how it binds text or a computed result into a
 * NiceTextView.
 */
package com.sollazo.mobileobservatorypro.table;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.sollazo.mobileobservatorypro.NiceTextView;

public interface TableField {
    View.OnClickListener createClickListener(Context context, LinearLayout table);

    void bindText(Context context, NiceTextView view, double objectJD);

    void bindValue(NiceTextView view, Object result);

    int getColumnWidth();

    int getTextColor(boolean isDay);

    int getLabelResId();

    void updateText(Context context, NiceTextView view, double jdPosition, boolean highlightToday);
}
