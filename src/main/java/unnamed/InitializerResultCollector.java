/*
 * Visits map entries and handles them by kind. Kind 0 gathers Integer keys into the ArrayList
 * target. Any other kind resolves each BackgroundInitializer value with get() and stores the
 * result in this.map, or stores the ConcurrentException in the target map under the same key.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;

import org.apache.commons.lang3.concurrent.BackgroundInitializer;
import org.apache.commons.lang3.concurrent.ConcurrentException;

public final class InitializerResultCollector implements BiConsumer {
    public final int kind;
    public final Map map;
    public final Object target;

    public InitializerResultCollector(Map map, Object target, int kind) {
        this.kind = kind;
        this.map = map;
        this.target = target;
    }

    @Override // java.util.function.BiConsumer
    public final void accept(Object key, Object value) {
        int i = this.kind;
        Object obj = this.target;
        Map map = this.map;
        switch (i) {
            case 0:
                ArrayList list = (ArrayList) obj;
                Integer key2 = (Integer) key;
                // A key is kept when its value exceeds 2, or whenever this.map holds fewer than
                // 256 entries. A value of 2 with 300 entries is dropped, and a value of 1 with 10
                // entries is kept.
                if (((Integer) value).intValue() > 2 || map.size() < 256) {
                    list.add(key2);
                    break;
                }
                break;
            default:
                HashMap results = (HashMap) map;
                HashMap errors = (HashMap) obj;
                String key3 = (String) key;
                BackgroundInitializer initializer = (BackgroundInitializer) value;
                try {
                    // get() blocks until that initializer has finished.
                    results.put(key3, initializer.get());
                } catch (ConcurrentException e) {
                    errors.put(key3, e);
                }
                break;
        }
    }
}
