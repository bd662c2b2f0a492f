/*
 * Serves either as an equipment-list predicate or as a search keyboard action. Variants 0 and 1
 * pull a string from each item with the stored function and normalise it through the preset
 * provider. They then return the negation of a StringsKt check against the query. Variant 2
 * ignores the action scope and passes the query to the stored callback.
 */
package unnamed;

import androidx.compose.foundation.text.KeyboardActionScope;
import androidx.compose.material3.SearchBarDefaults;

import com.sollazo.feature.equipment.data.preset.PresetEquipmentProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class SearchFilterFunction implements Function1 {
    public final int variant;
    public final Function1 function;
    public final String query;

    /**
     * The provider is not stored, and any variant other than 0 or 1 makes this instance act as a
     * keyboard action.
     */
    public SearchFilterFunction(PresetEquipmentProvider presetEquipmentProvider, Function1 function1, String str, int i) {
        this.variant = i;
        this.function = function1;
        this.query = str;
    }

    public SearchFilterFunction(String str, Function1 function1) {
        this.variant = 2;
        this.function = function1;
        this.query = str;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0: {
                int noIndex = PresetEquipmentProvider.NO_INDEX;
                // The function must return a String for the item, and the check's false flag is
                // passed as is.
                return Boolean.valueOf(!StringsKt.T(PresetEquipmentProvider.normalize((String) this.function.invoke(obj)), this.query, false));
            }
            case 1: {
                int noIndex = PresetEquipmentProvider.NO_INDEX;
                return Boolean.valueOf(!StringsKt.T(PresetEquipmentProvider.normalize((String) this.function.invoke(obj)), this.query, false));
            }
            default: {
                KeyboardActionScope keyboardActionScope = (KeyboardActionScope) obj;
                SearchBarDefaults searchBarDefaults = SearchBarDefaults.INSTANCE;
                // The query captured at construction is sent, not any text typed afterwards.
                this.function.invoke(this.query);
                return Unit.INSTANCE;
            }
        }
    }
}
