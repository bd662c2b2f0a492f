package unnamed;

import android.content.Context;

import com.sollazo.mobileobservatorypro.SpannableStringCollection;
import com.sollazo.mobileobservatorypro.astronomy.PhysicalDataTableField;
import com.sollazo.mobileobservatorypro.draw.TextProgressBar;
import com.sollazo.mobileobservatorypro.events.Event;
import com.sollazo.mobileobservatorypro.events.EventManager;

/**
 * The helpers of MiscUtils that take engine types (events, physical data fields), split off so
 * that MiscUtils itself does not depend on the engine.
 */
public final class EventTableHelpers {
    private EventTableHelpers() {}

    /**
     * The event is added before the progress bar advances and its text is set to i.
     */
    public static void attachEvent(EventManager eventManager, Event event, TextProgressBar textProgressBar, int i) {
        eventManager.addEvent(event);
        textProgressBar.incrementProgress();
        textProgressBar.setText(i);
    }

    /**
     * The field goes into the passed collection. The returned value is a new collection built from
     * context, not the argument.
     */
    public static SpannableStringCollection appendField(SpannableStringCollection spannableStringCollection, PhysicalDataTableField physicalDataTableField, Context context) {
        spannableStringCollection.addField(physicalDataTableField);
        return new SpannableStringCollection(context);
    }
}
