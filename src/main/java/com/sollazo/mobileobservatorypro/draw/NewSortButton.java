/*
 * Composite view that inflates the sort_button layout into itself and adds no behaviour, so its
 * look and children come entirely from that layout.
 */
package com.sollazo.mobileobservatorypro.draw;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.sollazo.mobileobservatory.R;

public class NewSortButton extends LinearLayout {
    public NewSortButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.sort_button, this);
    }
}
