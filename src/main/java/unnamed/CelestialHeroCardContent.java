/*
 * Captures the arguments of MOCelestialHeroCard_0nD_MI0, including a bitmap and two colours packed
 * as longs, with two Compose changed-flag words, and repeats that call for whatever Composer it is
 * invoked with. The Integer argument is only cast and null-checked through getClass; the stored
 * flags are used instead.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.designsystem.component.MOCelestialHeroCardKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CelestialHeroCardContent implements Function2 {
    public final String title;
    public final Bitmap image;
    public final boolean highlighted;
    public final String subtitle;
    public final Modifier modifier;
    public final String caption;
    public final String label;
    public final long backgroundColor;
    public final long contentColor;
    public final int changedFlags;
    public final int changedFlags2;

    public CelestialHeroCardContent(String title, Bitmap image, boolean highlighted, String subtitle, Modifier modifier, String caption, String label, long backgroundColor, long contentColor, int changedFlags, int changedFlags2) {
        this.title = title;
        this.image = image;
        this.highlighted = highlighted;
        this.subtitle = subtitle;
        this.modifier = modifier;
        this.caption = caption;
        this.label = label;
        this.backgroundColor = backgroundColor;
        this.contentColor = contentColor;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A null second argument throws from getClass, and a non-Integer from the cast, before the
        // card is composed.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Only the first flag word gets the force bit and updateChangedFlags; changedFlags2 is
        // handed on exactly as captured.
        int updatedChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        MOCelestialHeroCardKt.MOCelestialHeroCard_0nD_MI0(title, this.image, highlighted, subtitle, modifier, caption, label, backgroundColor, contentColor, composer, updatedChangedFlags, changedFlags2);
        return Unit.INSTANCE;
    }
}
