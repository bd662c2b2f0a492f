/*
 * Captures the ten arguments and two change masks of MOTopAppBar_6RhP_wg and replays the call with
 * a Composer when invoked, returning Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.designsystem.component.MOScaffoldKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TopAppBarLambda implements Function2 {
    public final Function0 navIcon;
    public final Function2 toolbarActions;
    public final Function3 content;
    public final String title;
    public final Modifier modifier;
    public final String subtitle;
    public final boolean enabled;
    public final boolean scrollable;
    public final String description;
    public final long color;
    public final int changed;
    public final int changedDefault;

    /**
     * Three String parameters share a type: str is title, str2 subtitle and str3 description;
     * swapping them still compiles but moves text between slots.
     */
    public TopAppBarLambda(String str, Modifier modifier, String str2, Function0 function0, Function2 function2, Function3 function3, boolean z, boolean z2, String str3, long j, int i, int i2) {
        this.title = str;
        this.modifier = modifier;
        this.subtitle = str2;
        this.navIcon = function0;
        this.toolbarActions = function2;
        this.content = function3;
        this.enabled = z;
        this.scrollable = z2;
        this.description = str3;
        this.color = j;
        this.changed = i;
        this.changedDefault = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int changed;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is ORed into the stored mask before updateChangedFlags, so the replayed call is
        // forced; changedDefault is forwarded unchanged.
        changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        MOScaffoldKt.MOTopAppBar_6RhP_wg(this.title, this.modifier, this.subtitle, this.navIcon, this.toolbarActions, this.content, this.enabled, this.scrollable, this.description, this.color, composer, changed, this.changedDefault);
        return Unit.INSTANCE;
    }
}
