/*
 * Captures a lunar feature's coordinates, label, type, sizes, modifier, bitmap, scale and two
 * integers. When invoked with a composer, it passes them to MoonFeatureInfoDialogKt.b for kind 0
 * or to MoonFeatureInfoDialogKt.c for any other kind, and returns Unit.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.sollazo.mobileobservatorypro.astronomy.LunarFeatureType;
import com.sollazo.mobileobservatorypro.feature.moon.presentation.MoonFeatureInfoDialogKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MoonFeatureInfoDialogAdapter implements Function2 {
    public final double latitude;
    public final int kind;
    public final double longitude;
    public final String label;
    public final LunarFeatureType featureType;
    public final float width;
    public final float height;
    public final float radius;
    public final Modifier modifier;
    public final Bitmap bitmap;
    public final float scale;
    public final int highlightColor;
    public final int shadowColor;

    /**
     * The kind is the last constructor argument, while the two integers before it are stored as
     * highlightColor and shadowColor.
     */
    public MoonFeatureInfoDialogAdapter(double d, double d2, String str, LunarFeatureType lunarFeatureType, float f, float f2, float f3, Modifier modifier, Bitmap bitmap, float f4, int i, int i2, int i3) {
        this.kind = i3;
        this.latitude = d;
        this.longitude = d2;
        this.label = str;
        this.featureType = lunarFeatureType;
        this.width = f;
        this.height = f2;
        this.radius = f3;
        this.modifier = modifier;
        this.bitmap = bitmap;
        this.scale = f4;
        this.highlightColor = i;
        this.shadowColor = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Only the composer comes from the call. Every other value passed on is the one captured
        // at construction, so repeated invocations draw the same feature.
        Composer composer = (Composer) obj;
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                // The stored integers go last, after the composer, with highlightColor first and
                // then shadowColor.
                MoonFeatureInfoDialogKt.b(this.latitude, this.longitude, this.label, this.featureType, this.width, this.height, this.radius, this.modifier, this.bitmap, this.scale, composer, this.highlightColor, this.shadowColor);
                return unit;
            default:
                MoonFeatureInfoDialogKt.c(this.latitude, this.longitude, this.label, this.featureType, this.width, this.height, this.radius, this.modifier, this.bitmap, this.scale, composer, this.highlightColor, this.shadowColor);
                return unit;
        }
    }
}
