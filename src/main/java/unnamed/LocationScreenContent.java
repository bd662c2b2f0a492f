/*
 * Packages every argument of the location list composable so the call can be rerun as a
 * two-argument function that receives the Composer. There is a single target and no variant. Each
 * stored value, including the two change masks and the default-argument mask, is passed through
 * exactly as captured, with nothing recomputed per call.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.sollazo.feature.location.presentation.LocationScreenKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LocationScreenContent implements Function2 {
    public final List locations;
    public final Function1 onClick;
    public final Modifier modifier;
    public final Function1 onEdit;
    public final Function1 onDelete;
    public final Function1 onToggle;
    public final Function2 onMove;
    public final boolean isLoading;
    public final Function0 onAdd;
    public final LazyListState listState;
    public final boolean isEditing;
    public final boolean isSearching;
    public final Function1 onSearch;
    public final Function1 onSort;
    public final Function1 onSelect;
    /**
     * changed and changed1 are the low and high change masks, and defaultFlags is the
     * default-argument mask. They are forwarded untouched, so whoever builds this object must
     * supply them already in final form.
     */
    public final int changed;
    public final int changed1;
    public final int defaultFlags;

    public LocationScreenContent(List locations, Function1 onClick, Modifier modifier, Function1 onEdit, Function1 onDelete, Function1 onToggle, Function2 onMove, boolean isLoading, Function0 onAdd, LazyListState listState, boolean isEditing, boolean isSearching, Function1 onSearch, Function1 onSort, Function1 onSelect, int changed, int changed1, int defaultFlags) {
        this.locations = locations;
        this.onClick = onClick;
        this.modifier = modifier;
        this.onEdit = onEdit;
        this.onDelete = onDelete;
        this.onToggle = onToggle;
        this.onMove = onMove;
        this.isLoading = isLoading;
        this.onAdd = onAdd;
        this.listState = listState;
        this.isEditing = isEditing;
        this.isSearching = isSearching;
        this.onSearch = onSearch;
        this.onSort = onSort;
        this.onSelect = onSelect;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        LocationScreenKt.showLocationList(this.locations, this.onClick, this.modifier, this.onEdit, this.onDelete, this.onToggle, this.onMove, this.isLoading, this.onAdd, this.listState, this.isEditing, this.isSearching, this.onSearch, this.onSort, this.onSelect, composer, this.changed, this.changed1, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
