/*
 * Collects twenty-one small two-argument callbacks behind one class, picked by caseIndex. They
 * cover state savers that turn Compose component state into lists, equality tests on JDPosition
 * pairs, intrinsic-size queries, fold steps over coroutine context elements, argument null checks
 * and a key builder for GotoTarget items. invoke keeps no state between calls, so each result
 * depends only on caseIndex and the two arguments. The Boolean cases share the local z, which
 * starts false and is set only when every compared field matches.
 */
package unnamed;

import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.foundation.text.TextFieldScrollerPosition;
import androidx.compose.material3.SliderState;
import androidx.compose.material3.SwipeToDismissBoxState;
import androidx.compose.material3.SwipeToDismissBoxValue;
import androidx.compose.material3.TopAppBarState;
import androidx.compose.material3.WideNavigationRailState;
import androidx.compose.runtime.SnapshotMutableFloatStateImpl;
import androidx.compose.runtime.SnapshotMutableStateImpl;
import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.layout.IntrinsicMeasurable;
import androidx.compose.ui.text.SaversKt;
import androidx.compose.ui.text.TextRange;
import androidx.compose.ui.text.input.TextFieldValue;

import com.sollazo.core.telescope.model.GotoTarget;
import com.sollazo.domain.model.TimeStep;
import com.sollazo.mobileobservatorypro.JDPosition;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.ThreadContextElement;
import kotlinx.coroutines.internal.Symbol;
import kotlinx.coroutines.internal.ThreadContextKt;

import org.joda.time.base.AbstractDateTime;

public final class IndexedItemKeyLambda implements Function2 {
    public final int caseIndex;

    public IndexedItemKeyLambda(int i) {
        this.caseIndex = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.caseIndex;
        Integer num = null;
        Unit unit = Unit.INSTANCE;
        boolean z = false;
        switch (i) {
            case 0:
                SaverScope saverScope = (SaverScope) obj;
                SliderState sliderState = (SliderState) obj2;
                // Saver form of a SliderState: the float held in its d state, followed by its a
                // field. The SaverScope is not used.
                return CollectionsKt.listOf(Float.valueOf(((SnapshotMutableFloatStateImpl) sliderState.d).a()), sliderState.a);
            case 1:
                JDPosition jDPosition = (JDPosition) obj;
                JDPosition jDPosition2 = (JDPosition) obj2;
                AbstractDateTime mutableDateTime = jDPosition.toMutableDateTime();
                AbstractDateTime mutableDateTime2 = jDPosition2.toMutableDateTime();
                // Two positions are equal when the r(), p() and i() results of their date-times
                // match and their latitude and longitude in radians are equal. The doubles are
                // compared with ==, so any rounding difference makes them unequal.
                if (mutableDateTime.r() == mutableDateTime2.r() && mutableDateTime.p() == mutableDateTime2.p() && mutableDateTime.i() == mutableDateTime2.i() && jDPosition.latitudeRad == jDPosition2.latitudeRad && jDPosition.longitudeRad == jDPosition2.longitudeRad) {
                    z = true;
                }
                return Boolean.valueOf(z);
            case 2:
                TimeStep timeStep = (TimeStep) obj;
                TimeStep timeStep2 = (TimeStep) obj2;
                // getClass() only forces a NullPointerException on a null first argument. The
                // second TimeStep is not checked and the result is always Unit.
                timeStep.getClass();
                return unit;
            case 3:
                JDPosition jDPosition3 = (JDPosition) obj;
                JDPosition jDPosition4 = (JDPosition) obj2;
                AbstractDateTime mutableDateTime3 = jDPosition3.toMutableDateTime();
                AbstractDateTime mutableDateTime4 = jDPosition4.toMutableDateTime();
                // Same exact-match test as case 1.
                if (mutableDateTime3.r() == mutableDateTime4.r() && mutableDateTime3.p() == mutableDateTime4.p() && mutableDateTime3.i() == mutableDateTime4.i() && jDPosition3.latitudeRad == jDPosition4.latitudeRad && jDPosition3.longitudeRad == jDPosition4.longitudeRad) {
                    z = true;
                }
                return Boolean.valueOf(z);
            case 4:
                // Returns the current SwipeToDismissBoxValue of the state passed second and
                // ignores the first argument; case 5 is identical.
                return (SwipeToDismissBoxValue) ((SnapshotMutableStateImpl) ((SwipeToDismissBoxState) obj2).a.g).getValue();
            case 5:
                return (SwipeToDismissBoxValue) ((SnapshotMutableStateImpl) ((SwipeToDismissBoxState) obj2).a.g).getValue();
            case 6:
                // Cases 6 to 9 each pass the Integer to one intrinsic-size method of the
                // measurable and box the int it returns.
                return Integer.valueOf(((IntrinsicMeasurable) obj).Q(((Integer) obj2).intValue()));
            case 7:
                return Integer.valueOf(((IntrinsicMeasurable) obj).S(((Integer) obj2).intValue()));
            case 8:
                return Integer.valueOf(((IntrinsicMeasurable) obj).J(((Integer) obj2).intValue()));
            case 9:
                return Integer.valueOf(((IntrinsicMeasurable) obj).u(((Integer) obj2).intValue()));
            case 10:
                TextFieldScrollerPosition textFieldScrollerPosition = (TextFieldScrollerPosition) obj2;
                // Saver form: the scroll float, followed by true when the orientation is Vertical,
                // so a horizontal scroller saves false.
                return CollectionsKt.listOf(Float.valueOf(((SnapshotMutableFloatStateImpl) textFieldScrollerPosition.a).a()), Boolean.valueOf(((Orientation) ((SnapshotMutableStateImpl) textFieldScrollerPosition.f).getValue()) == Orientation.Vertical));
            case 11:
                TextFieldValue textFieldValue = (TextFieldValue) obj2;
                // Saves field a through saver SaversKt.a and field b, wrapped in a TextRange,
                // through SaversKt.p, both with the same SaverScope.
                return CollectionsKt.arrayListOf(SaversKt.save(textFieldValue.a, SaversKt.a, (SaverScope) obj), SaversKt.save(new TextRange(textFieldValue.b), SaversKt.p, (SaverScope) obj));
            case 12:
                CoroutineContext.Element element = (CoroutineContext.Element) obj2;
                Symbol symbol = ThreadContextKt.NO_THREAD_ELEMENTS;
                // Fold step that counts ThreadContextElements while other elements pass the
                // accumulator through. Starting from 0, the first match returns the element
                // itself. The next match finds a non-Integer accumulator, treats it as 1 and
                // returns 2, then 3 follows, so one match yields the element and several yield
                // their count.
                if (element instanceof ThreadContextElement) {
                    if (obj instanceof Integer) {
                        num = (Integer) obj;
                    }
                    int intValue = num != null ? num.intValue() : 1;
                    return intValue == 0 ? element : Integer.valueOf(intValue + 1);
                }
                return obj;
            case 13:
                ThreadContextElement threadContextElement = (ThreadContextElement) obj;
                CoroutineContext.Element element2 = (CoroutineContext.Element) obj2;
                Symbol symbol2 = ThreadContextKt.NO_THREAD_ELEMENTS;
                // Fold step that keeps the first ThreadContextElement found. A non-null
                // accumulator is returned as is; otherwise a matching element replaces the null.
                if (threadContextElement != null) {
                    return threadContextElement;
                }
                if (element2 instanceof ThreadContextElement) {
                    return (ThreadContextElement) element2;
                }
                return null;
            case 14:
                TimeStep timeStep3 = (TimeStep) obj;
                TimeStep timeStep4 = (TimeStep) obj2;
                timeStep3.getClass();
                return unit;
            case 15:
                JDPosition jDPosition5 = (JDPosition) obj;
                JDPosition jDPosition6 = (JDPosition) obj2;
                // Looser match than case 1: latitude and longitude must be equal, and the jd gap,
                // treated as days and multiplied by 24 × 60 into minutes, must be under 15. For
                // example, a gap of 0.01 gives 14.4 and counts as equal, while 0.011 gives 15.84
                // and does not.
                if (jDPosition5.latitudeRad == jDPosition6.latitudeRad && jDPosition5.longitudeRad == jDPosition6.longitudeRad && Math.abs(jDPosition6.jd - jDPosition5.jd) * 24.0d * 60.0d < 15.0d) {
                    z = true;
                }
                return Boolean.valueOf(z);
            case 16:
                TopAppBarState topAppBarState = (TopAppBarState) obj2;
                // Saver form: field a, the result of b(), then the float in state b. The first
                // argument is ignored.
                return CollectionsKt.listOf(Float.valueOf(topAppBarState.a), Float.valueOf(topAppBarState.b()), Float.valueOf(((SnapshotMutableFloatStateImpl) topAppBarState.b).a()));
            case 17:
                return ((WideNavigationRailState) obj2).b();
            case 18:
                ((String) obj).getClass();
                ((String) obj2).getClass();
                // Only null-checks both String arguments and returns Unit; case 19 is identical.
                return unit;
            case 19:
                ((String) obj).getClass();
                ((String) obj2).getClass();
                return unit;
            default:
                // Reached for caseIndex 20 and any other unmatched value. The key joins the index
                // and gotoTarget.id with an underscore, so index 3 gives "3_" followed by the id.
                // A null target throws NullPointerException at getClass().
                int intValue2 = ((Integer) obj).intValue();
                GotoTarget gotoTarget = (GotoTarget) obj2;
                gotoTarget.getClass();
                return intValue2 + "_" + gotoTarget.id;
        }
    }
}
