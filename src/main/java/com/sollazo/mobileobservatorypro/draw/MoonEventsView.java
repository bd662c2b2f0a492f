/*
 * Shows moon events in a list that slides between two ephemeris section headers. The list adapter
 * starts with an empty list. Tapping the bottom section, or its expand button, slides the list up
 * from the bottom and hides that section. Tapping the top section, or its collapse button,
 * animates the list away and brings the bottom section back. The getters hand the list and both
 * sections to other code, such as the item click listener that reads events from the list's
 * adapter.
 */
package com.sollazo.mobileobservatorypro.draw;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.sollazo.mobileobservatory.R;
import com.sollazo.mobileobservatorypro.tools.MoonEvent;
import com.sollazo.mobileobservatorypro.tools.MoonEventsAdapter;
import com.sollazo.mobileobservatorypro.tools.ViewAnimations;

import java.util.ArrayList;

public class MoonEventsView extends RelativeLayout {
    public final Context context;
    public final ListView listView;
    public final EphemerisInformationSectionView bottomSectionView;
    public final EphemerisInformationSectionView topSectionView;
    public final LinearLayout listContainer;

    public MoonEventsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.moon_events_view, this);
        listView = findViewById(R.id.listView);
        bottomSectionView = findViewById(R.id.ephemerisInformationSectionViewBottom);
        topSectionView = findViewById(R.id.ephemerisInformationSectionViewTop);
        listContainer = findViewById(R.id.linearLayoutList);
        ArrayList<MoonEvent> moonEvents = new ArrayList<>();
        listView.setAdapter(new MoonEventsAdapter(context, moonEvents));
        // The expand button gets the same handler as its section, because the button handles a tap
        // on itself and the tap would not reach the section's listener.
        bottomSectionView.setOnClickListener(view -> {
            ViewAnimations.showFromBottom(context, listContainer);
            bottomSectionView.setVisibility(View.GONE);
        });
        bottomSectionView.getExpandButton().setOnClickListener(listener -> {
            ViewAnimations.showFromBottom(context, listContainer);
            bottomSectionView.setVisibility(View.GONE);
        });
        topSectionView.setOnClickListener(listener -> {
            // Hiding the list and showing the bottom section start as two animations at the same
            // time; the top section itself is not hidden here.
            ViewAnimations.hideWithAnimation(context, listContainer);
            ViewAnimations.showFromBottom(context, bottomSectionView);
        });
        topSectionView.getCollapseButton().setOnClickListener(listener -> {
            ViewAnimations.hideWithAnimation(context, listContainer);
            ViewAnimations.showFromBottom(context, bottomSectionView);
        });
    }

    public EphemerisInformationSectionView getEphemerisInformationSectionViewBottom() {
        return bottomSectionView;
    }

    public EphemerisInformationSectionView getEphemerisInformationSectionViewTop() {
        return topSectionView;
    }

    public ListView getListView() {
        return listView;
    }
}
