/*
 * Undoes one registration when dispose is called. Kind 0 calls removeCallbacks for a Runnable on a
 * HandlerContext. Any other kind detaches a MultiCaseLambda from the MulticastFileObserver stored
 * under a String key, and stops that observer once it has no entries left.
 */
package unnamed;

import androidx.datastore.core.MulticastFileObserver;

import java.util.LinkedHashMap;

import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.android.HandlerContext;

public final class CallbackRemovalHandle implements DisposableHandle {
    public final int kind;
    public final Object key;
    public final Object target;

    public CallbackRemovalHandle(int kind, Object key, Object target) {
        this.kind = kind;
        this.key = key;
        this.target = target;
    }

    @Override // kotlinx.coroutines.DisposableHandle
    public final void dispose() {
        // key and target must match the kind, a HandlerContext and a Runnable for 0 and a String
        // and a MultiCaseLambda otherwise, or the casts throw ClassCastException.
        switch (this.kind) {
            case 0:
                HandlerContext handlerContext = (HandlerContext) this.key;
                Runnable runnable = (Runnable) this.target;
                handlerContext.p.removeCallbacks(runnable);
                break;
            default:
                String str = (String) this.key;
                MultiCaseLambda multiCaseLambda = (MultiCaseLambda) this.target;
                synchronized (MulticastFileObserver.c) {
                    MulticastFileObserver.b.getClass();
                    LinkedHashMap linkedHashMap = MulticastFileObserver.d;
                    MulticastFileObserver multicastFileObserver = (MulticastFileObserver) linkedHashMap.get(str);
                    // When no observer is stored under the key, the map is left untouched.
                    if (multicastFileObserver != null) {
                        multicastFileObserver.a.remove(multiCaseLambda);
                        // The map entry is removed before stopWatching, and both happen under the
                        // lock, so a caller taking the same lock never finds a stopped observer in
                        // the map.
                        if (multicastFileObserver.a.isEmpty()) {
                            linkedHashMap.remove(str);
                            multicastFileObserver.stopWatching();
                        }
                    }
                }
                break;
        }
    }
}
