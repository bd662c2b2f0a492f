/*
 * A three-argument callback that receives a ColumnScope, a Composer and an Integer and forwards
 * them, along with values captured at construction, to one of two content functions. The first
 * constructor fixes selector 0 and routes to
 * CreateObservationLogScreenKt.renderObjectHeaderContent. The second constructor fixes selector 1
 * and routes to MOFeatureInfoBottomSheetKt.bottomSheetContent. The three Object fields and
 * trailingFunction hold different types depending on the constructor used, and invoke casts them
 * back in the matching branch. The target function's result is returned unchanged.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.LinearGradient;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.graphics.vector.ImageVector;

import com.sollazo.designsystem.component.MOFeatureInfoBottomSheetKt;
import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.CreateObservationLogScreenKt;

import java.text.SimpleDateFormat;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class InfoSheetLambda implements Function3 {
    public final String title;
    public final String subtitle;
    public final long longValue;
    public final String label;
    /**
     * Holds a Function0 under selector 0 and a Function3 under selector 1. The branch cast assumes
     * the constructor that filled it.
     */
    public final Function trailingFunction;
    public final Function0 action;
    public final int $r8$classId;
    /**
     * These three shared slots take different types per constructor. They are safe to cast only in
     * the branch whose selector that constructor set.
     */
    public final Object integerOrGradient;
    public final Object functionOrPainter;
    public final Object formatOrVector;

    /**
     * Sets selector 0. The two trailing Function0 values become action and trailingFunction, and
     * they are passed to the target in that order after the SimpleDateFormat.
     */
    public InfoSheetLambda(Integer num, Function1 function1, String str, String str2, long j, String str3, SimpleDateFormat simpleDateFormat, Function0 function0, Function0 function02) {
        this.$r8$classId = 0;
        this.integerOrGradient = num;
        this.functionOrPainter = function1;
        this.title = str;
        this.subtitle = str2;
        this.longValue = j;
        this.label = str3;
        this.formatOrVector = simpleDateFormat;
        this.action = function0;
        this.trailingFunction = function02;
    }

    /**
     * Sets selector 1. The label string and the long come last here, and the target call also
     * takes label before the long, the reverse of branch 0.
     */
    public InfoSheetLambda(LinearGradient linearGradient, Painter painter, ImageVector imageVector, String str, String str2, Function3 function3, Function0 function0, String str3, long j) {
        this.$r8$classId = 1;
        this.integerOrGradient = linearGradient;
        this.functionOrPainter = painter;
        this.formatOrVector = imageVector;
        this.title = str;
        this.subtitle = str2;
        this.trailingFunction = function3;
        this.action = function0;
        this.label = str3;
        this.longValue = j;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Object objectDeleted;
        switch (this.$r8$classId) {
            case 0:
                ColumnScope ColumnScopeInstance = (ColumnScope) obj;
                Composer composer = (Composer) obj2;
                // The third argument is later unboxed with intValue, so a null there throws
                // NullPointerException.
                Integer num = (Integer) obj3;
                Function0 contentActions = this.action;
                Function0 onPlayOnDeviceClick = (Function0) this.trailingFunction;
                // objectDeleted is reused across branches. It holds the SimpleDateFormat here and
                // the ColumnScope in the default branch.
                objectDeleted = this.formatOrVector;
                SimpleDateFormat simpleDateFormat = (SimpleDateFormat) objectDeleted;
                // Argument order: integer, Function1, title, subtitle, long, label, format, both
                // Function0 callbacks, then scope, composer and the unboxed int.
                return CreateObservationLogScreenKt.renderObjectHeaderContent((Integer) this.integerOrGradient, (Function1) this.functionOrPainter, this.title, this.subtitle, this.longValue, this.label, simpleDateFormat, contentActions, onPlayOnDeviceClick, ColumnScopeInstance, composer, num.intValue());
            default:
                objectDeleted = (ColumnScope) obj;
                Composer composer2 = (Composer) obj2;
                Integer num2 = (Integer) obj3;
                Function3 extraContent = (Function3) this.trailingFunction;
                Function0 onShareClick = this.action;
                // Every value other than 0 lands here. This branch passes label before longValue
                // and puts the scope after all the captured values.
                return MOFeatureInfoBottomSheetKt.bottomSheetContent((LinearGradient) this.integerOrGradient, (Painter) this.functionOrPainter, (ImageVector) this.formatOrVector, this.title, this.subtitle, extraContent, onShareClick, this.label, this.longValue, (ColumnScope) objectDeleted, composer2, num2.intValue());
        }
    }
}
