/*
 * Draws a city insight either as a card (tag 0) or as a row (any other tag), using the insight,
 * title, click action and changed mask it was built with. Both targets take identical arguments,
 * so the tag alone decides which layout appears.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.sollazo.feature.events.presentation.components.EventDetailScreenKt;
import com.sollazo.feature.events.presentation.components.SolarCentralPathCityInsight;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class InsightComposableLambda implements Function2 {
    public final int which;
    public final SolarCentralPathCityInsight insight;
    /**
     * Holds a String that both targets receive as their second argument, the title.
     */
    public final String titleResId;
    public final Function0 onClick;
    public final int changed;

    public InsightComposableLambda(SolarCentralPathCityInsight insight, String titleResId, Function0 onClick, int changed, int which) {
        this.which = which;
        this.insight = insight;
        this.titleResId = titleResId;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        int which = this.which;
        Unit unit = Unit.INSTANCE;
        int changed = this.changed;
        Function0 onClick = this.onClick;
        String title = this.titleResId;
        SolarCentralPathCityInsight insight = this.insight;
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        switch (which) {
            case 0:
                // Unlike the restart lambdas in the other files, changed goes through as stored,
                // with no bit set and no flag update.
                EventDetailScreenKt.CityInsightCard(insight, title, onClick, composer, changed);
                return unit;
            default:
                EventDetailScreenKt.CityInsightRow(insight, title, onClick, composer, changed);
                return unit;
        }
    }
}
