/*
 * A LinearLayout that inflates the same table layout used by TableView into itself, then looks up
 * the scroll view, header text, table layout and footer layout by id. It clears the will-not-draw
 * flag in the constructor so its draw pass runs onDraw, but it adds no behaviour or state beyond
 * what it inflates.
 */
package com.sollazo.mobileobservatorypro.table;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import com.sollazo.mobileobservatory.R;

public class TableViewNew
        extends LinearLayout {

    public TableViewNew(Context aContext, AttributeSet aAttrs) {
        super(aContext, aAttrs);

        setWillNotDraw(false);

        LayoutInflater inflater = LayoutInflater.from(aContext);

        inflater.inflate(R.layout.tableview, this);

        ScrollView sw = (ScrollView)findViewById(R.id.scrollView);
        TextView tv_header = (TextView)findViewById(R.id.textViewHeader);
        TableLayout tl = (TableLayout)findViewById(R.id.tableLayout);
        LinearLayout l = (LinearLayout)findViewById(R.id.linearLayoutFooter);
    }

}
