package unnamed;

import androidx.compose.foundation.lazy.grid.GridItemSpan;
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope;
import androidx.compose.foundation.lazy.grid.LazyGridSpanKt;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.compose.MarkerState;
import com.sollazo.feature.menu.domain.model.MenuItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Runs one of thirty one-argument callbacks picked by the variant given at construction. Variants
 * 0 to 24 each take a Marker, null-check it through getClass and return either Boolean.FALSE or
 * Unit. Variant 25 wraps a LatLng in a new MarkerState, 26 and 27 build a grid item span, 28
 * builds a prefixed id string from a MenuItem, and any other value null-checks a MenuItem and
 * returns null.
 */
public final class MarkerPredicate implements Function1 {

    /**
     * Chooses the branch; a value outside 0 to 28 is not rejected but falls to the default branch.
     */
    public final int variant;

    public MarkerPredicate(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            // Variants 0, 5, 9, 13, 17 and 19 return Boolean.FALSE; every other Marker variant
            // returns Unit, so callers must expect the result type their variant produces.
            case 0:
                ((Marker) obj).getClass();
                return Boolean.FALSE;
            // A null Marker fails at getClass with NullPointerException before Unit is returned,
            // as in each Marker branch.
            case 1:
                ((Marker) obj).getClass();
                return Unit.INSTANCE;
            case 2:
                ((Marker) obj).getClass();
                return Unit.INSTANCE;
            case 3:
                ((Marker) obj).getClass();
                return Unit.INSTANCE;
            case 4:
                ((Marker) obj).getClass();
                return Unit.INSTANCE;
            case 5:
                ((Marker) obj).getClass();
                return Boolean.FALSE;
            case 6:
                ((Marker) obj).getClass();
                return Unit.INSTANCE;
            case 7:
                ((Marker) obj).getClass();
                return Unit.INSTANCE;
            case 8:
                ((Marker) obj).getClass();
                return Unit.INSTANCE;
            case 9:
                ((Marker) obj).getClass();
                return Boolean.FALSE;
            case 10:
                ((Marker) obj).getClass();
                return Unit.INSTANCE;
            case 11:
                ((Marker) obj).getClass();
                return Unit.INSTANCE;
            case 12:
                ((Marker) obj).getClass();
                return Unit.INSTANCE;
            case 13:
                ((Marker) obj).getClass();
                return Boolean.FALSE;
            case 14:
                ((Marker) obj).getClass();
                return Unit.INSTANCE;
            case 15:
                ((Marker) obj).getClass();
                return Unit.INSTANCE;
            case 16:
                ((Marker) obj).getClass();
                return Unit.INSTANCE;
            case 17:
                ((Marker) obj).getClass();
                return Boolean.FALSE;
            case 18:
                ((Marker) obj).getClass();
                return Unit.INSTANCE;
            case 19:
                ((Marker) obj).getClass();
                return Boolean.FALSE;
            case 20:
                ((Marker) obj).getClass();
                return Unit.INSTANCE;
            case 21:
                ((Marker) obj).getClass();
                return Unit.INSTANCE;
            case 22:
                ((Marker) obj).getClass();
                return Unit.INSTANCE;
            case 23:
                ((Marker) obj).getClass();
                return Unit.INSTANCE;
            case 24:
                ((Marker) obj).getClass();
                return Unit.INSTANCE;
            case 25:
                {
                    LatLng latLng = (LatLng) obj;
                    MarkerState.Companion companion = MarkerState.Companion;
                    // The null check comes after the companion is read, so a null LatLng still
                    // throws before a MarkerState is created.
                    latLng.getClass();
                    return new MarkerState(latLng);
                }
            case 26:
                {
                    LazyGridItemSpanScope spanScope = (LazyGridItemSpanScope) obj;
                    spanScope.getClass();
                    // Cases 26 and 27 match each other and the span branches of ConverterMapper:
                    // the span comes from spanScope.a().
                    return new GridItemSpan(LazyGridSpanKt.GridItemSpan(spanScope.a()));
                }
            case 27:
                {
                    LazyGridItemSpanScope spanScope = (LazyGridItemSpanScope) obj;
                    spanScope.getClass();
                    return new GridItemSpan(LazyGridSpanKt.GridItemSpan(spanScope.a()));
                }
            case 28:
                MenuItem menuItem = (MenuItem) obj;
                menuItem.getClass();
                // Passes the menu item's id with premium_ as prefix to LocaleTextUtils.prefixed.
                return LocaleTextUtils.prefixed(menuItem.getId(), "premium_");
            // Unlike case 28, returns null after the null check, so callers get no id for these
            // menu items.
            default:
                ((MenuItem) obj).getClass();
                return null;
        }
    }
}
