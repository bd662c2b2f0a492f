/*
 * Builds a label-only tile from the same layout as the large menu tile, binding the large title,
 * the small title and the mask but no icon or subtitle. Titles are upper-cased into both title
 * views. setLabelVisibility swaps the large title and mask against the small title, and
 * onSizeChanged squares the tile by matching its height to its width.
 */
package com.sollazo.mobileobservatorypro.draw;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sollazo.mobileobservatory.R;
import com.sollazo.mobileobservatorypro.tools.FontFitTextView;

import java.util.Locale;

public class MenuItemWebView extends RelativeLayout {
    public final Context context;
    /**
     * This is typed as FontFitTextView, so the textViewTitle element in menu_item_large must be of
     * that type, or the assignment in the constructor throws ClassCastException.
     */
    public final FontFitTextView titleView;
    public final TextView titleSmallView;
    public final LinearLayout maskView;

    public MenuItemWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.menu_item_large, this);
        titleView = findViewById(R.id.textViewTitle);
        titleSmallView = findViewById(R.id.textViewTitleSmall);
        maskView = findViewById(R.id.linearLayoutMask);
    }

    private void setTitle(String title) {
        String upperTitle = title.toUpperCase(Locale.getDefault());
        titleView.setText(upperTitle);
        String upperSmallTitle = title.toUpperCase(Locale.getDefault());
        titleSmallView.setText(upperSmallTitle);
    }

    private void setTitleResource(int resId) {
        String title = context.getString(resId);
        String upperTitle = title.toUpperCase(Locale.getDefault());
        titleView.setText(upperTitle);
        String upperSmallTitle = title.toUpperCase(Locale.getDefault());
        titleSmallView.setText(upperSmallTitle);
    }

    public LinearLayout getMask() {
        return maskView;
    }

    public TextView getTvTitle() {
        return titleView;
    }

    public TextView getTvTitleSmall() {
        return titleSmallView;
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The squaring rule matches the large tile: a 400 by 250 tile gets height 400, and the
        // next callback has equal sides, so it stops there.
        if (getLayoutParams() != null && w != h) {
            //noinspection SuspiciousNameCombination
            getLayoutParams().height = w;
            setLayoutParams(getLayoutParams());
        }
        post(MenuItemWebView.this::requestLayout);
    }

    /**
     * Unlike the large tile, this leaves any subtitle in the layout untouched.
     */
    public void setLabelVisibility(boolean visible) {
        int visibility = visible ? View.VISIBLE : View.GONE;
        int visibilitySmall = visible ? View.GONE : View.VISIBLE;
        titleView.setVisibility(visibility);
        maskView.setVisibility(visibility);
        titleSmallView.setVisibility(visibilitySmall);
    }
}
