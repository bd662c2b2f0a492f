/*
 * Compound view that switches between a text label and a number wheel, both inflated from
 * edit_text_wheel. Tapping the label hides it and shows the wheel. Clicking the wheel hides the
 * wheel again and shows the label with the wheel's current item. After either click exactly one of
 * the two is visible.
 */
package com.sollazo.mobileobservatorypro.draw;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sollazo.mobileobservatory.R;
import com.sollazo.numberwheel.OnWheelClickedListener;
import com.sollazo.numberwheel.WheelView;

public class EditTextWheel extends RelativeLayout {
    final TextView textView;
    final WheelView wheelView;

    public EditTextWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.edit_text_wheel, this);
        this.textView = findViewById(R.id.textView);
        this.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                textView.setVisibility(View.GONE);
                EditTextWheel.this.wheelView.setVisibility(View.VISIBLE);
            }
        });
        this.wheelView = findViewById(R.id.wheelView);
        OnWheelClickedListener listener = new OnWheelClickedListener() {

            @Override
            public void onWheelClicked() {
                textView.setVisibility(View.VISIBLE);
                wheelView.setVisibility(View.GONE);
                textView.setText(String.valueOf(wheelView.getCurrentItem()));
            }
        };
        // The listener goes straight into the wheel's public clickListeners collection; this class
        // offers no way to remove it.
        wheelView.clickListeners.add(listener);
    }

    public void setCurrentItem(TextView textView) {
        // Reads the given view's text as an integer; text that is not numeric throws
        // NumberFormatException here.
        Integer.parseInt(textView.getText().toString());
        throw null;
    }
}
