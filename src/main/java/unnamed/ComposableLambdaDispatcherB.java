/*
 * Selects, by an integer fixed at construction, one of thirty two-argument callbacks behind a
 * single Function2 class. Most branches cast the arguments to Composer and Integer and return the
 * result of a static member of a ComposableSingletons holder. Branches 9, 12, 13 and 22 instead
 * take pairs of TimeStep, Float, Integer or Double values, null-check them through getClass, and
 * return the shared Unit. The selector never changes after construction.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.google.maps.android.compose.ComposableSingletons$GoogleMapKt;
import com.sollazo.designsystem.component.ComposableSingletons$FullscreenBackgroundKt;
import com.sollazo.designsystem.component.ComposableSingletons$FunFactsCardKt;
import com.sollazo.designsystem.component.ComposableSingletons$GeneralDataCardKt;
import com.sollazo.designsystem.component.ComposableSingletons$GenericDialogKt;
import com.sollazo.domain.model.TimeStep;
import com.sollazo.feature.equipment.presentation.components.ComposableSingletons$FovPreviewKt;
import com.sollazo.feature.premium.presentation.components.ComposableSingletons$GlowingButtonKt;
import com.sollazo.feature.telescope.presentation.control.components.ComposableSingletons$GotoPanelKt;
import com.sollazo.mobileobservatorypro.feature.galileansatellites.presentation.ComposableSingletons$GalileanSatellitesScreenKt;
import com.sollazo.mobileobservatorypro.feature.galileansatellites.presentation.components.ComposableSingletons$GalileanSatellitesControlBarKt;
import com.sollazo.mobileobservatorypro.feature.galileansatellites.presentation.components.ComposableSingletons$GalileanSatellitesSpiralControlBarKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.ComposableSingletons$FovFrameSettingsContentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableLambdaDispatcherB implements Function2 {
    /**
     * Branch selector. Values 0 to 28 have their own cases; any other value, negatives included,
     * runs the default branch.
     */
    public final int i;

    public ComposableLambdaDispatcherB(int i) {
        this.i = i;
    }

    /**
     * Unit is fetched once before the switch so the four non-forwarding branches return the same
     * instance. Forwarding branches return the holder member's result instead.
     */
    @Override
    public final Object invoke(Object p0, Object p1) {
        Unit unit = Unit.INSTANCE;
        // Each holder takes a contiguous run of selectors in the alphabetical order of the holder
        // names. For example, ComposableSingletons$GalileanSatellitesScreenKt spans 8 to 13 and
        // ComposableSingletons$GotoPanelKt spans 22 onwards. A maintainer adding a case should
        // keep existing numbers stable.
        switch (this.i) {
            case 0: return ComposableSingletons$FovFrameSettingsContentKt.e((Composer) p0, (Integer) p1);
            case 1: return ComposableSingletons$FovFrameSettingsContentKt.f((Composer) p0, (Integer) p1);
            case 2: return ComposableSingletons$FovFrameSettingsContentKt.d((Composer) p0, (Integer) p1);
            case 3: return ComposableSingletons$FovPreviewKt.a((Composer) p0, (Integer) p1);
            case 4: return ComposableSingletons$FullscreenBackgroundKt.a((Composer) p0, (Integer) p1);
            case 5: return ComposableSingletons$FunFactsCardKt.b((Composer) p0, (Integer) p1);
            case 6: return ComposableSingletons$FunFactsCardKt.a((Composer) p0, (Integer) p1);
            case 7: return ComposableSingletons$GalileanSatellitesControlBarKt.a((Composer) p0, (Integer) p1);
            case 8: return ComposableSingletons$GalileanSatellitesScreenKt.a((Composer) p0, (Integer) p1);
            // Takes two TimeStep values. Only the first is null-checked through getClass; the
            // second need only pass its cast. The branch returns Unit without calling a holder
            // member.
            case 9: {TimeStep t = (TimeStep) p0;
                TimeStep t2 = (TimeStep) p1;
                ComposableSingletons$GalileanSatellitesScreenKt s = ComposableSingletons$GalileanSatellitesScreenKt.a;
                t.getClass();
                return unit;
            }
            case 10: return ComposableSingletons$GalileanSatellitesScreenKt.b((Composer) p0, (Integer) p1);
            case 11: return ComposableSingletons$GalileanSatellitesScreenKt.c((Composer) p0, (Integer) p1);
            // Both Float arguments are checked. A null in either position throws
            // NullPointerException from getClass, and a non-Float value throws ClassCastException.
            case 12: {((Float) p0).getClass(); ((Float) p1).getClass();
                ComposableSingletons$GalileanSatellitesScreenKt s = ComposableSingletons$GalileanSatellitesScreenKt.a;
                return unit;
            }
            // Same pattern as selector 12 with two Integer values. The first argument here is an
            // Integer, not the Composer that forwarding branches expect.
            case 13: {((Integer) p0).getClass(); ((Integer) p1).getClass();
                ComposableSingletons$GalileanSatellitesScreenKt s = ComposableSingletons$GalileanSatellitesScreenKt.a;
                return unit;
            }
            case 14: return ComposableSingletons$GalileanSatellitesSpiralControlBarKt.a((Composer) p0, (Integer) p1);
            case 15: return ComposableSingletons$GeneralDataCardKt.a((Composer) p0, (Integer) p1);
            case 16: return ComposableSingletons$GenericDialogKt.g((Composer) p0, (Integer) p1);
            case 17: return ComposableSingletons$GenericDialogKt.e((Composer) p0, (Integer) p1);
            case 18: return ComposableSingletons$GlowingButtonKt.a((Composer) p0, (Integer) p1);
            case 19: return ComposableSingletons$GlowingButtonKt.b((Composer) p0, (Integer) p1);
            case 20: return ComposableSingletons$GoogleMapKt.a((Composer) p0, (Integer) p1);
            case 21: return ComposableSingletons$GoogleMapKt.b((Composer) p0, (Integer) p1);
            // Same pattern with two Double values. The branch reads the GotoPanelKt holder's
            // static field and returns Unit.
            case 22: {((Double) p0).getClass(); ((Double) p1).getClass();
                ComposableSingletons$GotoPanelKt g = ComposableSingletons$GotoPanelKt.a;
                return unit;
            }
            case 23: return ComposableSingletons$GotoPanelKt.n((Composer) p0, (Integer) p1);
            case 24: return ComposableSingletons$GotoPanelKt.f((Composer) p0, (Integer) p1);
            case 25: return ComposableSingletons$GotoPanelKt.d((Composer) p0, (Integer) p1);
            case 26: return ComposableSingletons$GotoPanelKt.g((Composer) p0, (Integer) p1);
            case 27: return ComposableSingletons$GotoPanelKt.k((Composer) p0, (Integer) p1);
            case 28: return ComposableSingletons$GotoPanelKt.h((Composer) p0, (Integer) p1);
            // Covers selector 29 and every value outside 0 to 28, negatives included.
            default: return ComposableSingletons$GotoPanelKt.j((Composer) p0, (Integer) p1);
        }
    }
}
