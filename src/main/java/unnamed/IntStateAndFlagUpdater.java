/*
 * Acts as an Int callback that stores the received value in a MutableIntState and then sets a
 * companion MutableState to true through the imported setEnabledState helper. The mode field picks
 * a switch branch, but all five branches do the same two steps in the same order. Instances
 * therefore differ only in which two states they write.
 */
package unnamed;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import com.sollazo.mobileobservatorypro.navigation.MobileObservatoryAppKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IntStateAndFlagUpdater implements Function1 {
    public final MutableIntState indexState;
    public final MutableState visibleState;
    /**
     * Any int is accepted. Values 0 to 3 and the default case behave identically.
     */
    public final int mode;

    public IntStateAndFlagUpdater(MutableIntState mutableIntState, MutableState mutableState, int i) {
        this.mode = i;
        this.indexState = mutableIntState;
        this.visibleState = mutableState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.mode;
        Unit unit = Unit.INSTANCE;
        MutableState mutableState = this.visibleState;
        MutableIntState mutableIntState = this.indexState;
        // The argument must be a non-null Integer. A null or another type fails on the cast or the
        // unboxing before either state is touched.
        int intValue = (Integer) obj;
        switch (i) {
            case 0:
                // The index is written first and the flag second. For example, invoking with 3
                // leaves indexState at 3 and then calls setEnabledState(visibleState, true).
                mutableIntState.setIntValue(intValue);
                MobileObservatoryAppKt.setEnabledState(mutableState, true);
                return unit;
            case 1:
                mutableIntState.setIntValue(intValue);
                MobileObservatoryAppKt.setEnabledState(mutableState, true);
                return unit;
            case 2:
                mutableIntState.setIntValue(intValue);
                MobileObservatoryAppKt.setEnabledState(mutableState, true);
                return unit;
            case 3:
                mutableIntState.setIntValue(intValue);
                MobileObservatoryAppKt.setEnabledState(mutableState, true);
                return unit;
            default:
                mutableIntState.setIntValue(intValue);
                MobileObservatoryAppKt.setEnabledState(mutableState, true);
                return unit;
        }
    }
}
