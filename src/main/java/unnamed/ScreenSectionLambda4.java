/*
 * Holds two objects and two longs and, as a three-argument lambda, forwards them with the call's
 * own three arguments to one of three content functions picked by kind. Kind 0 builds a top app
 * bar title from two strings, 1 an object detail item with a State, and any other value a
 * dashboard item with a Context. The chosen function's result is returned as it is.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import com.sollazo.designsystem.component.MOTopAppBarKt;
import com.sollazo.feature.menu.domain.model.MenuItem;
import com.sollazo.feature.menu.presentation.ObservatoryDashboardScreenKt;
import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.ObjectDetailScreenKt;
import com.sollazo.mobileobservatorypro.feature.objectlist.domain.model.ObjectListItem;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ScreenSectionLambda4 implements Function3 {
    public final Object first;
    public final long colorA;
    public final Object second;
    public final long colorB;
    public final int kind;

    /**
     * Sets kind 0 and stores the two strings as first and second. In this parameter list the two
     * longs come before the strings.
     */
    public ScreenSectionLambda4(long j, long j2, String str, String str2) {
        this.kind = 0;
        this.first = str;
        this.colorA = j;
        this.second = str2;
        this.colorB = j2;
    }

    public ScreenSectionLambda4(Object obj, Object obj2, long j, long j2, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.colorA = j;
        this.colorB = j2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                return MOTopAppBarKt.topAppBarTitleContent((String) this.first, this.colorA, (String) this.second, this.colorB, (Function2) obj, (Composer) obj2, (Integer) obj3);
            case 1:
                // Case 1 and the default need a ColumnScope as the first call argument, while case
                // 0 expects a Function2 there.
                return ObjectDetailScreenKt.objectDetailItemContent((ObjectListItem) this.first, (State) this.second, this.colorA, this.colorB, (ColumnScope) obj, (Composer) obj2, (Integer) obj3);
            default:
                return ObservatoryDashboardScreenKt.dashboardItemContent((MenuItem) this.first, (Context) this.second, this.colorA, this.colorB, (ColumnScope) obj, (Composer) obj2, (Integer) obj3);
        }
    }
}
