/*
 * Holds all arguments of one SolarSystem3DObjectInfoPopup call and repeats it with a supplied
 * Composer. The three strings, bitmap, index, list, two flags, five callbacks and modifier are
 * forwarded as captured. Only the two changed masks are recomputed on each invoke, and defaults
 * goes last unchanged.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.designsystem.component.SolarSystem3DObjectInfoPopupKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ObjectInfoPopupLambda2 implements Function2 {
    public final String title;
    public final String subtitle;
    public final String description;
    public final Bitmap image;
    /**
     * index and items are forwarded as is. Nothing here checks that index falls inside items.
     */
    public final int index;
    public final List items;
    public final boolean expanded;
    public final boolean followed;
    /**
     * None of the five callbacks is called here; each is only handed to the popup.
     */
    public final Function0 onDismiss;
    public final Function0 onFollow;
    public final Function0 onCenter;
    public final Function0 onInfo;
    public final Function0 onToggle;
    public final Modifier modifier;
    public final int changed;
    public final int changed1;
    public final int defaults;

    public ObjectInfoPopupLambda2(String title, String subtitle, String description, Bitmap image, int index, List items, boolean expanded, boolean followed, Function0 onDismiss, Function0 onFollow, Function0 onCenter, Function0 onInfo, Function0 onToggle, Modifier modifier, int changed, int changed1, int defaults) {
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
        this.image = image;
        this.index = index;
        this.items = items;
        this.expanded = expanded;
        this.followed = followed;
        this.onDismiss = onDismiss;
        this.onFollow = onFollow;
        this.onCenter = onCenter;
        this.onInfo = onInfo;
        this.onToggle = onToggle;
        this.modifier = modifier;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The first mask gets its low bit set before updateChangedFlags, while the second goes
        // through as captured. For changed = 2 and changed1 = 8, the inputs become 3 and 8.
        SolarSystem3DObjectInfoPopupKt.SolarSystem3DObjectInfoPopup(this.title, this.subtitle, this.description, this.image, this.index, this.items, this.expanded, this.followed, this.onDismiss, this.onFollow, this.onCenter, this.onInfo, this.onToggle, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed1), this.defaults);
        return Unit.INSTANCE;
    }
}
