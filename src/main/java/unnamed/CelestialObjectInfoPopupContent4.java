/*
 * Captures every argument of one identityFactsRow call so that it can be invoked again with a
 * Composer. Each field is set once in the constructor and read unchanged by invoke. invoke passes
 * the seventeen content arguments in their stored order, then the Composer, the two adjusted
 * change masks and the defaults mask, and returns Unit.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.designsystem.component.CelestialObjectInfoPopupKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Field order matches the parameter order of identityFactsRow. A parameter added there must also
 * be added here, to the constructor and to the call in invoke, each at the same position.
 */
public final class CelestialObjectInfoPopupContent4 implements Function2 {
    public final Modifier modifier;
    public final String name;
    public final Bitmap image;
    public final Function2 onDismiss;
    public final int value;
    public final boolean selected;
    public final String subtitle;
    public final List items;
    public final boolean showImage;
    public final boolean showDetails;
    public final boolean showLinks;
    public final boolean showCharts;
    public final boolean showExtras;
    public final Function0 onShare;
    public final Function0 onOpen;
    public final Function0 onClose;
    public final boolean showButton;
    /**
     * These three ints are masks for the callee rather than content. changed and changed2 are
     * adjusted on every invoke; defaults is not.
     */
    public final int changed;
    public final int changed2;
    public final int defaults;

    public CelestialObjectInfoPopupContent4(Modifier modifier, String name, Bitmap image, Function2 onDismiss, int value, boolean selected, String subtitle, List items, boolean showImage, boolean showDetails, boolean showLinks, boolean showCharts, boolean showExtras, Function0 onShare, Function0 onOpen, Function0 onClose, boolean showButton, int changed, int changed2, int defaults) {
        this.modifier = modifier;
        this.name = name;
        this.image = image;
        this.onDismiss = onDismiss;
        this.value = value;
        this.selected = selected;
        this.subtitle = subtitle;
        this.items = items;
        this.showImage = showImage;
        this.showDetails = showDetails;
        this.showLinks = showLinks;
        this.showCharts = showCharts;
        this.showExtras = showExtras;
        this.onShare = onShare;
        this.onOpen = onOpen;
        this.onClose = onClose;
        this.showButton = showButton;
        this.changed = changed;
        this.changed2 = changed2;
        this.defaults = defaults;
    }

    /**
     * The first argument must be a Composer or the cast throws ClassCastException. A non-Integer
     * second argument throws ClassCastException too, even though its value is then ignored.
     */
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // changed (with bit 0 set) and changed2 go through updateChangedFlags; defaults is passed
        // as stored. The changed argument to invoke is unboxed only as a check.
        CelestialObjectInfoPopupKt.identityFactsRow(this.modifier, this.name, this.image, this.onDismiss, this.value, this.selected, this.subtitle, this.items, this.showImage, this.showDetails, this.showLinks, this.showCharts, this.showExtras, this.onShare, this.onOpen, this.onClose, this.showButton, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed2), this.defaults);
        // Unit is returned whatever identityFactsRow does, as the Function2 contract needs an
        // Object result.
        return Unit.INSTANCE;
    }
}
