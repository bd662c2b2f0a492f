/*
 * Bundles twelve one-argument callbacks into a single Function1, and the caseIndex given at
 * construction fixes which branch every invoke runs. Branch 0 takes a MoonCloseupGLSurfaceView and
 * queues a TaskDispatchRunnable on it. Every other branch takes a DatePosition and returns the
 * result of a SolarEclipse, CelestialObjectEventsCalculator or SunObject.Companion lookup, built
 * from the stored Context, that date and the constant 365.0. The two final fields are the only
 * state, and nothing changes them after construction.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.astronomy.SolarEclipse;
import com.sollazo.mobileobservatorypro.astronomy.SunObject;
import com.sollazo.mobileobservatorypro.events.CelestialObjectEventsCalculator;
import com.sollazo.mobileobservatorypro.feature.moon.presentation.MoonCloseupGLSurfaceView;
import com.sollazo.mobileobservatorypro.feature.moon.presentation.MoonFeatureInfoDialogKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DatePositionCalculator implements Function1 {
    /**
     * Passed unchanged to every branch's lookup and, in branch 0, to the queued runnable.
     */
    public final Context context;
    /**
     * Selects the branch: 0 to 10 each pick their own case, and any other value, negatives
     * included, falls to default.
     */
    public final int caseIndex;

    public DatePositionCalculator(Context context, int i) {
        caseIndex = i;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.caseIndex;
        Context context = this.context;
        switch (i) {
            case 0:
                // Branch 0 returns Unit at once, while the runnable built here runs later from the
                // view's message queue, so its work happens after invoke has returned.
                View moonCloseupGLSurfaceView = (MoonCloseupGLSurfaceView) obj;
                int i2 = MoonFeatureInfoDialogKt.defaultIndex;
                // A null view throws NullPointerException here, before anything is posted.
                moonCloseupGLSurfaceView.getClass();
                moonCloseupGLSurfaceView.post(new TaskDispatchRunnable(14, context, moonCloseupGLSurfaceView));
                return Unit.INSTANCE;
            case 1:
                DatePosition datePosition = (DatePosition) obj;
                SunObject.Companion companion = SunObject.companion;
                // The getClass() call in each DatePosition branch rejects a null date with
                // NullPointerException before any lookup runs.
                datePosition.getClass();
                // A new SolarEclipse is created on every call, so no instance is reused between
                // invocations of this branch.
                return new SolarEclipse().findNextEclipse(this.context, 0, datePosition, 365.0d);
            case 2:
                DatePosition datePosition2 = (DatePosition) obj;
                SunObject.Companion companion2 = SunObject.companion;
                datePosition2.getClass();
                // Branches 2 and 3 pass identical arguments and differ only in the method they
                // call.
                return CelestialObjectEventsCalculator.eventsForObject(context, 0, datePosition2, 365.0d);
            case 3:
                DatePosition datePosition3 = (DatePosition) obj;
                SunObject.Companion companion3 = SunObject.companion;
                datePosition3.getClass();
                return CelestialObjectEventsCalculator.secondaryEventsForObject(context, 0, datePosition3, 365.0d);
            case 4:
                DatePosition datePosition4 = (DatePosition) obj;
                SunObject.Companion companion4 = SunObject.companion;
                datePosition4.getClass();
                // Branches 4 to 7 also null-check SunObject.companion itself before calling the
                // matching SunObject.Companion method.
                SunObject.companion.getClass();
                return SunObject.Companion.summerOrWinterEvent(context, datePosition4, 365.0d);
            case 5:
                DatePosition datePosition5 = (DatePosition) obj;
                SunObject.Companion companion5 = SunObject.companion;
                datePosition5.getClass();
                SunObject.companion.getClass();
                return SunObject.Companion.autumnOrSpringEvent(context, datePosition5, 365.0d);
            case 6:
                DatePosition datePosition6 = (DatePosition) obj;
                SunObject.Companion companion6 = SunObject.companion;
                datePosition6.getClass();
                SunObject.companion.getClass();
                return SunObject.Companion.springOrAutumnEvent(context, datePosition6, 365.0d);
            case 7:
                DatePosition datePosition7 = (DatePosition) obj;
                SunObject.Companion companion7 = SunObject.companion;
                datePosition7.getClass();
                SunObject.companion.getClass();
                return SunObject.Companion.winterOrSummerEvent(context, datePosition7, 365.0d);
            case 8:
                DatePosition datePosition8 = (DatePosition) obj;
                SunObject.Companion companion8 = SunObject.companion;
                datePosition8.getClass();
                // Branches 8 to 10 and default call eventsOfKind with the same 2 and 365.0, and
                // vary only the first integer: 13, 14, 15 and 16 in turn.
                return CelestialObjectEventsCalculator.eventsOfKind(context, 13, 2, datePosition8, 365.0d);
            case 9:
                DatePosition datePosition9 = (DatePosition) obj;
                SunObject.Companion companion9 = SunObject.companion;
                datePosition9.getClass();
                return CelestialObjectEventsCalculator.eventsOfKind(context, 14, 2, datePosition9, 365.0d);
            case 10:
                DatePosition datePosition10 = (DatePosition) obj;
                SunObject.Companion companion10 = SunObject.companion;
                datePosition10.getClass();
                return CelestialObjectEventsCalculator.eventsOfKind(context, 15, 2, datePosition10, 365.0d);
            // Any caseIndex other than 0 to 10, such as 11 or -1, lands here and passes 16.
            default:
                DatePosition datePosition11 = (DatePosition) obj;
                SunObject.Companion companion11 = SunObject.companion;
                datePosition11.getClass();
                return CelestialObjectEventsCalculator.eventsOfKind(context, 16, 2, datePosition11, 365.0d);
        }
    }
}
