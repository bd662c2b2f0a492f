/*
 * Supplies a value derived from one stored ComponentRegistrar through a Provider, with kind
 * choosing between two static ComponentRuntime entry points.
 */
package unnamed;

import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRuntime;
import com.google.firebase.inject.Provider;

public final class ComponentProvider2 implements Provider {
    public final int kind;
    public final ComponentRegistrar registrar;

    public ComponentProvider2(ComponentRegistrar componentRegistrar, int i) {
        this.kind = i;
        this.registrar = componentRegistrar;
    }

    @Override // com.google.firebase.inject.Provider
    public final Object get() {
        int i = this.kind;
        ComponentRegistrar componentRegistrar = this.registrar;
        // Nothing is cached, so each get() makes a fresh call. Kind 0 uses ComponentRuntime.c, and
        // any other value, negatives included, uses ComponentRuntime.Builder.a.
        switch (i) {
            case 0:
                return ComponentRuntime.c(componentRegistrar);
            default:
                return ComponentRuntime.Builder.a(componentRegistrar);
        }
    }
}
