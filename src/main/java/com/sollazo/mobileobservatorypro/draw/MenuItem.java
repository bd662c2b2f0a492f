/*
 * Menu entry view that inflates either menu_item or a caller-chosen layout into itself and keeps
 * references to its icon, title, two subtitle views and background container. The setters write
 * straight into those children. Any layout passed in needs the same view ids, or the matching
 * fields stay null.
 */
package com.sollazo.mobileobservatorypro.draw;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sollazo.mobileobservatory.R;

public class MenuItem extends RelativeLayout {
    public final Context context;

    public RelativeLayout container;
    public ImageView icon;
    public TextView titleView;
    public TextView subTitleView;
    public TextView subSubTitleView;

    public MenuItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        initViews(R.layout.menu_item);
    }

    /**
     * Same as the default constructor but with a caller-supplied layout resource.
     */
    public MenuItem(Context context, AttributeSet attrs, int resourceId) {
        super(context, attrs);
        this.context = context;

        initViews(resourceId);
    }

    /**
     * Inflates into this view first, because the lookups below search only the inflated children.
     */
    public final void initViews(int resourceId) {
        LayoutInflater.from(context).inflate(resourceId, this);

        icon = findViewById(R.id.imageView);
        titleView = findViewById(R.id.textViewTitle);
        subTitleView = findViewById(R.id.textViewSubTitle);
        subSubTitleView = findViewById(R.id.textViewSubSubTitle);
        container = findViewById(R.id.relativeLayout);
        ProgressBar progressBar = findViewById(R.id.progressBar);
    }

    /**
     * Overloads the View method with an int, and applies the resource to the inner container
     * instead of to this view.
     */
    public void setBackground(int resourceId) {
        container.setBackgroundResource(resourceId);
    }

    public void setImageResource(int resourceId) {
        icon.setImageResource(resourceId);
    }

    public void setTitleResource(int resourceId) {
        titleView.setText(resourceId);
    }

    public void setSubTitleResource(int resourceId) {
        subTitleView.setText(resourceId);
    }

    public void setSubTitle(String subTitle) {
        subTitleView.setText(subTitle);
    }

    /**
     * Also makes the view visible, so the sub-subtitle appears even if the layout starts it hidden
     * or gone.
     */
    public void setSubSubTitle(String subSubTitle) {
        subSubTitleView.setText(subSubTitle);
        subSubTitleView.setVisibility(VISIBLE);
    }
}
