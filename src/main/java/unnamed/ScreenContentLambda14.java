/*
 * Captures a String, a Function0, a Modifier and Compose flags, and on invoke calls one of eight
 * screen or component composables chosen by kind. Both constructors fill the same five fields and
 * differ only in parameter order, so which constructor built the object has no bearing on the
 * callee; kind alone decides it. Kinds 2 and 4 pass the arguments as onClick, modifier, title, and
 * every other kind passes them as title, onClick, modifier.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.designsystem.component.MOFABKt;
import com.sollazo.designsystem.component.MOFeatureLockedCardKt;
import com.sollazo.feature.apparentdiameters.presentation.ApparentDiametersScreenKt;
import com.sollazo.feature.events.presentation.EventsScreenKt;
import com.sollazo.feature.solarsystem3d.presentation.SolarSystem3DObjectPopupKt;
import com.sollazo.mobileobservatorypro.feature.glossary.presentation.GlossaryScreenKt;
import com.sollazo.mobileobservatorypro.feature.help.presentation.HelpCenterScreenKt;
import com.sollazo.mobileobservatorypro.presentation.tonightsbest.TonightsBestScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda14 implements Function2 {
    public final int $changed;
    public final Modifier $modifier;
    public final Function0 $onClick;
    public final int kind;
    public final String $title;
    public final int $default;

    /**
     * Title-first constructor. kind is taken from the last argument and is not checked.
     */
    public ScreenContentLambda14(String str, Function0 function0, Modifier modifier, int i, int i2, int i3) {
        this.kind = i3;
        this.$title = str;
        this.$onClick = function0;
        this.$modifier = modifier;
        this.$changed = i;
        this.$default = i2;
    }

    /**
     * onClick-first constructor. For the same values, the stored fields end up the same as with
     * the other constructor.
     */
    public ScreenContentLambda14(Function0 function0, Modifier modifier, String str, int i, int i2, int i3) {
        this.kind = i3;
        this.$onClick = function0;
        this.$modifier = modifier;
        this.$title = str;
        this.$changed = i;
        this.$default = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        // A cached copy of the final field. Kinds 2, 4 and 5 use it, while the others read
        // this.$changed, which holds the same number.
        int changed = this.$changed;
        Unit unit = Unit.a;
        switch (i) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // $default is passed unchanged in every branch.
                ApparentDiametersScreenKt.ApparentDiametersHeader(this.$title, this.$onClick, this.$modifier, composer, RecomposeScopeImplKt.a(this.$changed | 1), this.$default);
                return unit;
            }
            case 1: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                EventsScreenKt.EventsHeader(this.$title, this.$onClick, this.$modifier, composer, RecomposeScopeImplKt.a(this.$changed | 1), this.$default);
                return unit;
            }
            case 2: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Every kind sets bit 0 and passes the result through RecomposeScopeImplKt.a. For
                // example, $changed = 6 becomes a(7).
                int updatedChanged = RecomposeScopeImplKt.a(changed | 1);
                GlossaryScreenKt.GlossaryScreen(this.$onClick, this.$modifier, this.$title, composer, updatedChanged, this.$default);
                return unit;
            }
            case 3: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                HelpCenterScreenKt.HelpCenterHeader(this.$title, this.$onClick, this.$modifier, composer, RecomposeScopeImplKt.a(this.$changed | 1), this.$default);
                return unit;
            }
            case 4: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int updatedChanged = RecomposeScopeImplKt.a(changed | 1);
                // Like case 2, this callee takes onClick first and the title last.
                MOFABKt.MOScrollToTopFAB(this.$onClick, this.$modifier, this.$title, composer, updatedChanged, this.$default);
                return unit;
            }
            case 5: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int updatedChanged = RecomposeScopeImplKt.a(changed | 1);
                // Case 5 uses the cached flags like cases 2 and 4, but with the title-first order.
                MOFeatureLockedCardKt.MOFeatureLockedListItem(this.$title, this.$onClick, this.$modifier, composer, updatedChanged, this.$default);
                return unit;
            }
            case 6: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                SolarSystem3DObjectPopupKt.SolarSystem3DObjectPopupHeader(this.$title, this.$onClick, this.$modifier, composer, RecomposeScopeImplKt.a(this.$changed | 1), this.$default);
                return unit;
            }
            // Kind 7 and any value outside 0 to 6, including negatives, end here.
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                TonightsBestScreenKt.TonightsBestHeader(this.$title, this.$onClick, this.$modifier, composer, RecomposeScopeImplKt.a(this.$changed | 1), this.$default);
                return unit;
            }
        }
    }
}
