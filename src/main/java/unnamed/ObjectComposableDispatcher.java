/*
 * Dispatches on an integer fixed at construction to one of thirty two-argument callbacks behind a
 * single Function2 class. Most branches cast a Composer and an Integer and return the result of a
 * static member of a ComposableSingletons holder. Branches 3 to 6 instead take a Long paired with
 * a String or a ListMembershipType. They unbox and null-check those values and return Unit without
 * calling a holder member. The selector is final, so each instance always takes the same branch.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.sollazo.designsystem.component.ComposableSingletons$ObjectNamesCardKt;
import com.sollazo.designsystem.component.ComposableSingletons$ObjectVisibilityCardKt;
import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.ListMembershipType;
import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.components.ComposableSingletons$ObjectListMembershipCardKt;
import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.components.ComposableSingletons$ObjectTimeSelectionDialogKt;
import com.sollazo.mobileobservatorypro.feature.objectlist.presentation.ComposableSingletons$ObjectListScreenKt;
import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.components.ComposableSingletons$ObjectObservationsCardKt;
import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.components.ComposableSingletons$ObservationLogCardKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ObjectComposableDispatcher implements Function2 {
    /**
     * Branch selector. Values 0 to 28 have their own case, and every other value, negatives
     * included, falls to the default branch.
     */
    public final int i;

    public ObjectComposableDispatcher(int i) {
        this.i = i;
    }

    /**
     * Function2 is used without type arguments, so both parameters are Object and every branch
     * casts them. The Unit local is returned only by the four non-forwarding branches.
     */
    @Override
    public final Object invoke(Object p0, Object p1) {
        Unit unit = Unit.INSTANCE;
        // Holders take contiguous runs in alphabetical order of their names: 0–6, 7–10, 11–14,
        // 15–17, 18–23, 24–27, then 28 onwards. Renumbering a case changes what
        // already-constructed instances call.
        switch (this.i) {
            case 0: return ComposableSingletons$ObjectListMembershipCardKt.a((Composer) p0, (Integer) p1);
            case 1: return ComposableSingletons$ObjectListMembershipCardKt.d((Composer) p0, (Integer) p1);
            case 2: return ComposableSingletons$ObjectListMembershipCardKt.b((Composer) p0, (Integer) p1);
            // longValue unboxes the first argument, so a null throws NullPointerException and a
            // non-Long value throws ClassCastException. The unboxed number itself is not kept, so
            // the call acts only as a check.
            case 3: {((Long) p0).longValue();
                String s = (String) p1;
                ComposableSingletons$ObjectListMembershipCardKt i = ComposableSingletons$ObjectListMembershipCardKt.a;
                // getClass throws NullPointerException for a null String. An empty string passes.
                s.getClass();
                return unit;
            }
            // Selectors 3, 4 and 6 have identical bodies, so they behave the same and differ only
            // in the selector value stored at construction.
            case 4: {((Long) p0).longValue();
                String s = (String) p1;
                ComposableSingletons$ObjectListMembershipCardKt i = ComposableSingletons$ObjectListMembershipCardKt.a;
                s.getClass();
                return unit;
            }
            // Selector 5 matches selectors 3, 4 and 6 except that the second argument must be a
            // ListMembershipType, null-checked the same way.
            case 5: {((Long) p0).longValue();
                ListMembershipType m = (ListMembershipType) p1;
                ComposableSingletons$ObjectListMembershipCardKt i = ComposableSingletons$ObjectListMembershipCardKt.a;
                m.getClass();
                return unit;
            }
            case 6: {((Long) p0).longValue();
                String s = (String) p1;
                ComposableSingletons$ObjectListMembershipCardKt i = ComposableSingletons$ObjectListMembershipCardKt.a;
                s.getClass();
                return unit;
            }
            case 7: return ComposableSingletons$ObjectListScreenKt.b((Composer) p0, (Integer) p1);
            case 8: return ComposableSingletons$ObjectListScreenKt.e((Composer) p0, (Integer) p1);
            case 9: return ComposableSingletons$ObjectListScreenKt.f((Composer) p0, (Integer) p1);
            case 10: return ComposableSingletons$ObjectListScreenKt.c((Composer) p0, (Integer) p1);
            case 11: return ComposableSingletons$ObjectNamesCardKt.d((Composer) p0, (Integer) p1);
            case 12: return ComposableSingletons$ObjectNamesCardKt.c((Composer) p0, (Integer) p1);
            case 13: return ComposableSingletons$ObjectNamesCardKt.b((Composer) p0, (Integer) p1);
            case 14: return ComposableSingletons$ObjectNamesCardKt.a((Composer) p0, (Integer) p1);
            case 15: return ComposableSingletons$ObjectObservationsCardKt.a((Composer) p0, (Integer) p1);
            case 16: return ComposableSingletons$ObjectObservationsCardKt.c((Composer) p0, (Integer) p1);
            case 17: return ComposableSingletons$ObjectObservationsCardKt.b((Composer) p0, (Integer) p1);
            case 18: return ComposableSingletons$ObjectTimeSelectionDialogKt.b((Composer) p0, (Integer) p1);
            case 19: return ComposableSingletons$ObjectTimeSelectionDialogKt.e((Composer) p0, (Integer) p1);
            case 20: return ComposableSingletons$ObjectTimeSelectionDialogKt.g((Composer) p0, (Integer) p1);
            case 21: return ComposableSingletons$ObjectTimeSelectionDialogKt.a((Composer) p0, (Integer) p1);
            case 22: return ComposableSingletons$ObjectTimeSelectionDialogKt.c((Composer) p0, (Integer) p1);
            case 23: return ComposableSingletons$ObjectTimeSelectionDialogKt.d((Composer) p0, (Integer) p1);
            case 24: return ComposableSingletons$ObjectVisibilityCardKt.a((Composer) p0, (Integer) p1);
            case 25: return ComposableSingletons$ObjectVisibilityCardKt.b((Composer) p0, (Integer) p1);
            case 26: return ComposableSingletons$ObjectVisibilityCardKt.d((Composer) p0, (Integer) p1);
            case 27: return ComposableSingletons$ObjectVisibilityCardKt.c((Composer) p0, (Integer) p1);
            case 28: return ComposableSingletons$ObservationLogCardKt.a((Composer) p0, (Integer) p1);
            // Covers selector 29 and any value outside 0 to 28, so an out-of-range selector calls
            // this ObservationLogCardKt member instead of throwing.
            default: return ComposableSingletons$ObservationLogCardKt.d((Composer) p0, (Integer) p1);
        }
    }
}
