/*
 * Builds a lower-cased index from string keys with Integer values, lower-casing each key with the
 * stored locale and recording its value in the shared map.
 */
package unnamed;

import java.util.HashMap;
import java.util.Locale;
import java.util.TreeSet;
import java.util.function.BiConsumer;

import org.apache.commons.lang3.time.FastDateParser;

public final class LowercaseIndexer implements BiConsumer {
    public final Locale locale;
    public final TreeSet sorted;
    public final HashMap values;

    public LowercaseIndexer(Locale locale, TreeSet treeSet, HashMap hashMap) {
        this.locale = locale;
        this.sorted = treeSet;
        this.values = hashMap;
    }

    @Override // java.util.function.BiConsumer
    public final void accept(Object key, Object value) {
        String str = (String) key;
        Integer index = (Integer) value;
        // Folding follows the stored locale, so one key can lower-case differently under another
        // locale.
        String lowerCase = str.toLowerCase(this.locale);
        // only the first value for each lower-cased key is kept
        if (this.sorted.add(lowerCase)) {
            this.values.put(lowerCase, index);
        }
    }
}
