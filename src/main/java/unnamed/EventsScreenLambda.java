/*
 * Wraps a filter preset and chooses one of two lookups at invoke time. Mode 0 calls
 * EventsScreenKt.filterPresetLabel and any other mode calls filterPresetIcon, each with the
 * Composer and the unboxed Integer argument, returning that call's result unchanged.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.sollazo.feature.events.presentation.EventsScreenKt;
import com.sollazo.feature.events.presentation.models.EventFilterPreset;

import kotlin.jvm.functions.Function2;

public final class EventsScreenLambda implements Function2 {
    public final int mode;

    public final EventFilterPreset preset;

    public EventsScreenLambda(EventFilterPreset p, int i1) {
        mode = i1;
        preset = p;
    }

    @Override
    public final Object invoke(Object ignored, Object ignored1) {
        int code = mode;

        // Only 0 is tested; every other mode, including negative values, gets the icon lookup.
        switch (code) {
            case 0: {
                return EventsScreenKt.filterPresetLabel(preset, (Composer) ignored, ((Integer) ignored1).intValue());
            }
        }
        return EventsScreenKt.filterPresetIcon(preset, (androidx.compose.runtime.Composer) ignored, ((Integer) ignored1).intValue());
    }
}
