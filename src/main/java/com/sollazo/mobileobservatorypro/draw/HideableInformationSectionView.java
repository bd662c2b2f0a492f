/*
 * Collapsible section wrapped around a given content view. A header image toggles the content
 * between shown and hidden, and swaps its expand/collapse icon and accessibility text to match.
 * All setup is done by the four-argument constructor. The two-argument one only stores the
 * context, leaving the section empty and layoutContent null. The starting state comes from the
 * expanded flag.
 */
package com.sollazo.mobileobservatorypro.draw;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.sollazo.mobileobservatory.R;

public class HideableInformationSectionView extends LinearLayout {
    private LinearLayout layoutContent;
    private final Context context;

    public HideableInformationSectionView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.context = context;
    }

    public HideableInformationSectionView(Context context, AttributeSet attrs, View contentView, boolean expanded)
    {
        this(context, attrs);
        // With no content, or content that is already GONE, the section stays empty: nothing is
        // inflated and no click listener is set.
        if ((contentView == null) || (contentView.getVisibility() == View.GONE))
        {
            return;
        }
        // Turns off the will-not-draw flag, so this layout's own drawing runs.
        setWillNotDraw(false);
        LayoutInflater.from(context).inflate(R.layout.hideable_information_section, this);
        this.layoutContent = ((LinearLayout)findViewById(R.id.linearLayoutContent));
        final ImageView imageViewExpand = findViewById(R.id.imageViewExpand);
        imageViewExpand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The content's current visibility is the only state kept; each tap flips it and
                // sets the matching icon and description.
                if (layoutContent.getVisibility() == View.GONE)
                {
                    layoutContent.setVisibility(View.VISIBLE);
                    imageViewExpand.setImageResource(com.sollazo.mobileobservatorypro.R.drawable.navigation_collapse);
                    imageViewExpand.setContentDescription("" + context.getString(R.string.collapse));
                }
                else
                {
                    layoutContent.setVisibility(View.GONE);
                    imageViewExpand.setImageResource(com.sollazo.mobileobservatorypro.R.drawable.navigation_expand);
                    imageViewExpand.setContentDescription("" + context.getString(R.string.expand));
                }
            }
        });
        // A collapsed start hides the content and shows the expand icon; an expanded start keeps
        // the layout's default icon and only sets the collapse description.
        if (!expanded)
        {
            this.layoutContent.setVisibility(View.GONE);
            imageViewExpand.setImageResource(com.sollazo.mobileobservatorypro.R.drawable.navigation_expand);
            imageViewExpand.setContentDescription("" + context.getString(R.string.expand));
        }
        else {
            imageViewExpand.setContentDescription("" + context.getString(R.string.collapse));
        }

        // The content is added last, inside the container whose visibility has just been set.
        this.layoutContent.addView(contentView);
    }
}
