/*
 * Applies a stored list in one of four ways chosen by variant: putting it into a semantics
 * property, building a string key for a list index, or calling b on each surface in it. The two
 * key forms join fields of the entry at the given index with underscores.
 */
package unnamed;

import androidx.camera.core.impl.DeferrableSurface;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import com.sollazo.feature.location.domain.model.UserLocation;
import com.sollazo.mobileobservatorypro.GeoLocation;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

public final class ItemKeyProvider implements Function1 {
    // Selects which of the merged lambda bodies runs.
    public final int variant;
    public final List items;

    public ItemKeyProvider(List list, int i) {
        this.variant = i;
        this.items = list;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        List items = this.items;
        switch (this.variant) {
            case 0:
                SemanticsPropertyReceiver semantics = (SemanticsPropertyReceiver) obj;
                KProperty[] kPropertyArr = SemanticsPropertiesKt.a;
                semantics.set(SemanticsActions.x, items);
                return unit;
            case 1:
                int intValue = ((Integer) obj).intValue();
                // Appending the index keeps keys distinct when two locations share name and
                // coordinates; a location named Home at index 2 yields
                // Home_<latitude>_<longitude>_2, and an index outside the list throws.
                return ((UserLocation) items.get(intValue)).name + "_" + ((UserLocation) items.get(intValue)).latitude + "_" + ((UserLocation) items.get(intValue)).longitude + "_" + intValue;
            case 2:
                Iterator it = items.iterator();
                // An empty list makes no calls and still returns Unit.
                while (it.hasNext()) {
                    ((DeferrableSurface) it.next()).b();
                }
                return unit;
            default:
                int intValue2 = ((Integer) obj).intValue();
                return ((GeoLocation) items.get(intValue2)).getId() + "_" + ((GeoLocation) items.get(intValue2)).getName() + "_" + intValue2;
        }
    }
}
