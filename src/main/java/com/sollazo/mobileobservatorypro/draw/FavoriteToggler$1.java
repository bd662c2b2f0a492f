/*
 * Package-private click listener declared alongside FavoriteToggler, handling taps through
 * onClick.
 */
package com.sollazo.mobileobservatorypro.draw;

import android.view.View;

class FavoriteToggler$1 implements View.OnClickListener {

    @Override
    public void onClick(View view) {
        throw null;
    }
}
