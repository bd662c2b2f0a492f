/*
 * Replays one of three list sections from a title string, a list and a changed bit word, with kind
 * choosing the section when invoked with a Composer.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.sollazo.feature.events.presentation.components.EventDetailScreenKt;
import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.components.SatelliteDetailsCardKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StringListComposable implements Function2 {
    public final int kind;
    public final String text;
    public final List items;
    public final int changed;

    /**
     * Argument order is text, changed, list, and the kind is fixed at 0.
     */
    public StringListComposable(String string, int n10, List list) {
        this.kind = 0;
        this.items = list;
        this.text = string;
        this.changed = n10;
    }

    /**
     * Kind comes third, between changed and the list.
     */
    public StringListComposable(String string, int n10, int n11, List list) {
        this.kind = n11;
        this.text = string;
        this.items = list;
        this.changed = n10;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        switch (this.kind) {
            case 0:
                EventDetailScreenKt.StringListSection(this.text, this.items, composer, this.changed);
                return Unit.INSTANCE;
            case 1:
                SatelliteDetailsCardKt.SatelliteDetailsList(this.text, this.items, composer, this.changed);
                return Unit.INSTANCE;
            // Any kind other than 0 and 1 renders the satellite details section.
            default:
                SatelliteDetailsCardKt.SatelliteDetailsSection(this.text, this.items, composer, this.changed);
                return Unit.INSTANCE;
        }
    }
}
