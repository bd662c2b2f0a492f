/*
 * Puts one of three composable calls behind a single Function2, chosen by the kind each
 * constructor fixes: 0 passes a GlossaryCategory to GlossaryScreenKt.e, 1 calls
 * ObjectDescriptionCard, and 2 calls QuickAccessMenuBarKt.d. Fields that hold different types per
 * kind are typed Object, and invoke casts them back according to kind. A value stored by one
 * constructor is read only by the matching branch.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.designsystem.component.ObjectDescriptionCardKt;
import com.sollazo.designsystem.component.QuickAccessMenuBarKt;
import com.sollazo.mobileobservatorypro.feature.glossary.GlossaryCategory;
import com.sollazo.mobileobservatorypro.feature.glossary.presentation.GlossaryScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentBlockLambda implements Function2 {
    public final int kind;
    public final Object title;
    public final int count;
    public final boolean enabled;
    public final Object onClick;
    public final Modifier modifier;
    public final int changed;
    public final int defaults;

    /**
     * Kind 0: title holds the GlossaryCategory and onClick holds the Function0 callback.
     */
    public ContentBlockLambda(GlossaryCategory glossaryCategory, int i, boolean z, Function0 function0, Modifier modifier, int i2, int i3) {
        this.kind = 0;
        this.title = glossaryCategory;
        this.count = i;
        this.enabled = z;
        this.onClick = function0;
        this.modifier = modifier;
        this.changed = i2;
        this.defaults = i3;
    }

    /**
     * Kind 1 reuses onClick to hold a second String, which invoke passes as the second String
     * argument of ObjectDescriptionCard. No callback is stored on this path.
     */
    public ContentBlockLambda(String str, String str2, Modifier modifier, int i, boolean z, int i2, int i3) {
        this.kind = 1;
        this.title = str;
        this.onClick = str2;
        this.modifier = modifier;
        this.count = i;
        this.enabled = z;
        this.changed = i2;
        this.defaults = i3;
    }

    /**
     * Kind 2 stores the same shapes as kind 0 except that title is a String.
     */
    public ContentBlockLambda(String str, boolean z, Function0 function0, Modifier modifier, int i, int i2, int i3) {
        this.kind = 2;
        this.count = i;
        this.title = str;
        this.enabled = z;
        this.onClick = function0;
        this.modifier = modifier;
        this.changed = i2;
        this.defaults = i3;
    }

    public final Object invoke(Object obj, Object obj2) {
        // The constructors set only 0, 1 or 2, so the default branch is reached only by kind 2.
        switch (this.kind) {
            case 0:
                final Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                GlossaryScreenKt.e((GlossaryCategory) this.title, this.count, this.enabled, (Function0) this.onClick, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                break;
            case 1:
                final Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Every kind passes changed through updateChangedFlags with the low bit set.
                ObjectDescriptionCardKt.ObjectDescriptionCard((String) this.title, (String) this.onClick, this.modifier, this.count, this.enabled, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                break;
            default:
                final Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                // The argument order differs from kind 0: count goes first, then the String title,
                // then enabled and the callback.
                QuickAccessMenuBarKt.d(this.count, (String) this.title, this.enabled, (Function0) this.onClick, this.modifier, composer3, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                break;
        }
        return Unit.INSTANCE;
    }
}
