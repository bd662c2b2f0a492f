/*
 * Captures the twenty-three arguments of a dialog composable so it can be called later as a
 * two-argument (Composer, changed) function. invoke picks one of two composables from
 * MOAlertDialogKt by the type tag: 0 goes to DialogContent, any other value goes to
 * wrapDialogWithRedFilter. Both targets get the captured values in the same order, followed by the
 * composer and the changed flags the caller supplies, and their result is returned unchanged. All
 * fields are final, so one instance may be invoked any number of times with the same captured
 * arguments.
 */
package unnamed;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.material3.ColorScheme;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.graphics.vector.ImageVector;

import com.sollazo.designsystem.component.MOAlertDialogKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AlertDialogContent4 implements Function2 {
    /**
     * Selects the target in invoke: 0 calls DialogContent, and every other value, including
     * negative ones, calls wrapDialogWithRedFilter.
     */
    public final int type;
    public final float firstSize;
    public final Modifier modifier;
    public final float secondSize;
    public final RoundedCornerShape shape;
    /**
     * Colors are held as plain long values and handed on to the target without conversion.
     */
    public final long firstColor;
    public final ColorScheme colorScheme;
    public final Painter painter;
    public final ImageVector imageVector;
    public final boolean firstFlag;
    public final long secondColor;
    public final String firstText;
    public final Function2 content;
    public final String secondText;
    public final boolean secondFlag;
    public final int firstCount;
    public final int secondCount;
    public final String thirdText;
    public final String fourthText;
    public final boolean thirdFlag;
    public final Function0 firstAction;
    public final boolean fourthFlag;
    public final Function0 secondAction;
    public final Function0 thirdAction;

    /**
     * The type tag is the last parameter, while every other parameter is in the order the targets
     * expect, so callers must pass it after thirdAction.
     */
    public AlertDialogContent4(float firstSize, Modifier modifier, float secondSize, RoundedCornerShape shape, long firstColor, ColorScheme colorScheme, Painter painter, ImageVector imageVector, boolean firstFlag, long secondColor, String firstText, Function2 content, String secondText, boolean secondFlag, int firstCount, int secondCount, String thirdText, String fourthText, boolean thirdFlag, Function0 firstAction, boolean fourthFlag, Function0 secondAction, Function0 thirdAction, int type) {
        this.type = type;
        this.firstSize = firstSize;
        this.modifier = modifier;
        this.secondSize = secondSize;
        this.shape = shape;
        this.firstColor = firstColor;
        this.colorScheme = colorScheme;
        this.painter = painter;
        this.imageVector = imageVector;
        this.firstFlag = firstFlag;
        this.secondColor = secondColor;
        this.firstText = firstText;
        this.content = content;
        this.secondText = secondText;
        this.secondFlag = secondFlag;
        this.firstCount = firstCount;
        this.secondCount = secondCount;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.thirdFlag = thirdFlag;
        this.firstAction = firstAction;
        this.fourthFlag = fourthFlag;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        switch (this.type) {
            case 0:
                Composer composer = (Composer) p1;
                // The changed value comes from the caller on each call rather than from a stored
                // field.
                int changed = ((Number) p2).intValue();
                return MOAlertDialogKt.DialogContent(this.firstSize, this.modifier, this.secondSize, this.shape, this.firstColor, this.colorScheme, this.painter, this.imageVector, this.firstFlag, this.secondColor, this.firstText, this.content, this.secondText, this.secondFlag, this.firstCount, this.secondCount, this.thirdText, this.fourthText, this.thirdFlag, this.firstAction, this.fourthFlag, this.secondAction, this.thirdAction, composer, changed);
            default:
                Composer composer2 = (Composer) p1;
                int changed2 = ((Number) p2).intValue();
                // Same argument list as case 0, only the target differs, so a new parameter means
                // changing the constructor, the fields and both calls at the same position.
                return MOAlertDialogKt.wrapDialogWithRedFilter(this.firstSize, this.modifier, this.secondSize, this.shape, this.firstColor, this.colorScheme, this.painter, this.imageVector, this.firstFlag, this.secondColor, this.firstText, this.content, this.secondText, this.secondFlag, this.firstCount, this.secondCount, this.thirdText, this.fourthText, this.thirdFlag, this.firstAction, this.fourthFlag, this.secondAction, this.thirdAction, composer2, changed2);
        }
    }
}
