/*
 * Fills a LazyListScope from a list of MoonEventDay values. For each day, it passes a header
 * lambda keyed by the day index to LazyListScope.j, then one entry per event in that day, keyed by
 * day index, event index and event class name. The selected date, wide-screen flag, accent color
 * and both click callbacks are captured once and shared by all entries.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import com.sollazo.mobileobservatorypro.feature.galileansatellites.presentation.components.MoonEventsSectionKt;
import com.sollazo.mobileobservatorypro.feature.galileansatellites.presentation.model.MoonEventDay;
import com.sollazo.mobileobservatorypro.tools.MoonEvent;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class MoonEventsListBuilder implements Function1 {
    public final List eventDays;
    public final long selectedDateMillis;
    public final boolean isWideScreen;
    public final long accentColor;
    public final Function1 onEventClick;
    public final Function1 onHeaderClick;

    public MoonEventsListBuilder(List eventDays, long selectedDateMillis, boolean isWideScreen, long accentColor, Function1 onEventClick, Function1 onHeaderClick) {
        this.eventDays = eventDays;
        this.selectedDateMillis = selectedDateMillis;
        this.isWideScreen = isWideScreen;
        this.accentColor = accentColor;
        this.onEventClick = onEventClick;
        this.onHeaderClick = onHeaderClick;
    }

    @Override
    public Object invoke(Object obj) {
        List list = this.eventDays;
        final long selectedDateMillis = this.selectedDateMillis;
        final boolean isWideScreen = this.isWideScreen;
        final long accentColor = this.accentColor;
        final Function1 onEventClick = this.onEventClick;
        final Function1 onHeaderClick = this.onHeaderClick;
        LazyListScope lazyListScope = (LazyListScope) obj;
        // An empty list adds nothing, and a day with no events adds only its header.
        Iterator it = list.iterator();
        int i = 0;
        while (it.hasNext()) {
            Object next = it.next();
            int nextDayIndex = i + 1;
            // The index counters are ints, so past Int.MAX_VALUE elements they wrap negative and
            // throwIndexOverflow stops the loop.
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            final MoonEventDay moonEventDay = (MoonEventDay) next;
            // The values are copied to final locals so that each lambda captures this day's
            // values.
            Function3 header = (itemScope, composer, changed) -> MoonEventsSectionKt.MoonEventDayHeader(moonEventDay, selectedDateMillis, isWideScreen, accentColor, itemScope, composer, changed);
            // The key combines the day index with "header_", so each day's header key is distinct.
            LazyListScope.j(lazyListScope, GraphicsHelpers.appendInt(i, "header_"), new ComposableLambdaImpl(-726151124, true, header), 2);
            Iterator eventIterator = moonEventDay.events.iterator();
            int eventIndex = 0;
            while (eventIterator.hasNext()) {
                Object nextEvent = eventIterator.next();
                int nextEventIndex = eventIndex + 1;
                if (eventIndex < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                // For example, event 0 of day 2 whose class is named X gets the key "2_0_X". The
                // event index keeps two events of the same class within one day apart.
                MoonEvent moonEvent = (MoonEvent) nextEvent;
                // Item key: day index, event index and event type
                LazyListScope.j(lazyListScope, i + "_" + eventIndex + "_" + moonEvent.getClass().getSimpleName(), new ComposableLambdaImpl(-287401384, true, new MoonEventItemContent(moonEvent, onEventClick, onHeaderClick, isWideScreen)), 2);
                eventIndex = nextEventIndex;
            }
            // The day index advances only after all of that day's events are added, so every event
            // key uses its own day's index.
            i = nextDayIndex;
        }
        return Unit.INSTANCE;
    }
}
