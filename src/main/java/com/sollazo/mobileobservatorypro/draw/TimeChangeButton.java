/*
 * Wraps one FontFitTextView inflated from a layout and routes background, click and text calls to
 * that inner view, so styling and taps land on it rather than on the outer layout.
 */
package com.sollazo.mobileobservatorypro.draw;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.sollazo.mobileobservatory.R;
import com.sollazo.mobileobservatorypro.tools.FontFitTextView;

public class TimeChangeButton extends LinearLayout {

    public final FontFitTextView buttonView;

    public TimeChangeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.time_change_button, this);
        buttonView = findViewById(R.id.button);
    }

    @Override
    public void setBackgroundColor(int color) {
        buttonView.setBackgroundColor(color);
    }

    @Override
    public void setBackgroundResource(int resId) {
        buttonView.setBackgroundResource(resId);
    }

    /**
     * This method is named apart from setOnClickListener, so a listener set through it fires only
     * for taps on the inner button.
     */
    public void setOnClickedListener(OnClickListener onClickListener) {
        buttonView.setOnClickListener(onClickListener);
    }

    public void setText(int resId) {
        buttonView.setText(resId);
    }

    public void setText(CharSequence text) {
        buttonView.setText(text);
    }
}
