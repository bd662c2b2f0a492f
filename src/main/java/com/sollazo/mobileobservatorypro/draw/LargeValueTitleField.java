/*
 * Compound view that inflates large_value_title_field into itself and shows one large number with
 * a title. setTitle binds a TableField for both the title text and the click behaviour. showValue
 * hides the progress bar and lets a TableField format the number into the value view.
 */
package com.sollazo.mobileobservatorypro.draw;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.sollazo.mobileobservatory.R;
import com.sollazo.mobileobservatorypro.NiceTextView;
import com.sollazo.mobileobservatorypro.table.TableField;

public class LargeValueTitleField extends LinearLayout {
    public final Context context;

    public final NiceTextView valueView;
    public final NiceTextView titleView;
    public final ProgressBar progressBar;

    public LargeValueTitleField(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;

        LayoutInflater.from(context).inflate(R.layout.large_value_title_field, this);

        valueView = findViewById(R.id.textViewValue);
        titleView = findViewById(R.id.textViewTitle);
        progressBar = findViewById(R.id.progressBar);
    }

    /**
     * Hides the progress bar first; nothing in this class shows it again, so the view stops
     * looking busy once the first value arrives.
     */
    public final void showValue(TableField tableField, double value) {
        progressBar.setVisibility(GONE);

        tableField.updateText(context, valueView, value, true);
    }

    /**
     * The same field supplies the title text and the click listener, which receives this view as
     * its anchor.
     */
    public void setTitle(TableField inputField) {
        titleView.setText(inputField);

        setOnClickListener(inputField.createClickListener(context, this));
    }
}
