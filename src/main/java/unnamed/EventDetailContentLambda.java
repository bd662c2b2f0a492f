/*
 * Captures an event index, a header flag and an item list, and when invoked with a
 * BoxWithConstraintsScope, a Composer and changed flags, forwards all six to the solar eclipse
 * path summary composable and returns its result.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.runtime.Composer;

import com.sollazo.feature.events.presentation.components.EventDetailScreenKt;

import java.util.List;

import kotlin.jvm.functions.Function3;

public final class EventDetailContentLambda implements Function3 {
    public final int eventIndex;
    public final boolean showHeader;
    public final List items;

    /**
     * The constructor takes items before showHeader, while the forwarded call passes showHeader
     * before items.
     */
    public EventDetailContentLambda(int eventIndex, List items, boolean showHeader) {
        this.eventIndex = eventIndex;
        this.showHeader = showHeader;
        this.items = items;
    }

    @Override
    public final Object invoke(final Object obj, final Object obj1, final Object obj2) {
        final BoxWithConstraintsScope BoxWithConstraints = (BoxWithConstraintsScope) obj;
        final Composer $composer = (Composer) obj1;
        // Unboxing throws NullPointerException if the flags argument is null.
        final int $changed = (Integer) obj2;

        return EventDetailScreenKt.solarEclipsePathCompactSummaryBox(this.eventIndex, this.showHeader, this.items, BoxWithConstraints, $composer, $changed);
    }
}
