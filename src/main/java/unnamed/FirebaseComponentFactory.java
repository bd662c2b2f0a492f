/*
 * Builds Firebase components. The selector fixed at construction decides which registrar function
 * creates the instance when the component container calls create. Selectors 0 to 10 each map to
 * one function, and any other value, including negatives, falls through to TransportRegistrar.a.
 */
package unnamed;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.database.DatabaseRegistrar;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.platforminfo.DefaultUserAgentPublisher;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;

public final class FirebaseComponentFactory implements ComponentFactory {
    /**
     * Several selectors share a registrar class: 2 to 5 call four different ExecutorsRegistrar
     * functions, 7 and 8 call two FirebaseSessionsRegistrar functions, and 9 onward call
     * TransportRegistrar functions. The number, not the class, identifies the factory.
     */
    public final int selector;

    public FirebaseComponentFactory(int i) {
        this.selector = i;
    }

    @Override
    public final Object create(ComponentContainer container) {
        switch (this.selector) {
            case 0:
                // The container given to create is passed straight to the registrar function, and
                // its result is returned as is.
                return DatabaseRegistrar.a(container);
            case 1:
                return DefaultUserAgentPublisher.a(container);
            case 2:
                return ExecutorsRegistrar.g(container);
            case 3:
                return ExecutorsRegistrar.e(container);
            case 4:
                return ExecutorsRegistrar.a(container);
            case 5:
                return ExecutorsRegistrar.d(container);
            case 6:
                return FirebaseInstallationsRegistrar.a(container);
            case 7:
                return FirebaseSessionsRegistrar.b(container);
            case 8:
                return FirebaseSessionsRegistrar.a(container);
            case 9:
                return TransportRegistrar.c(container);
            case 10:
                return TransportRegistrar.b(container);
            default:
                return TransportRegistrar.a(container);
        }
    }
}
