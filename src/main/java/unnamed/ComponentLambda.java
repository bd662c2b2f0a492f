/*
 * Holds the arguments of one of four composable calls and replays that call when invoked as a
 * two-argument function whose first argument is a Composer. Each constructor fixes switchId and
 * fills the shared fields with the types its branch later casts back, so the casts in invoke match
 * for any object built through these constructors. The second invoke argument is never read, and
 * every branch returns Unit.INSTANCE.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.DrawerState;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.material3.SliderColors;
import androidx.compose.material3.SliderDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import com.sollazo.feature.skyview.presentation.components.ObjectActionToolbarKt;
import com.sollazo.mobileobservatorypro.feature.glossary.GlossaryTerm;
import com.sollazo.mobileobservatorypro.feature.glossary.presentation.GlossaryScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Recomposition callback that re-runs one of several composables, chosen by switchId.
public final class ComponentLambda implements Function2 {
    /**
     * Selects the branch in invoke: 0 is the glossary term item, 1 the modal navigation drawer, 2
     * the toolbar action button and 3 the slider thumb; any value other than 0 to 2 reaches the
     * slider thumb branch.
     */
    public final int switchId;
    /**
     * Untyped slots reused across branches, so their meaning depends on switchId; for example
     * third is a String for ids 0 and 2, a Function2 for id 1 and a SliderColors for id 3.
     */
    public final Object first;
    public final Object second;
    public final Modifier modifier;
    public final Object third;
    public final boolean flag;
    public final long longValue;
    /**
     * Change bitmask handed to the replayed composable; changed1 is always passed through
     * unchanged.
     */
    public final int changed;
    public final int changed1;

    public ComponentLambda(GlossaryTerm first, boolean flag, Function0 second, Modifier modifier, String third, long longValue, int changed, int changed1) {
        this.switchId = 0;
        this.first = first;
        this.flag = flag;
        this.second = second;
        this.modifier = modifier;
        this.third = third;
        this.longValue = longValue;
        this.changed = changed;
        this.changed1 = changed1;
    }

    public ComponentLambda(Function2 first, Modifier modifier, DrawerState second, boolean flag, long longValue, Function2 third, int changed, int changed1) {
        this.switchId = 1;
        this.first = first;
        this.modifier = modifier;
        this.second = second;
        this.flag = flag;
        this.longValue = longValue;
        this.third = third;
        this.changed = changed;
        this.changed1 = changed1;
    }

    public ComponentLambda(ImageVector first, String third, boolean flag, Function0 second, Modifier modifier, long longValue, int changed, int changed1) {
        this.switchId = 2;
        this.first = first;
        this.third = third;
        this.flag = flag;
        this.second = second;
        this.modifier = modifier;
        this.longValue = longValue;
        this.changed = changed;
        this.changed1 = changed1;
    }

    public ComponentLambda(SliderDefaults first, MutableInteractionSource second, Modifier modifier, SliderColors third, boolean flag, long longValue, int changed, int changed1) {
        this.switchId = 3;
        this.first = first;
        this.second = second;
        this.modifier = modifier;
        this.third = third;
        this.flag = flag;
        this.longValue = longValue;
        this.changed = changed;
        this.changed1 = changed1;
    }

    /**
     * Casts obj to Composer, so a non-Composer first argument throws ClassCastException; null
     * fields pass the casts and reach the composable as null.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.switchId) {
            case 0:
                GlossaryScreenKt.GlossaryTermItem((GlossaryTerm) this.first, this.flag, (Function0) this.second, this.modifier, (String) this.third, this.longValue, (Composer) obj, this.changed, this.changed1);
                return Unit.INSTANCE;
            case 1:
                // Ids 1 and 3 set bit 0 of changed and run it through updateChangedFlags before
                // the call, while ids 0 and 2 pass changed exactly as stored.
                NavigationDrawerKt.ModalNavigationDrawer_FHprtrg((Function2<? super Composer, ? super Integer, Unit>) this.first, this.modifier, (DrawerState) this.second, this.flag, this.longValue, (Function2<? super Composer, ? super Integer, Unit>) this.third, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changed1);
                return Unit.INSTANCE;
            case 2:
                ObjectActionToolbarKt.ToolbarActionButton((ImageVector) this.first, (String) this.third, this.flag, (Function0) this.second, this.modifier, this.longValue, (Composer) obj, this.changed, this.changed1);
                return Unit.INSTANCE;
            default:
                // Reached for switchId 3; the Thumb call uses the SliderDefaults object stored in
                // first as its receiver.
                SliderDefaults sliderDefaults = SliderDefaults.INSTANCE;
                ((SliderDefaults) this.first).Thumb_9LiSoMs((MutableInteractionSource) this.second, this.modifier, (SliderColors) this.third, this.flag, this.longValue, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changed1);
                return Unit.INSTANCE;
        }
    }
}
