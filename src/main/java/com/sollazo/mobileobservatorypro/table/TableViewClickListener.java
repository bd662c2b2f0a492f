/*
 * A package-private view click listener with only a no-argument constructor.
 */
package com.sollazo.mobileobservatorypro.table;

import android.view.View;

class TableViewClickListener implements View.OnClickListener {
    TableViewClickListener() {
    }

    public final void onClick(View v) {
        throw null;
    }
}
