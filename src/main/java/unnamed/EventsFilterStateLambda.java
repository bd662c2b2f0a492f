/*
 * Updates a shared SnapshotStateMap from UI callbacks, with variant picking the action. It can set
 * every event type's flag at once, toggle one event type, or store a Rect under integer key 0, 1
 * or 2. Because the writes go to a snapshot map, Compose readers of it observe each change.
 */
package unnamed;

import androidx.compose.runtime.snapshots.SnapshotStateMap;
import androidx.compose.ui.geometry.Rect;

import com.sollazo.feature.events.presentation.components.EventsSettingsBottomSheetKt;
import com.sollazo.feature.events.presentation.models.EventType;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EventsFilterStateLambda implements Function1 {
    public final int variant;
    public final SnapshotStateMap stateMap;

    public EventsFilterStateLambda(SnapshotStateMap snapshotStateMap, int variant) {
        this.variant = variant;
        this.stateMap = snapshotStateMap;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        SnapshotStateMap snapshotStateMap = this.stateMap;
        switch (variant) {
            case 0:
                Boolean checked = (Boolean) value;
                checked.getClass();
                int sheetValue = EventsSettingsBottomSheetKt.noneValue;
                EventType.Companion.getClass();
                // Writes the same Boolean under every key in EventType.all, so checking enables
                // all types and unchecking disables them all.
                Iterator iterator = EventType.all.iterator();
                while (iterator.hasNext()) {
                    snapshotStateMap.put(((EventType) iterator.next()).key, checked);
                }
                return unit;
            case 1:
                EventType eventType = (EventType) value;
                int typeSheetValue = EventsSettingsBottomSheetKt.noneValue;
                eventType.getClass();
                String key = eventType.key;
                Boolean enabled = (Boolean) snapshotStateMap.get(key);
                // A key absent from the map counts as enabled, so the first toggle of an unseen
                // type stores false.
                snapshotStateMap.put(key, Boolean.valueOf(!(enabled != null ? enabled.booleanValue() : true)));
                return unit;
            case 2:
                ((Rect) value).getClass();
                // Variants 2, 3 and the default store the Rect under keys 1, 0 and 2 respectively,
                // replacing any earlier Rect at that key.
                snapshotStateMap.put(1, (Rect) value);
                return unit;
            case 3:
                ((Rect) value).getClass();
                snapshotStateMap.put(0, (Rect) value);
                return unit;
            default:
                ((Rect) value).getClass();
                snapshotStateMap.put(2, (Rect) value);
                return unit;
        }
    }
}
