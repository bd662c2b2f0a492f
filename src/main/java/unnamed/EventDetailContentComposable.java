/*
 * Captures every argument of one EventDetailContent call, including the Compose changed and
 * default bit words, and replays that call when invoked with a Composer. The same content can then
 * be emitted again from the stored values. The second invoke argument is never read, and the
 * result is always Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.sollazo.feature.events.presentation.components.EventDetailScreenKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class EventDetailContentComposable implements Function2 {
    public final String label;
    public final String secondaryLabel;
    public final String tertiaryLabel;
    public final float firstValue;
    public final List entries;
    public final float secondValue;
    public final float thirdValue;
    public final float fourthValue;
    public final Function1 onFirstAction;
    public final Function1 onSecondAction;
    public final boolean firstFlag;
    public final Modifier modifier;
    public final boolean secondFlag;
    /**
     * changed, changed1 and defaults go to the composable's last three parameters exactly as
     * stored; nothing here recomputes them.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;

    /**
     * Parameters map to fields in declaration order. The four floats must arrive as first, second,
     * third and fourth value, with the list placed between the first and the second.
     */
    public EventDetailContentComposable(String string, String string2, String string3, float f10, List list, float f11, float f12, float f13, Function1 function1, Function1 function12, boolean bl2, Modifier modifier, boolean bl3, int n10, int n11, int n12) {
        this.label = string;
        this.secondaryLabel = string2;
        this.tertiaryLabel = string3;
        this.firstValue = f10;
        this.entries = list;
        this.secondValue = f11;
        this.thirdValue = f12;
        this.fourthValue = f13;
        this.onFirstAction = function1;
        this.onSecondAction = function12;
        this.firstFlag = bl2;
        this.modifier = modifier;
        this.secondFlag = bl3;
        this.changed = n10;
        this.changed1 = n11;
        this.defaults = n12;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        EventDetailScreenKt.EventDetailContent(this.label, this.secondaryLabel, this.tertiaryLabel, this.firstValue, this.entries, this.secondValue, this.thirdValue, this.fourthValue, this.onFirstAction, this.onSecondAction, this.firstFlag, this.modifier, this.secondFlag, composer, this.changed, this.changed1, this.defaults);
        return Unit.INSTANCE;
    }
}
