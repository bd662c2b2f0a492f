/*
 * Supplies one of two values through the Firebase Provider interface, chosen by variant. The value
 * is computed from the stored target each time get() is called, with no caching here.
 */
package unnamed;

import com.google.firebase.FirebaseApp;
import com.google.firebase.components.ComponentDiscovery;
import com.google.firebase.inject.Provider;
import com.google.firebase.installations.FirebaseInstallations;

public final class ComponentProvider implements Provider {

    public final Object target;

    public final int variant;

    public ComponentProvider(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override // com.google.firebase.inject.Provider
    public final Object get() {
        // target must match the variant, a String for 0 and a FirebaseApp for any other value, or
        // the cast throws ClassCastException.
        switch (this.variant) {
            case 0:
                return ComponentDiscovery.a((String) this.target);
            default:
                return FirebaseInstallations.getInstance((FirebaseApp) this.target);
        }
    }
}
