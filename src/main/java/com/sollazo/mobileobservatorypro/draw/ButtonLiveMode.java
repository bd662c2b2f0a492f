/*
 * A LinearLayout that inflates the button_live_mode layout into itself, attaches a click listener
 * to its R.id.button, and implements LiveModeObserver so it can receive onLiveModeChanged calls.
 */
package com.sollazo.mobileobservatorypro.draw;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.sollazo.mobileobservatory.R;
import com.sollazo.mobileobservatorypro.interfaces.LiveModeObserver;

public class ButtonLiveMode extends LinearLayout implements LiveModeObserver {
    public static final int defaultMode;

    static {
        defaultMode = 0;
    }

    public ButtonLiveMode(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Passing this as root attaches the inflated children to this view, which is what lets
        // findViewById below reach the button.
        LayoutInflater.from(context).inflate(R.layout.button_live_mode, this);
        ((Button) findViewById(R.id.button)).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                int i = ButtonLiveMode.defaultMode;
                ButtonLiveMode buttonLiveMode = ButtonLiveMode.this;
                buttonLiveMode.getContext();
                throw null;
            }
        });
    }

    @Override // com.sollazo.mobileobservatorypro.interfaces.LiveModeObserver
    public final void onLiveModeChanged(boolean z, boolean z2) {
        throw null;
    }
}
