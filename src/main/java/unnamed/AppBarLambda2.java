/*
 * Captures every argument of one call to AppBarKt.c so that the call can be replayed later as a
 * Compose Function2 taking a Composer and an Integer. The constructor stores each parameter in a
 * final field, in the same order. invoke passes them back in that order, adding the Composer it
 * receives and two flag words run through RecomposeScopeImplKt.updateChangedFlags. No field
 * changes after construction, so one instance can be invoked any number of times and always makes
 * the same call.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.internal.FloatProducer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AppBarLambda2 implements Function2 {
    public final Modifier modifier;

    public final FloatProducer progressProducer;

    public final long color1;

    public final long color2;

    public final long color3;

    public final long color4;

    public final Function2 title;

    public final TextStyle titleStyle;

    public final Function2 navigationIcon;

    public final TextStyle subtitleStyle;

    public final Function0 onBack;

    public final Arrangement.Vertical verticalArrangement;

    public final Alignment.Horizontal horizontalAlignment;

    /**
     * Passed to AppBarKt.c as a plain argument, unlike changedBitsA and changedBitsB, which go
     * through updateChangedFlags first.
     */
    public final int changedBits;

    public final boolean centerTitle;

    public final Function2 actions;

    public final Function2 navigationContent;

    public final float height;

    public final int changedBitsA;

    public final int changedBitsB;

    public AppBarLambda2(Modifier m, FloatProducer producer, long l1, long l2, long l3, long l4, Function2 function2, TextStyle t, Function2 function22, TextStyle t1, Function0 function0, Arrangement.Vertical v, Alignment.Horizontal h, int i1, boolean flag, Function2 function23, Function2 function24, float f, int i2, int i3) {
        modifier = m;
        progressProducer = producer;
        color1 = l1;
        color2 = l2;
        color3 = l3;
        color4 = l4;
        title = function2;
        titleStyle = t;
        navigationIcon = function22;
        subtitleStyle = t1;
        onBack = function0;
        verticalArrangement = v;
        horizontalAlignment = h;
        changedBits = i1;
        centerTitle = flag;
        actions = function23;
        navigationContent = function24;
        height = f;
        changedBitsA = i2;
        changedBitsB = i3;
    }

    @Override
    public final Object invoke(Object ignored, Object ignored1) {
        // The Integer argument is only cast and dereferenced, and its value is not used. A null or
        // non-Integer value throws here, before AppBarKt.c runs.
        Composer composer = (androidx.compose.runtime.Composer) ignored;
        ((Integer) ignored1).getClass();
        // Bit 1 is forced on in the first flag word before conversion, while the second word is
        // converted unchanged. For example, a changedBitsA of 6 is passed to updateChangedFlags as
        // 7.
        AppBarKt.c(modifier, progressProducer, color1, color2, color3, color4, title, titleStyle,
                navigationIcon, subtitleStyle, onBack, verticalArrangement, horizontalAlignment, changedBits,
                centerTitle, actions, navigationContent, height, composer,
                RecomposeScopeImplKt.updateChangedFlags(changedBitsA | 1), RecomposeScopeImplKt.updateChangedFlags(changedBitsB));
        return Unit.INSTANCE;
    }
}
