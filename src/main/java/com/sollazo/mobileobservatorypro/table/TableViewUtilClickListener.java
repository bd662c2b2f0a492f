/*
 * A package-private view click listener in the table package that reads TableView's shared default
 * constant.
 */
package com.sollazo.mobileobservatorypro.table;

import android.view.View;

class TableViewUtilClickListener implements View.OnClickListener {
    TableViewUtilClickListener() {
    }

    public final void onClick(View v) {
        int j = TableView.DEFAULT_VALUE;
        throw null;
    }
}
