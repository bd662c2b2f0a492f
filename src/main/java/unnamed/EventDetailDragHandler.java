/*
 * Turns drag deltas into stepped value changes for an event detail control. Each call adds the
 * drag distance, divided by 28, to a fractional offset. Once the offset reaches a whole unit in
 * either direction, a new value is built from start, passed through coerceIn, snapped to an entry
 * of values and handed to onValueChange. The leftover fraction always goes out through
 * onOffsetChange. Because offset is final, that fraction only persists if a new handler is built
 * with the reported value.
 */
package unnamed;

import com.sollazo.feature.events.presentation.components.EventDetailScreenKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.ranges.RangesKt;

public final class EventDetailDragHandler implements Function3 {
    public final float offset;
    public final Function1 onValueChange;
    public final float start;
    public final float endInclusive;
    public final float step;
    public final List values;
    public final Function1 onOffsetChange;
    /**
     * Both kinds run identical arithmetic; kind 0 takes the first branch and any other value takes
     * the second.
     */
    public final int kind;

    public EventDetailDragHandler(float offset, Function1 onValueChange, float start, float endInclusive, float step, List list, Function1 function1, int kind) {
        this.kind = kind;
        this.offset = offset;
        this.onValueChange = onValueChange;
        this.start = start;
        this.endInclusive = endInclusive;
        this.step = step;
        values = list;
        onOffsetChange = function1;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        int wholeMinutes = 0;
        Function1 onOffsetChange = this.onOffsetChange;
        List values = this.values;
        float step = this.step;
        float endInclusive = this.endInclusive;
        float start = this.start;
        Function1 onValueChange = this.onValueChange;
        float offset = this.offset;
        switch (kind) {
            case 0:
                // Only the first float argument, the drag delta, is used. The other two are cast
                // and discarded, so each must still be a Float.
                float drag = (Float) p0;
                ((Float) p1).floatValue();
                ((Float) p2).floatValue();
                float spacing = EventDetailScreenKt.defaultSpacing;
                // Whole steps are applied; the fractional remainder is carried in the offset
                float newOffset = offset + drag / 28.0f;
                // Floor for positive and ceil for negative both truncate toward zero. An offset of
                // 2.7 gives 2 and leaves 0.7, and -1.4 gives -1 and leaves -0.4. Anything strictly
                // between -1 and 1 gives 0 and causes no value change.
                if (newOffset >= 1.0f) {
                    wholeMinutes = (int) Math.floor(newOffset);
                } else if (newOffset <= -1.0f) {
                    wholeMinutes = (int) Math.ceil(newOffset);
                }
                if (wholeMinutes != 0) {
                    // The whole count is divided by 60 and added to start, not to any current
                    // value. For example, 90 whole units add 1.5. The sum then goes through
                    // coerceIn with endInclusive and step and is snapped to the nearest entry of
                    // values.
                    float wholeHours = wholeMinutes / 60.0f;
                    onValueChange.invoke(EventDetailScreenKt.snapToNearestValue(RangesKt.coerceIn(start + wholeHours, endInclusive, step), values));
                    newOffset -= wholeMinutes;
                }
                onOffsetChange.invoke(newOffset);
                return unit;
            default:
                float drag1 = (Float) p0;
                ((Float) p1).floatValue();
                ((Float) p2).floatValue();
                float spacing1 = EventDetailScreenKt.defaultSpacing;
                float newOffset1 = offset + drag1 / 28.0f;
                if (newOffset1 >= 1.0f) {
                    wholeMinutes = (int) Math.floor(newOffset1);
                } else if (newOffset1 <= -1.0f) {
                    wholeMinutes = (int) Math.ceil(newOffset1);
                }
                if (wholeMinutes != 0) {
                    float wholeHours = wholeMinutes / 60.0f;
                    onValueChange.invoke(EventDetailScreenKt.snapToNearestValue(RangesKt.coerceIn(start + wholeHours, endInclusive, step), values));
                    newOffset1 -= wholeMinutes;
                }
                onOffsetChange.invoke(newOffset1);
                return unit;
        }
    }
}
