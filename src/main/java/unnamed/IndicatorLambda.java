/*
 * Wraps one of two composable calls as a Composer-taking Function2 so it can be rerun with the
 * same inputs. Mode 0 draws a material3 Badge with a content lambda, and mode 1 draws a linear
 * progress indicator from a Float progress. Each constructor fixes the mode and fills the shared
 * modifier, colour, flag and default fields. contentOrProgress holds whichever of the content or
 * the progress applies.
 */
package unnamed;

import androidx.compose.material3.BadgeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.designsystem.component.MOProgressIndicatorKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class IndicatorLambda implements Function2 {
    /**
     * Set only by the constructors: 0 for the Function3 form, 1 for the Float form. invoke treats
     * any value other than 0 as the progress form.
     */
    public final int mode;
    public final Modifier modifier;
    public final long primaryColor;
    public final long secondaryColor;
    public final Object contentOrProgress;
    public final int changed;
    public final int defaults;

    public IndicatorLambda(Modifier modifier, long j, long j10, Function3 function3, int i, int i10) {
        this.mode = 0;
        this.modifier = modifier;
        this.primaryColor = j;
        this.secondaryColor = j10;
        this.contentOrProgress = function3;
        this.changed = i;
        this.defaults = i10;
    }

    public IndicatorLambda(Modifier modifier, Float f, long j, long j10, int i, int i10) {
        this.mode = 1;
        this.modifier = modifier;
        this.contentOrProgress = f;
        this.primaryColor = j;
        this.secondaryColor = j10;
        this.changed = i;
        this.defaults = i10;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Bit 0 is ORed into the stored changed word before updateChangedFlags. Both branches use
        // the same adjusted flags and the unchanged defaults.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        switch (this.mode) {
            case 0: {
                Function3 content = (Function3) this.contentOrProgress;
                BadgeKt.Badge_eopBjH0(this.modifier, this.primaryColor, this.secondaryColor, content, composer, flags, this.defaults);
                break;
            }
            default: {
                // This cast matches the second constructor, the only one that stores a Float in
                // contentOrProgress.
                Float progress = (Float) this.contentOrProgress;
                MOProgressIndicatorKt.MOLinearProgressIndicator_eaDK9VM(this.modifier, progress, this.primaryColor, this.secondaryColor, composer, flags, this.defaults);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
