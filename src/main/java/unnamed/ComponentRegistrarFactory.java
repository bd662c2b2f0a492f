/*
 * Wraps one of three Firebase component factories behind a single ComponentFactory, chosen by an
 * integer variant fixed at construction. create casts the stored argument to the type its branch
 * expects and forwards it together with the container.
 */
package unnamed;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.Qualified;
import com.google.firebase.crashlytics.CrashlyticsRegistrar;
import com.google.firebase.heartbeatinfo.DefaultHeartBeatController;
import com.google.firebase.messaging.FirebaseMessagingRegistrar;

public final class ComponentRegistrarFactory implements ComponentFactory {
    public final int variant;
    public final Object argument;

    public ComponentRegistrarFactory(Object obj, int i) {
        this.variant = i;
        this.argument = obj;
    }

    @Override // com.google.firebase.components.ComponentFactory
    public final Object create(ComponentContainer componentContainer) {
        int i = this.variant;
        Object obj = this.argument;
        // The argument must match the branch. Variants 0 and 1 need a Qualified, and every other
        // value needs a CrashlyticsRegistrar, or the cast throws ClassCastException. Any variant
        // other than 0 or 1, including negatives, reaches the Crashlytics branch.
        switch (i) {
            case 0:
                return DefaultHeartBeatController.c((Qualified) obj, componentContainer);
            case 1:
                return FirebaseMessagingRegistrar.a((Qualified) obj, componentContainer);
            default:
                return CrashlyticsRegistrar.a((CrashlyticsRegistrar) obj, componentContainer);
        }
    }
}
