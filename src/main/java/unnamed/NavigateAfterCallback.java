/*
 * Wraps a caller-supplied Function0 so that invoking it first runs that callback and then passes
 * the held NavHostController and a fixed string to NavController.f, returning Unit. The string is
 * "equipment" when id is 0 and "location" for every other id.
 */
package unnamed;

import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavigateAfterCallback implements Function0 {
    /**
     * Chooses the string in invoke. It is final, so a given instance always passes the same
     * string.
     */
    public final int id;
    public final Function0 callback;
    public final NavHostController navController;

    public NavigateAfterCallback(Function0 function0, NavHostController navHostController, int i) {
        this.id = i;
        this.callback = function0;
        this.navController = navHostController;
    }

    @Override
    public final Object invoke() {
        // Only 0 differs. Ids 1 and 2 and any other value, such as 7 or -1, reach the "location"
        // call.
        switch (this.id) {
            case 0:
                // The callback runs before NavController.f is reached, so if the callback throws,
                // f is never called for that invocation.
                this.callback.invoke();
                NavController.f(this.navController, "equipment");
                return Unit.INSTANCE;
            case 1:
            case 2:
                this.callback.invoke();
                NavController.f(this.navController, "location");
                return Unit.INSTANCE;
            default:
                this.callback.invoke();
                NavController.f(this.navController, "location");
                return Unit.INSTANCE;
        }
    }
}
