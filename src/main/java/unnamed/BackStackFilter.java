/*
 * Predicate over navigation destinations that yields true when the destination's id is absent from
 * the controller's map m. The map is read on each invoke, not at construction, so results follow
 * its current contents.
 */
package unnamed;

import androidx.navigation.NavDestination;
import androidx.navigation.internal.NavControllerImpl;

import kotlin.jvm.functions.Function1;

/**
 * Returns whether the given destination's id is not yet a key in the controller's map.
 */
public final class BackStackFilter implements Function1 {
    /**
     * Selects a switch branch, but both branches run the same lookup, so every kind gives the same
     * result.
     */
    public final int kind;
    public final NavControllerImpl controller;

    public BackStackFilter(NavControllerImpl controller, int kind) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public final Object invoke(Object value) {
        boolean containsKey;
        int i = this.kind;
        NavControllerImpl navControllerImpl = this.controller;
        // A non-NavDestination argument fails this cast with ClassCastException, and a null one
        // fails at getClass.
        NavDestination navDestination = (NavDestination) value;
        switch (i) {
            case 0: {
                navDestination.getClass();
                containsKey = navControllerImpl.m.containsKey(navDestination.getId());
                break;
            }
            default: {
                navDestination.getClass();
                containsKey = navControllerImpl.m.containsKey(navDestination.getId());
                break;
            }
        }
        return Boolean.valueOf(!containsKey);
    }
}
