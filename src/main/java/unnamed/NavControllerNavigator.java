/*
 * Turns two values into a navigation route and navigates to it. Kinds 0, 3 and 4 build
 * object_detail/{first}/{second} from two Strings. Kinds 1 and 5 build
 * favorite_list_detail/{id}?listName={name} from a Long and a String. Kind 2 and any other kind
 * build the same shape for observing_list_detail.
 */
package unnamed;

import android.net.Uri;

import androidx.navigation.NavController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NavControllerNavigator implements Function2 {
    public final int kind;
    public final NavController navController;

    public NavControllerNavigator(NavController navController, int i) {
        this.kind = i;
        this.navController = navController;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // Uri.encode percent-encodes each String so that a slash or space in it cannot
                // split the path; for example, ("M 31", "Andromeda") becomes
                // object_detail/M%2031/Andromeda.
                this.navController.navigate("object_detail/" + Uri.encode((String) obj) + "/" + Uri.encode((String) obj2));
                return Unit.INSTANCE;
            case 1:
                // The Long id goes in as plain decimal digits without encoding; only the list name
                // is encoded as the query value.
                this.navController.navigate("favorite_list_detail/" + ((Long) obj).longValue() + "?listName=" + Uri.encode((String) obj2));
                return Unit.INSTANCE;
            case 2:
                this.navController.navigate("observing_list_detail/" + ((Long) obj).longValue() + "?listName=" + Uri.encode((String) obj2));
                return Unit.INSTANCE;
            case 3:
                this.navController.navigate("object_detail/" + Uri.encode((String) obj) + "/" + Uri.encode((String) obj2));
                return Unit.INSTANCE;
            case 4:
                this.navController.navigate("object_detail/" + Uri.encode((String) obj) + "/" + Uri.encode((String) obj2));
                return Unit.INSTANCE;
            case 5:
                this.navController.navigate("favorite_list_detail/" + ((Long) obj).longValue() + "?listName=" + Uri.encode((String) obj2));
                return Unit.INSTANCE;
            default:
                this.navController.navigate("observing_list_detail/" + ((Long) obj).longValue() + "?listName=" + Uri.encode((String) obj2));
                return Unit.INSTANCE;
        }
    }
}
