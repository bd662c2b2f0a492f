/*
 * Adapts one Function1 callback to a two-argument Function2, with kind choosing how the two
 * arguments become the callback's input. Kind 0 hands the grid span scope to the callback and
 * returns its result as the item span, ignoring the item index. Kind 1 builds an encoded
 * "object_detail/…/…" route from two strings and passes it on. Every other kind passes the first
 * argument through and returns Unit.
 */
package unnamed;

import android.net.Uri;

import androidx.compose.foundation.lazy.grid.GridItemSpan;
import androidx.compose.foundation.lazy.grid.LazyGridIntervalContent;
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class GridSpanOrRouteHandler implements Function2 {
    public final int kind;
    public final Function1 callback;

    public GridSpanOrRouteHandler(int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Function1 callback = this.callback;
        switch (kind) {
            case 0: {
                LazyGridItemSpanScope scope = (LazyGridItemSpanScope) first;
                ((Integer) second).intValue();
                return (GridItemSpan) callback.invoke(scope);
            }
            case 1: {
                String str = (String) first;
                String str2 = (String) second;
                // These calls throw NullPointerException on null strings before any route is
                // built.
                str.getClass();
                str2.getClass();
                // Each part is encoded separately, so "Mars" and "a b" give
                // "object_detail/Mars/a%20b", and a slash inside either value is escaped instead
                // of adding a path segment.
                callback.invoke("object_detail/" + Uri.encode(str) + "/" + Uri.encode(str2));
                return unit;
            }
            // Case 2 and the default branch behave the same: the second argument must be Unit, and
            // the first goes to the callback unchanged.
            case 2: {
                Unit ignored = (Unit) second;
                callback.invoke(first);
                return unit;
            }
            default: {
                Unit ignored = (Unit) second;
                callback.invoke(first);
                return unit;
            }
        }
    }
}
