/*
 * Holds every argument of the What's New dialog and forwards them to one of two composables when
 * Compose calls it with a Composer and an Int. Index 0 calls whatsNewContent and every other index
 * calls whatsNewPageContent. Both receive the same sixteen captured values in the same order,
 * followed by the Composer and the Int. The fields are final and set only by the constructor, but
 * the pager state and scope they point to can still change between invocations.
 */
package unnamed;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.material3.ColorScheme;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import com.sollazo.designsystem.component.WhatsNewDialogKt;
import com.sollazo.designsystem.component.WhatsNewDialogStyle;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class WhatsNewDialogContent implements Function2 {
    public final int index;
    public final float widthDp;
    public final Modifier modifier;
    public final float cornerRadius;
    /**
     * Stored as a raw long because a Compose Color packs its value into 64 bits.
     */
    public final long containerColor;
    public final ColorScheme colorScheme;
    public final boolean showsBackground;
    public final PagerState pagerState;
    public final List pages;
    public final String title;
    public final WhatsNewDialogStyle style;
    public final boolean showsNavigation;
    /**
     * A nullable Integer, so unlike the other scalar fields it may pass null through to the
     * dialog.
     */
    public final Integer initialPage;
    public final ImageVector icon;
    public final boolean dismissible;
    public final Function0 onDismiss;
    public final CoroutineScope scope;

    /**
     * The index comes last and the other values follow field order. Several parameters share the
     * type float or boolean, so swapping two of them would still compile but would render wrongly.
     */
    public WhatsNewDialogContent(float f, Modifier modifier, float f2, long j, ColorScheme colorScheme, boolean z, PagerState pagerState, List list, String str, WhatsNewDialogStyle whatsNewDialogStyle, boolean z2, Integer num, ImageVector imageVector, boolean z3, Function0 function0, CoroutineScope coroutineScope, int i) {
        this.index = i;
        this.widthDp = f;
        this.modifier = modifier;
        this.cornerRadius = f2;
        this.containerColor = j;
        this.colorScheme = colorScheme;
        this.showsBackground = z;
        this.pagerState = pagerState;
        this.pages = list;
        this.title = str;
        this.style = whatsNewDialogStyle;
        this.showsNavigation = z2;
        this.initialPage = num;
        this.icon = imageVector;
        this.dismissible = z3;
        this.onDismiss = function0;
        this.scope = coroutineScope;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.index) {
            case 0:
                Composer composer = (Composer) obj;
                // The Int is unboxed before the call, so a null second argument throws before
                // anything is drawn.
                int intValue = ((Integer) obj2).intValue();
                return WhatsNewDialogKt.whatsNewContent(this.widthDp, this.modifier, this.cornerRadius, this.containerColor, this.colorScheme, this.showsBackground, this.pagerState, this.pages, this.title, this.style, this.showsNavigation, this.initialPage, this.icon, this.dismissible, this.onDismiss, this.scope, composer, intValue);
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                return WhatsNewDialogKt.whatsNewPageContent(this.widthDp, this.modifier, this.cornerRadius, this.containerColor, this.colorScheme, this.showsBackground, this.pagerState, this.pages, this.title, this.style, this.showsNavigation, this.initialPage, this.icon, this.dismissible, this.onDismiss, this.scope, composer2, intValue2);
        }
    }
}
