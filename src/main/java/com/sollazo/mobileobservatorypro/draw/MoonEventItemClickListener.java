/*
 * Opens the time dialog for a tapped row of the moon events list, passing the event's date
 * position and the shared observation state model to the dialog.
 */
package com.sollazo.mobileobservatorypro.draw;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel;
import com.sollazo.mobileobservatorypro.tools.MoonEvent;
import com.sollazo.mobileobservatorypro.tools.TimeTappedDialog;

class MoonEventItemClickListener implements AdapterView.OnItemClickListener {
    public final MoonEventsView moonEventsView;
    public final ObservationStateModel observationStateModel;

    public MoonEventItemClickListener(MoonEventsView moonEventsView, ObservationStateModel observationStateModel) {
        this.moonEventsView = moonEventsView;
        this.observationStateModel = observationStateModel;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The item is read from the list that moonEventsView owns, not from the adapterView
        // argument, so rows come out right only when this listener sits on that list. The
        // adapter's items must be MoonEvent, or the cast throws.
        ListView listView = moonEventsView.getListView();
        ListAdapter adapter = listView.getAdapter();
        MoonEvent moonEvent = (MoonEvent) adapter.getItem(position);
        DatePosition datePosition = moonEvent.position;
        TimeTappedDialog.show(moonEventsView.context, datePosition, observationStateModel, new TimeTappedDialog.OnTimeSetListener() {
        });
    }
}
