/*
 * Brings one lifecycle observer's recorded state into line with a LifecycleRegistry's state, one
 * event at a time, and is applied to map entries that pair an observer with its ObserverWithState.
 * kind 0 walks the state downward and any other kind walks it upward. Each step dispatches an
 * event to the observer through value.a(owner, event), with an entry kept on registry.h for the
 * duration of that dispatch.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import java.util.Map;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class ObserverStateSync implements Function1 {
    /**
     * 0 selects the downward branch; every other value selects the upward branch.
     */
    public final int kind;
    public final LifecycleRegistry registry;
    public final LifecycleOwner owner;

    public ObserverStateSync(LifecycleRegistry lifecycleRegistry, LifecycleOwner lifecycleOwner, int kind) {
        this.kind = kind;
        this.registry = lifecycleRegistry;
        this.owner = lifecycleOwner;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object argument) {
        switch (this.kind) {
            case 0: {
                Map.Entry entry = (Map.Entry) argument;
                LifecycleRegistry.Companion companion = LifecycleRegistry.Companion;
                LifecycleObserver key = (LifecycleObserver) entry.getKey();
                LifecycleRegistry.ObserverWithState value = (LifecycleRegistry.ObserverWithState) entry.getValue();
                // Step the observer down until it reaches the registry's state.
                while (value.a.compareTo(this.registry.i) > 0 && !this.registry.g && this.registry.c.a.c(key)) {
                    Lifecycle.State state = value.a;
                    Lifecycle.Event event = Lifecycle.Event.Companion.a(state);
                    if (event == null) {
                        // A missing event passes the state and message to ErrorHelpers.fail and
                        // returns null instead of Unit.
                        ErrorHelpers.fail(value.a, "no event down from ");
                        return null;
                    }
                    this.registry.h.add(event.a());
                    value.a(this.owner, event);
                    CollectionsKt.removeLastOrNull(this.registry.h);
                }
                return Unit.INSTANCE;
            }
            default: {
                Map.Entry entry = (Map.Entry) argument;
                LifecycleRegistry.Companion companion = LifecycleRegistry.Companion;
                LifecycleObserver key = (LifecycleObserver) entry.getKey();
                LifecycleRegistry.ObserverWithState value = (LifecycleRegistry.ObserverWithState) entry.getValue();
                // Step the observer up until it reaches the registry's state.
                while (value.a.compareTo(this.registry.i) < 0 && !this.registry.g && this.registry.c.a.c(key)) {
                    // Here value.a itself is pushed before the event is looked up, whereas the
                    // downward branch pushes event.a() after the lookup.
                    this.registry.h.add(value.a);
                    Lifecycle.State state = value.a;
                    Lifecycle.Event event = Lifecycle.Event.Companion.b(state);
                    if (event == null) {
                        ErrorHelpers.fail(value.a, "no event up from ");
                        return null;
                    }
                    value.a(this.owner, event);
                    CollectionsKt.removeLastOrNull(this.registry.h);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
