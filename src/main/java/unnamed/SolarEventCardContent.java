/*
 * Packs the arguments for either a RiseSetItem call or a solarMetricBox call and replays that call
 * with a Composer when invoked. The constructor used fixes which call is made: the ImageVector
 * constructor sets kind 0, the Function0 constructor sets kind 1, and invoke branches on kind. The
 * shared iconOrClick field holds the vector or the click callback, and each branch casts it back
 * to the type its constructor stored.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import com.sollazo.designsystem.component.MORiseTransitSetCardKt;
import com.sollazo.designsystem.component.MOSolarActivityCardKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SolarEventCardContent implements Function2 {
    public final int kind;
    public final String title;
    public final String subtitle;
    public final long color;
    /**
     * Typed Object so one field can carry either constructor's value. The same constructor sets
     * this field and kind together, which keeps the cast in invoke matching.
     */
    public final Object iconOrClick;
    public final Modifier modifier;
    public final String contentDescription;
    public final int changed;
    public final int defaults;

    /**
     * The last parameter is stored as defaults and reaches the callee unchanged. The two
     * constructors take their arguments in different orders.
     */
    public SolarEventCardContent(String title, String subtitle, long color, Function0 click, Modifier modifier, String contentDescription, int changed, int changed1) {
        this.kind = 1;
        this.title = title;
        this.subtitle = subtitle;
        this.color = color;
        this.iconOrClick = click;
        this.modifier = modifier;
        this.contentDescription = contentDescription;
        this.changed = changed;
        this.defaults = changed1;
    }

    public SolarEventCardContent(String title, String subtitle, ImageVector vector, long color, Modifier modifier, String contentDescription, int changed, int changed1) {
        this.kind = 0;
        this.title = title;
        this.subtitle = subtitle;
        this.iconOrClick = vector;
        this.color = color;
        this.modifier = modifier;
        this.contentDescription = contentDescription;
        this.changed = changed;
        this.defaults = changed1;
    }

    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                // The stored changed flags get bit 0 and go through updateChangedFlags. The changed
                // argument is unboxed only as a check.
                MORiseTransitSetCardKt.RiseSetItem(this.title, this.subtitle, (ImageVector) this.iconOrClick, this.color, this.modifier, this.contentDescription, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            }
            // Any kind other than 0 lands here, which with these constructors means the Function0
            // constructor's 1.
            default: {
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                // Here the color comes before the click callback, the reverse of the other branch,
                // where the icon precedes the color.
                MOSolarActivityCardKt.solarMetricBox(this.title, this.subtitle, this.color, (Function0) this.iconOrClick, this.modifier, this.contentDescription, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            }
        }
    }
}
