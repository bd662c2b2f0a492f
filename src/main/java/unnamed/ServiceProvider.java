/*
 * Returns a value chosen by a fixed selector each time get is called: an empty immutable set for
 * 0, an ExecutorsRegistrar static result for 1 to 4, and a FirebaseMessaging static result for 5
 * and every other value. The instance stores only the selector, so nothing is cached here between
 * calls.
 */
package unnamed;

import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.inject.Provider;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.Collections;

public final class ServiceProvider implements Provider {
    public final int selector;

    public ServiceProvider(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object get() {
        switch (selector) {
            case 0:
                return Collections.EMPTY_SET;
            case 1:
                return ExecutorsRegistrar.f();
            case 2:
                return ExecutorsRegistrar.c();
            case 3:
                return ExecutorsRegistrar.h();
            case 4:
                return ExecutorsRegistrar.b();
            case 5:
                return FirebaseMessaging.l();
            default:
                return FirebaseMessaging.f();
        }
    }
}
