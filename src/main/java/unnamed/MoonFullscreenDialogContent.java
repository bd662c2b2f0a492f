/*
 * Stores the full argument list of MoonFullscreenDialogKt.MoonFullscreenDialog so the dialog can
 * be run again later as a Compose restart lambda. The constructor keeps its eighteen arguments in
 * fields. Invoke replays fifteen of them in the same positional order, adds the supplied Composer
 * and ends with the three flag words. Arguments match by position only, so any change to the
 * dialog's parameter list needs the same change to the constructor, the fields and the call.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.sollazo.mobileobservatorypro.feature.moon.presentation.MoonFullscreenDialogKt;
import com.sollazo.mobileobservatorypro.presentation.timecontrol.TimeControlViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MoonFullscreenDialogContent implements Function2 {
    public final float cornerRadius;
    public final int changedFlags;
    public final int changedFlags2;
    public final int changedFlags3;
    public final float dragOffset;
    public final boolean isExpanded;
    public final boolean isVisible;
    public final float maxHeight;
    public final float minHeight;
    public final Function0 onCancel;
    public final Function0 onConfirm;
    public final Function0 onDismiss;
    public final double sizeFraction;
    public final float sheetHeight;
    public final TimeControlViewModel viewModel;
    public final List moons;
    public final Bitmap image;
    public final Function2 content;

    public MoonFullscreenDialogContent(float f, float f2, boolean z, boolean z2, float f3, float f4, List list, double d, Function2 function2, Bitmap bitmap, float f5, Function0 function0, Function0 function02, Function0 function03, TimeControlViewModel timeControlViewModel, int i, int i2, int i3) {
        this.sheetHeight = f;
        this.dragOffset = f2;
        this.isVisible = z;
        this.isExpanded = z2;
        this.minHeight = f3;
        this.maxHeight = f4;
        this.moons = list;
        this.sizeFraction = d;
        this.content = function2;
        this.image = bitmap;
        this.cornerRadius = f5;
        this.onDismiss = function0;
        this.onConfirm = function02;
        this.onCancel = function03;
        this.viewModel = timeControlViewModel;
        this.changedFlags = i;
        this.changedFlags2 = i2;
        this.changedFlags3 = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The caller's integer is unboxed and discarded. The first flag word gets bit 0 set and
        // passes through updateChangedFlags, the second passes through updateChangedFlags with no
        // bit added, and changedFlags3 is passed as captured.
        MoonFullscreenDialogKt.MoonFullscreenDialog(this.sheetHeight, this.dragOffset, this.isVisible, this.isExpanded, this.minHeight, this.maxHeight, this.moons, this.sizeFraction, this.content, this.image, this.cornerRadius, this.onDismiss, this.onConfirm, this.onCancel, this.viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2), this.changedFlags3);
        return Unit.INSTANCE;
    }
}
