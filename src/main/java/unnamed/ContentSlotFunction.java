/*
 * Captures a name and a list and forwards them, together with the three slot arguments cast to a
 * scope, a Composer and an Integer, to one of two composable content lambdas. Kind 0 calls the
 * subtitle-and-badges lambda of the astronomical object table with an AnimatedVisibilityScope. Any
 * other kind calls the object names card lambda with a ColumnScope. The lambda's result is
 * returned unchanged.
 */
package unnamed;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;

import com.sollazo.designsystem.component.AstronomicalObjectTableKt;
import com.sollazo.designsystem.component.ObjectNamesCardKt;

import java.util.List;

import kotlin.jvm.functions.Function3;

public final class ContentSlotFunction implements Function3 {
    public final int kind;
    public final String name;
    public final List content;

    public ContentSlotFunction(String str, List list, int i) {
        this.kind = i;
        this.name = str;
        this.content = list;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                return AstronomicalObjectTableKt.subtitleAndBadgesItem$lambda$6$lambda$5(this.name, this.content, (AnimatedVisibilityScope) obj, (Composer) obj2, (Integer) obj3);
            default:
                return ObjectNamesCardKt.ObjectNamesCardContent$lambda$7(this.name, this.content, (ColumnScope) obj, (Composer) obj2, (Integer) obj3);
        }
    }
}
