/*
 * Applies one of three per-element actions, chosen by the index, to each value passed to accept,
 * using a target and argument captured at construction. Index 0 stores a computed value on a
 * pack200 entry, index 1 appends a phonetic encoding, and index 2 forwards to a Crashlytics
 * session reporter.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.function.Consumer;

import org.apache.commons.codec.language.bm.PhoneticEngine;
import org.apache.commons.compress.harmony.pack200.CPMethodOrField;

public final class MapEntryConsumer implements Consumer {
    public final int index;
    public final Object target;
    public final Object argument;

    public MapEntryConsumer(int index, Object target, Object argument) {
        this.index = index;
        this.target = target;
        this.argument = argument;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object value) {
        int index = this.index;
        Object argument = this.argument;
        Object target = this.target;
        switch (index) {
            // Runs compute on the map, keyed by the entry's o field, with the captured function,
            // then stores the result minus one in q; compute must produce a non-null Integer or
            // unboxing fails.
            case 0:
                ((CPMethodOrField) value).q = ((Integer) ((HashMap) target).compute(((CPMethodOrField) value).o, (IndexedBiFunction) argument)).intValue() - 1;
                return;
            // Each encoded value is preceded by a hyphen, so every appended value, the first
            // included, starts with one.
            case 1:
                ((StringBuilder) argument).append("-").append(((PhoneticEngine) target).encode((String) value));
                return;
            default:
                SessionReportingCoordinator.e((SessionReportingCoordinator) target, (String) argument, (Integer) value);
                return;
        }
    }
}
