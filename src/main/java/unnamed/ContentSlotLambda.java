/*
 * Three-argument content lambda that carries a title, a subtitle and a long seed into one of three
 * composable bodies: the search sheet content for kind 0, the sunspot history card content for
 * kind 1 and the X-ray flux card content otherwise. invoke casts its arguments to the slot's
 * receiver, the Composer and the changed int, then forwards them with the stored values.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;

import com.sollazo.mobileobservatorypro.feature.search.presentation.SearchScreenKt;
import com.sollazo.mobileobservatorypro.feature.sun.presentation.SunspotHistoryCardKt;
import com.sollazo.mobileobservatorypro.feature.sun.presentation.XrayFluxCardKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ContentSlotLambda implements Function3 {
    public final int kind;
    public final String title;
    public final long seed;
    public final String subtitle;

    public ContentSlotLambda(int kind, String title, String subtitle, long seed) {
        this.kind = kind;
        this.title = title;
        this.seed = seed;
        this.subtitle = subtitle;
    }

    /**
     * This constructor fixes kind to 0, giving the search sheet variant.
     */
    public ContentSlotLambda(String title, String subtitle, long seed) {
        this.kind = 0;
        this.title = title;
        this.subtitle = subtitle;
        this.seed = seed;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0: {
                Function2 sheet = (Function2) obj;
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                // Argument order differs between targets: the search content takes title,
                // subtitle, seed, while both card contents take title, seed, subtitle.
                return SearchScreenKt.searchSheetContent(this.title, this.subtitle, this.seed, sheet, composer, changed);
            }
            case 1: {
                ColumnScope scope = (ColumnScope) obj;
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                return SunspotHistoryCardKt.sunspotHistoryCardContent(this.title, this.seed, this.subtitle, scope, composer, changed);
            }
            default: {
                ColumnScope scope = (ColumnScope) obj;
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                return XrayFluxCardKt.xrayFluxCardContent(this.title, this.seed, this.subtitle, scope, composer, changed);
            }
        }
    }
}
