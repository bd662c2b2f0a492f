/*
 * Routes a Compose call, made of a Composer and a boxed Integer, to one of thirty static content
 * functions across several ComposableSingletons classes, selected by the kind fixed at
 * construction. invoke does no work of its own: it casts both arguments and returns whatever the
 * chosen function returns. Several cases reach different members of the same class, so the kind
 * number, not the class, is what picks the content.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.sollazo.designsystem.component.ComposableSingletons$DayVisibilityCardKt;
import com.sollazo.designsystem.component.ComposableSingletons$DoubleStarCardKt;
import com.sollazo.designsystem.component.ComposableSingletons$DownloadItemKt;
import com.sollazo.feature.events.presentation.components.ComposableSingletons$DayHeaderKt;
import com.sollazo.feature.events.presentation.components.ComposableSingletons$DeletePresetConfirmDialogKt;
import com.sollazo.feature.location.presentation.components.ComposableSingletons$CurrentLocationCardKt;
import com.sollazo.feature.menu.presentation.components.ComposableSingletons$DashboardHeroCardKt;
import com.sollazo.feature.menu.presentation.components.ComposableSingletons$DashboardToolbarKt;
import com.sollazo.mobileobservatorypro.draw.ComposableSingletons$DownloadsDialogKt;
import com.sollazo.mobileobservatorypro.feature.help.presentation.ComposableSingletons$DashboardNavigatorInlineContentKt;
import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.components.ComposableSingletons$CustomObservationIconPickerKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.ComposableSingletons$DeepSkySettingsDialogKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.ComposableSingletons$DisplaySettingsDialogKt;

import kotlin.jvm.functions.Function2;

public final class ComposableSingletonsDispatcher2 implements Function2 {
    /**
     * Index into the switch in invoke: values 0 to 28 each pick one function, and every other
     * value, including negatives, lands on the default case.
     */
    public final int kind;

    public ComposableSingletonsDispatcher2(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        // Arguments of any other type fail these casts with ClassCastException.
        Composer composer = (Composer) obj;
        // The Integer stays boxed and is passed through unchanged, so no unboxing happens in this
        // class.
        Integer num = (Integer) obj2;
        // Case numbers are positional, so renumbering or inserting a case shifts which content
        // every existing kind value produces.
        switch (i) {
            case 0:
                return ComposableSingletons$CurrentLocationCardKt.g(composer, num);
            case 1:
                return ComposableSingletons$CustomObservationIconPickerKt.a(composer, num);
            case 2:
                return ComposableSingletons$DashboardHeroCardKt.a(composer, num);
            case 3:
                return ComposableSingletons$DashboardNavigatorInlineContentKt.a(composer, num);
            // Kinds 4 to 10 all go to DashboardToolbar content in member order e, a, b, f, c, d,
            // g, so kind order does not follow member names.
            case 4:
                return ComposableSingletons$DashboardToolbarKt.e(composer, num);
            case 5:
                return ComposableSingletons$DashboardToolbarKt.a(composer, num);
            case 6:
                return ComposableSingletons$DashboardToolbarKt.b(composer, num);
            case 7:
                return ComposableSingletons$DashboardToolbarKt.f(composer, num);
            case 8:
                return ComposableSingletons$DashboardToolbarKt.c(composer, num);
            case 9:
                return ComposableSingletons$DashboardToolbarKt.d(composer, num);
            case 10:
                return ComposableSingletons$DashboardToolbarKt.g(composer, num);
            // Kinds 11 to 13 likewise map to DayHeader members b, a, c.
            case 11:
                return ComposableSingletons$DayHeaderKt.b(composer, num);
            case 12:
                return ComposableSingletons$DayHeaderKt.a(composer, num);
            case 13:
                return ComposableSingletons$DayHeaderKt.c(composer, num);
            case 14:
                return ComposableSingletons$DayVisibilityCardKt.c(composer, num);
            case 15:
                return ComposableSingletons$DayVisibilityCardKt.a(composer, num);
            case 16:
                return ComposableSingletons$DayVisibilityCardKt.b(composer, num);
            case 17:
                return ComposableSingletons$DeepSkySettingsDialogKt.a(composer, num);
            case 18:
                return ComposableSingletons$DeletePresetConfirmDialogKt.c(composer, num);
            // Kinds 20 to 26 cover seven DoubleStarCard members, again out of alphabetical order.
            case 19:
                return ComposableSingletons$DisplaySettingsDialogKt.a(composer, num);
            case 20:
                return ComposableSingletons$DoubleStarCardKt.f(composer, num);
            case 21:
                return ComposableSingletons$DoubleStarCardKt.a(composer, num);
            case 22:
                return ComposableSingletons$DoubleStarCardKt.d(composer, num);
            case 23:
                return ComposableSingletons$DoubleStarCardKt.g(composer, num);
            case 24:
                return ComposableSingletons$DoubleStarCardKt.e(composer, num);
            case 25:
                return ComposableSingletons$DoubleStarCardKt.b(composer, num);
            case 26:
                return ComposableSingletons$DoubleStarCardKt.c(composer, num);
            case 27:
                return ComposableSingletons$DownloadItemKt.a(composer, num);
            case 28:
                return ComposableSingletons$DownloadsDialogKt.a(composer, num);
            // The default case serves kind 29 and any unlisted value, so an out-of-range kind
            // renders DownloadsDialog content b instead of failing.
            default:
                return ComposableSingletons$DownloadsDialogKt.b(composer, num);
        }
    }
}
