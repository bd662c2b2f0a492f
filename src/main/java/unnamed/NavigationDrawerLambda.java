/*
 * Wraps a width, a gestures flag and composable content, and forwards them with the Composer and
 * the Int argument to one of three sheet functions chosen by classId. It returns whatever that
 * function returns.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;

import com.sollazo.designsystem.component.MONavigationDrawerKt;

import kotlin.jvm.functions.Function2;

public final class NavigationDrawerLambda implements Function2 {
    public final int classId;
    public final float $width;
    public final boolean $gesturesEnabled;
    public final Function2 $content;

    public NavigationDrawerLambda(float f, boolean z, ComposableLambda composableLambda, int i) {
        // Taken straight from the caller: 0 picks the modal sheet, 1 the dismissible sheet, and
        // any other value the permanent sheet.
        this.classId = i;
        this.$width = f;
        this.$gesturesEnabled = z;
        this.$content = composableLambda;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.classId;
        Composer composer = (Composer) obj;
        // Unboxed and passed on unchanged, with no force bit added; a null second argument throws
        // NullPointerException here.
        int intValue = (Integer) obj2;
        switch (i) {
            case 0:
                return MONavigationDrawerKt.invokeModalSheet(this.$width, this.$gesturesEnabled, this.$content, composer, intValue);
            case 1:
                return MONavigationDrawerKt.invokeDismissibleSheet(this.$width, this.$gesturesEnabled, this.$content, composer, intValue);
            default:
                return MONavigationDrawerKt.invokePermanentSheet(this.$width, this.$gesturesEnabled, this.$content, composer, intValue);
        }
    }
}
