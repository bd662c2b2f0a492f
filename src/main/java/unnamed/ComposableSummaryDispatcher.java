/*
 * Forwards a stored set of icon-row style arguments to one of three composables chosen by kind:
 * kind 0 goes to the notifications bottom sheet's renderIconInfoRow, kind 1 to the sky quality
 * summary card's, and any other value to AndroidSelectionHandles_androidKt.c. The three reference
 * fields are typed Object so the same class can hold either an ImageVector and two Strings or a
 * ViewConfiguration, Modifier and OffsetProvider; invoke casts them only in the chosen branch and
 * returns whatever the callee returns.
 */
package unnamed;

import androidx.compose.foundation.text.selection.AndroidSelectionHandles_androidKt;
import androidx.compose.foundation.text.selection.OffsetProvider;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.platform.ViewConfiguration;

import com.sollazo.feature.location.presentation.components.SkyQualitySummaryCardKt;
import com.sollazo.mobileobservatorypro.feature.notifications.presentation.NotificationsBottomSheetKt;

import kotlin.jvm.functions.Function2;

public final class ComposableSummaryDispatcher implements Function2 {
    public final long tint;
    public final boolean expanded;
    public final int kind;
    /**
     * Holds a ViewConfiguration instead of an ImageVector when kind is neither 0 nor 1; title and
     * description then hold a Modifier and an OffsetProvider.
     */
    public final Object imageVector;
    public final Object title;
    public final Object description;

    /**
     * Always builds a kind 1 instance, so objects made here only ever reach the sky quality
     * summary card.
     */
    public ComposableSummaryDispatcher(boolean z, ImageVector imageVector, long j, String str, String str2) {
        this.kind = 1;
        this.expanded = z;
        this.imageVector = imageVector;
        this.tint = j;
        this.title = str;
        this.description = str2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Object obj3 = this.description;
        Object obj4 = this.title;
        Object obj5 = this.imageVector;
        // kind selects which composable the stored arguments are forwarded to
        switch (i) {
            case 0:
                ImageVector imageVector = (ImageVector) obj5;
                String str = (String) obj4;
                String str2 = (String) obj3;
                Composer composer = (Composer) obj;
                // The Integer is unboxed and passed on to the callee as its last argument rather
                // than ignored.
                int intValue = ((Integer) obj2).intValue();
                return NotificationsBottomSheetKt.renderIconInfoRow(imageVector, this.tint, this.expanded, str, str2, composer, intValue);
            case 1:
                ImageVector imageVector2 = (ImageVector) obj5;
                String str3 = (String) obj4;
                String str4 = (String) obj3;
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                return SkyQualitySummaryCardKt.renderIconInfoRow(imageVector2, this.tint, this.expanded, str3, str4, composer2, intValue2);
            default:
                ViewConfiguration viewConfiguration = (ViewConfiguration) obj5;
                Modifier modifier = (Modifier) obj4;
                OffsetProvider offsetProvider = (OffsetProvider) obj3;
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                return AndroidSelectionHandles_androidKt.c(viewConfiguration, this.tint, this.expanded, modifier, offsetProvider, composer3, intValue3);
        }
    }

    /**
     * Caller must pass argument types matching kind; a mismatch shows up only when invoke casts,
     * as a ClassCastException.
     */
    public ComposableSummaryDispatcher(Object obj, long j, boolean z, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.imageVector = obj;
        this.tint = j;
        this.expanded = z;
        this.title = obj2;
        this.description = obj3;
    }
}
