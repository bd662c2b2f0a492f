/*
 * Serves many unrelated one-argument lambdas through one Function1 class, picked by the index
 * given at construction. The branches cover semantics setup, small numeric scaling, text
 * formatting for paragraph info and preferences entries, blank-string filtering, context
 * unwrapping, and navigation graph traversal and transitions. Each branch casts obj to the type it
 * needs, so an instance must only be called with the argument type its index expects. Several
 * branches return null to signal "no next element", which fits use as the step function of a chain
 * walk.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.text.ParagraphInfo;
import androidx.datastore.preferences.core.Preferences;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavControllerViewModel;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.compose.NavBackStackEntryProviderKt;
import androidx.navigation.compose.NavHostKt;

import java.util.Map;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

public final class NavigationLambda implements Function1 {
    public final int index;

    public NavigationLambda(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.index;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                // Index 0 passes the receiver to a semantics helper and returns Unit.
                SemanticsPropertiesKt.w((SemanticsPropertyReceiver) obj);
                return unit;
            case 1:
                SemanticsPropertyReceiver semanticsPropertyReceiver = (SemanticsPropertyReceiver) obj;
                KProperty[] properties = SemanticsPropertiesKt.a;
                // Sets the semantics property y to Unit. The property's presence is what matters,
                // since it carries no other value.
                semanticsPropertyReceiver.set(SemanticsProperties.y, unit);
                return unit;
            case 2:
                // Halves the value; for example, 12.0 becomes 6.0.
                return Float.valueOf(((Float) obj).floatValue() * 0.5f);
            case 3:
                // Integer division truncates toward zero: 10 gives 2, -10 gives -2 and 3 gives 0.
                // Index 4 does the same.
                return Integer.valueOf(((Integer) obj).intValue() / 4);
            case 4:
                return Integer.valueOf(((Integer) obj).intValue() / 4);
            case 5:
                final ParagraphInfo paragraphInfo = (ParagraphInfo) obj;
                // Formats the paragraph's fields b and c as "[b, c)". For example, 3 and 7 give
                // "[3, 7)".
                StringBuilder builder = new StringBuilder("[");
                builder.append(paragraphInfo.b);
                builder.append(", ");
                builder.append(paragraphInfo.c);
                builder.append(')');
                return builder.toString();
            case 6:
                final Map.Entry entry = (Map.Entry) obj;
                // getClass() works as a null check on the entry before any field is read.
                entry.getClass();
                Object value = entry.getValue();
                // Produces a two-space-indented "name = value" line from the key's field a and the
                // entry value. Byte arrays are joined element by element inside brackets with ", "
                // separators, rather than printed as an array reference. Any other value goes
                // through String.valueOf, so a null value prints as "null".
                String sb = "  " + ((Preferences.Key) entry.getKey()).a + " = " + (value instanceof byte[] ? ArraysKt.E((byte[]) value, ", ", "[", "]", null, 56) : String.valueOf(entry.getValue()));
                return sb;
            case 7:
                // Keeps only strings with a non-whitespace character: "a" gives true, while "" and
                // "   " give false. A null string throws at the Kotlin call.
                return Boolean.valueOf(!StringsKt.isBlank((String) obj));
            case 8:
                return NavBackStackEntryProviderKt.a((CreationExtras) obj);
            case 9: {
                Context context = (Context) obj;
                // Unwraps one layer of context and returns null for a context that is not a
                // wrapper. Repeated application therefore walks down the wrapper chain and stops
                // with null.
                return context instanceof ContextWrapper ? ((ContextWrapper) context).getBaseContext() : null;
            }
            case 10: {
                NavDestination destination = (NavDestination) obj;
                NavGraph parent = destination.getParent();
                // Returns the parent graph only when this destination is that graph's start
                // destination. Applied repeatedly, it climbs while each graph is the start of its
                // parent, then yields null. A destination with no parent also gives null. Index 11
                // does the same.
                return parent != null && parent.getStartDestinationId() == destination.getId()
                        ? destination.getParent() : null;
            }
            case 11: {
                NavDestination destination = (NavDestination) obj;
                NavGraph parent = destination.getParent();
                return parent != null && parent.getStartDestinationId() == destination.getId()
                        ? destination.getParent() : null;
            }
            case 12:
                // Maps a destination to its boxed integer id.
                return Integer.valueOf(((NavDestination) obj).getId());
            case 13:
                ((CreationExtras) obj).getClass();
                // The extras are only null-checked; each call returns a new, separate
                // NavControllerViewModel.
                return new NavControllerViewModel();
            case 14: {
                Context context = (Context) obj;
                // The same one-layer unwrapping as index 9, written with an intermediate variable.
                ContextWrapper wrapper = context instanceof ContextWrapper ? (ContextWrapper) context : null;
                return wrapper != null ? wrapper.getBaseContext() : null;
            }
            case 15: {
                Context context = (Context) obj;
                // Returns the context only if it is itself an Activity, and null otherwise. This
                // branch does no unwrapping, so it is paired with the unwrap step to search a
                // chain.
                return context instanceof Activity ? (Activity) context : null;
            }
            case 16:
                // Yields the parent graph; null at the root, which ends an upward walk.
                return ((NavDestination) obj).getParent();
            case 17:
                NavDestination navDestination = (NavDestination) obj;
                // For a graph, looks up its start destination by id. For a plain destination it
                // returns null, which ends a downward walk.
                if (navDestination instanceof NavGraph) {
                    return (NavDestination) ((NavGraph) navDestination).findNode(((NavGraph) navDestination).getStartDestinationId());
                }
                return null;
            case 18: {
                String route = ((NavDestination) obj).getRoute();
                // A destination without a route throws NullPointerException here rather than
                // returning null. Index 19 behaves the same way.
                route.getClass();
                return route;
            }
            case 19: {
                String route = ((NavDestination) obj).getRoute();
                route.getClass();
                return route;
            }
            case 20:
                // Indices 20 to 29 delegate to navigation host transition helpers that take the
                // animated content scope. Index 26 takes a back stack entry instead, and index 29
                // is also used for any unlisted index.
                return NavHostKt.t((AnimatedContentTransitionScope) obj);
            case 21:
                return NavHostKt.s((AnimatedContentTransitionScope) obj);
            case 22:
                return NavHostKt.q((AnimatedContentTransitionScope) obj);
            case 23:
                return NavHostKt.j((AnimatedContentTransitionScope) obj);
            case 24:
                return NavHostKt.y((AnimatedContentTransitionScope) obj);
            case 25:
                return NavHostKt.A((AnimatedContentTransitionScope) obj);
            case 26:
                return NavHostKt.c((NavBackStackEntry) obj);
            case 27:
                return NavHostKt.w((AnimatedContentTransitionScope) obj);
            case 28:
                return NavHostKt.k((AnimatedContentTransitionScope) obj);
            default:
                return NavHostKt.p((AnimatedContentTransitionScope) obj);
        }
    }
}
