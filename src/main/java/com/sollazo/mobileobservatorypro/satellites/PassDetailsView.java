/*
 * Relative layout that inflates satellite_pass_details into itself when constructed. The Context
 * and AttributeSet constructor is the one Android's XML layout inflation calls.
 */
package com.sollazo.mobileobservatorypro.satellites;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.sollazo.mobileobservatory.R;

public class PassDetailsView extends RelativeLayout {
    public PassDetailsView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.satellite_pass_details, this);
    }
}
