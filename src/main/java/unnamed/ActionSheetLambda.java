/*
 * Captures the arguments of one of three composable calls so they can be replayed later as a
 * two-argument function taking a Composer and an Integer. Each constructor stores its arguments
 * into the same shared fields and fixes kind. Then invoke switches on kind, casts the fields back
 * to their real types, and calls ObjectActionItemPainter, actionItemWithPainter or
 * SplashProgressIndicator_yrwZFoE.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

import com.sollazo.designsystem.component.MOObjectActionsBottomSheetKt;
import com.sollazo.designsystem.component.SplashProgressIndicatorKt;
import com.sollazo.mobileobservatorypro.feature.search.presentation.components.ObjectActionBottomSheetKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionSheetLambda implements Function2 {
    /**
     * Holds a Painter for kinds 0 and 1 and a String message for kind 2. Invoke casts it according
     * to kind, so a mismatch shows up only when invoke runs, as a ClassCastException.
     */
    public final Object content;
    public final long color;
    public final String label;
    /**
     * Holds a Function0 for kinds 0 and 1, but the boxed Float progress for kind 2, which is
     * passed on as a Float.
     */
    public final Object callback;
    public final Modifier modifier;
    public final int changedFlags;
    public final int defaultFlags;
    /**
     * Set only by the constructors, to 0, 1 or 2. Invoke routes every value other than 0 and 1 to
     * the progress indicator.
     */
    public final int kind;

    /**
     * Kind 0: the long second parameter lands in color and is passed as the second argument of
     * ObjectActionItemPainter.
     */
    public ActionSheetLambda(Painter painter, long cornerRadius, String actionName, Function0 action, Modifier modifier, int changedFlags, int defaultFlags) {
        this.kind = 0;
        this.content = painter;
        this.color = cornerRadius;
        this.label = actionName;
        this.callback = action;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Kind 1 takes the long last among its values, but invoke passes it second to
     * actionItemWithPainter, in the same argument shape as kind 0.
     */
    public ActionSheetLambda(final Painter imagePainter, final String imageUrl, final Function0 onAddToGroup, final Modifier modifier, final long contentColor, final int changed, final int defaults) {
        this.kind = 1;
        this.content = imagePainter;
        this.label = imageUrl;
        this.callback = onAddToGroup;
        this.modifier = modifier;
        this.color = contentColor;
        this.changedFlags = changed;
        this.defaultFlags = defaults;
    }

    /**
     * Kind 2 swaps the usual slots: the title goes to label and is passed first, and the message
     * goes to content and is passed second.
     */
    public ActionSheetLambda(final String title, final String message, final Modifier modifier, final Float progress, final long textColor, final int changed, final int defaults) {
        this.kind = 2;
        this.label = title;
        this.content = message;
        this.modifier = modifier;
        this.callback = progress;
        this.color = textColor;
        this.changedFlags = changed;
        this.defaultFlags = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                // Every kind sets the lowest bit of changedFlags and passes it through
                // RecomposeScopeImplKt.a.
                MOObjectActionsBottomSheetKt.ObjectActionItemPainter((Painter) this.content, this.color, this.label, (Function0) this.callback, this.modifier, composer, RecomposeScopeImplKt.a(this.changedFlags | 1), this.defaultFlags);
                return Unit.a;
            }
            case 1: {
                Composer composer = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                ObjectActionBottomSheetKt.actionItemWithPainter((Painter) this.content, this.color, this.label, (Function0) this.callback, this.modifier, composer, RecomposeScopeImplKt.a(this.changedFlags | 1), this.defaultFlags);
                return Unit.a;
            }
            // Reached for kind 2: label, content, modifier, callback and color are passed in that
            // order.
            default: {
                Composer composer = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                SplashProgressIndicatorKt.SplashProgressIndicator_yrwZFoE(this.label, (String) this.content, this.modifier, (Float) this.callback, this.color, composer, RecomposeScopeImplKt.a(this.changedFlags | 1), this.defaultFlags);
                return Unit.a;
            }
        }
    }
}
