/*
 * Defers a call to one of two composables until Compose invokes it with a Composer and an int.
 * Kind 0 replays the material3 Snackbar with a Modifier, content, action, shape and four colours,
 * and kind 1 replays the 3D settings switchItem with label and status strings. Each constructor
 * files its arguments into shared slots that are reused with different meanings per kind. invoke
 * casts them back by kind, so a constructor and its branch must change together.
 */
package unnamed;

import androidx.compose.material3.SnackbarKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import com.sollazo.mobileobservatorypro.presentation.compose.solarsystem3d.SolarSystem3DSettingsMenuKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SnackbarOrSettingsContent implements Function2 {
    public final int kind;
    /**
     * Holds a Shape for kind 0 and a Function0 (the enabled predicate) for kind 1; invoke casts by
     * kind.
     */
    public final Object action;
    public final Function action2;
    public final Function2 content;
    public final int defaultMask;
    public final boolean enabled;
    /**
     * flagA to flagD carry four longs in the same positions for both kinds; for kind 0 they are
     * the container, content, action and dismiss colours.
     */
    public final long flagA;
    public final long flagB;
    public final long flagC;
    public final long flagD;
    public final int flags;
    /**
     * Holds the action lambda for kind 0 and the status string for kind 1.
     */
    public final Object label;
    public final Object subject;

    /**
     * Builds the switchItem form: the click handler goes to action2 and the predicate to action,
     * the reverse of the Snackbar form, which stores its secondary action and shape there.
     */
    public SnackbarOrSettingsContent(String label,
                                     String status,
                                     boolean enabled,
                                     Function1 onClick,
                                     long flagA,
                                     long flagB,
                                     long flagC,
                                     long flagD,
                                     Function0 enabledPredicate,
                                     Function2 content,
                                     int flags,
                                     int defaultMask) {
        this.kind = 1;
        this.subject = label;
        this.label = status;
        this.enabled = enabled;
        this.action2 = onClick;
        this.flagA = flagA;
        this.flagB = flagB;
        this.flagC = flagC;
        this.flagD = flagD;
        this.action = enabledPredicate;
        this.content = content;
        this.flags = flags;
        this.defaultMask = defaultMask;
    }

    /**
     * Builds the Snackbar form: the action lambda goes to label and the shape to action, and
     * secondaryAction is passed last among the functions.
     */
    public SnackbarOrSettingsContent(Modifier modifier,
                                     Function2 content,
                                     Function2 action,
                                     boolean enabled,
                                     Shape shape,
                                     long containerColor,
                                     long contentColor,
                                     long actionColor,
                                     long dismissColor,
                                     Function2 secondaryAction,
                                     int flags,
                                     int defaultMask) {
        this.kind = 0;
        this.subject = modifier;
        this.content = content;
        this.label = action;
        this.enabled = enabled;
        this.action = shape;
        this.flagA = containerColor;
        this.flagB = contentColor;
        this.flagC = actionColor;
        this.flagD = dismissColor;
        this.action2 = secondaryAction;
        this.flags = flags;
        this.defaultMask = defaultMask;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changedValue) {
        final Unit unit = Unit.INSTANCE;
        // A second argument that is not an Integer fails this cast with ClassCastException before
        // either composable is called.
        int intValue = ((Integer) changedValue).intValue();
        // Bit 0 is set before normalising. Both branches use this value.
        final int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        // Any kind other than 0 goes to switchItem.
        switch (this.kind) {
            case 0:
                Function2 function2 = (Function2) this.action2;
                SnackbarKt.Snackbar_eQBnUkQ((Modifier) this.subject, (Function2) this.content, (Function2) this.label, this.enabled, (Shape) this.action, this.flagA, this.flagB, this.flagC, this.flagD, function2, (Composer) composer, changed, this.defaultMask);
                return unit;
            default:
                SolarSystem3DSettingsMenuKt.switchItem((String) this.subject, (String) this.label, this.enabled, (Function1) this.action2, this.flagA, this.flagB, this.flagC, this.flagD, (Function0) this.action, (Function2) this.content, (Composer) composer, changed, this.defaultMask);
                return unit;
        }
    }
}
