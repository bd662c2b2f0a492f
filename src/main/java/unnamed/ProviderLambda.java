/*
 * Deferred Firebase providers. Each get runs one of three calls on the two objects captured at
 * construction: variant 0 picks the first call, 1 the second, and any other value the third.
 * Nothing is cached, so every get repeats its call.
 */
package unnamed;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRuntime;
import com.google.firebase.heartbeatinfo.DefaultHeartBeatController;
import com.google.firebase.inject.Provider;

public final class ProviderLambda implements Provider {
    public final int variant;
    public final Object first;
    public final Object second;

    public ProviderLambda(int variant, Object obj, Object obj2) {
        this.variant = variant;
        this.first = obj;
        this.second = obj2;
    }

    @Override // com.google.firebase.inject.Provider
    public final Object get() {
        int variant = this.variant;
        Object obj = this.second;
        Object obj2 = this.first;
        switch (variant) {
            case 0:
                // The stored objects are cast only here. Wrong types given to the constructor
                // therefore surface as a ClassCastException on the first get, not at construction.
                return ComponentRuntime.a((ComponentRuntime) obj2, (Component) obj);
            case 1:
                return DefaultHeartBeatController.b((Context) obj2, (String) obj);
            default:
                return FirebaseApp.b((FirebaseApp) obj2, (Context) obj);
        }
    }
}
