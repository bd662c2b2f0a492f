/*
 * Wraps one no-argument function and, by kind, either just calls it and returns Unit or reshapes
 * its result. Most kinds call the function directly, so a null function fails with
 * NullPointerException. Kinds 2, 5 and 22 to 26 skip the call when it is null. Kinds 8 to 10 read
 * the result as a Number and return a derived value, and kind 15 returns a list.
 */
package unnamed;

import androidx.compose.material3.AppBarKt;

import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

// The kind picks which wrapped callback body this instance runs.
public final class UnitFunctionWrapper implements Function0 {
    public final int kind;
    public final Function0 function;

    public UnitFunctionWrapper(Function0 function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        Function0 function0 = this.function;
        switch (i) {
            case 0:
                // Kinds 0, 1, 3, 4, 6, 7, 11 to 14, 16 to 21, 27 and 28 all do the same: call
                // once, discard the result and return Unit.
                function0.invoke();
                return unit;
            case 1:
                function0.invoke();
                return unit;
            case 2:
                // Null-safe kind: with no function it simply returns Unit; kinds 5 and 22 to 26
                // behave the same.
                if (function0 != null) {
                    function0.invoke();
                }
                return unit;
            case 3:
                function0.invoke();
                return unit;
            case 4:
                function0.invoke();
                return unit;
            case 5:
                if (function0 != null) {
                    function0.invoke();
                }
                return unit;
            case 6:
                function0.invoke();
                return unit;
            case 7:
                function0.invoke();
                return unit;
            case 8:
                // The result is read as a float and passed through AppBarKt.g.a, whose value is
                // returned.
                return AppBarKt.g.a(((Number) function0.invoke()).floatValue());
            case 9:
                // Complements the value: 0.25 gives 0.75, and 1.0 gives 0.0.
                return Float.valueOf(1.0f - ((Number) function0.invoke()).floatValue());
            case 10:
                // Strict comparison: 0.49 gives true, while exactly 0.5 gives false.
                return Boolean.valueOf(((Number) function0.invoke()).floatValue() < 0.5f);
            case 11:
                function0.invoke();
                return unit;
            case 12:
                function0.invoke();
                return unit;
            case 13:
                function0.invoke();
                return unit;
            case 14:
                function0.invoke();
                return unit;
            case 15:
                // Only SSLPeerUnverifiedException is turned into an empty list. Any other
                // exception from the function propagates, and a non-list result fails the cast.
                List list;
                try {
                    // Lets javac accept catching the checked exception that the Kotlin function may throw.
                    if (false) {
                        throw (SSLPeerUnverifiedException) null;
                    }
                    list = (List) function0.invoke();
                } catch (SSLPeerUnverifiedException unused) {
                    list = CollectionsKt.emptyList();
                }
                return list;
            case 16:
                function0.invoke();
                return unit;
            case 17:
                function0.invoke();
                return unit;
            case 18:
                function0.invoke();
                return unit;
            case 19:
                function0.invoke();
                return unit;
            case 20:
                function0.invoke();
                return unit;
            case 21:
                function0.invoke();
                return unit;
            case 22:
                if (function0 != null) {
                    function0.invoke();
                }
                return unit;
            case 23:
                if (function0 != null) {
                    function0.invoke();
                }
                return unit;
            case 24:
                if (function0 != null) {
                    function0.invoke();
                }
                return unit;
            case 25:
                if (function0 != null) {
                    function0.invoke();
                }
                return unit;
            case 26:
                if (function0 != null) {
                    function0.invoke();
                }
                return unit;
            case 27:
                function0.invoke();
                return unit;
            case 28:
                function0.invoke();
                return unit;
            // Kinds above 28 and negative kinds end here and call the function directly, so a null
            // function throws.
            default:
                function0.invoke();
                return unit;
        }
    }
}
