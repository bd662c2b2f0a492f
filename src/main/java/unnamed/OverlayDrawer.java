/*
 * Packs two floats and a target object into one Function1, whose argument type and action depend
 * on the variant. Variant 0 takes a DrawScope and a State holding a Rect, and builds a
 * rounded-rectangle path that grows the Rect by first on every side, with second as its corner
 * radius. Variants 1 and 2 write shader values through a ShaderHelper. Any other variant hands the
 * Placeable to PlacementScope.u at coordinates rounded from the two floats.
 */
package unnamed;

import androidx.compose.runtime.State;
import androidx.compose.ui.geometry.CornerRadius;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.geometry.RoundRectKt;
import androidx.compose.ui.graphics.AndroidPath;
import androidx.compose.ui.graphics.AndroidPath_androidKt;
import androidx.compose.ui.graphics.BlendMode;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.layout.Placeable;

import com.sollazo.designsystem.component.GuidedTourOverlayKt;
import com.sollazo.mobileobservatorypro.opengl2.ShaderHelper;
import com.sollazo.mobileobservatorypro.skyviewopengl.OpenGLFovFrame;
import com.sollazo.mobileobservatorypro.skyviewopengl.OpenGLSkyPath;
import com.sollazo.mobileobservatorypro.skyviewopengl.OpenGLSkyPathComputer;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OverlayDrawer implements Function1 {
    public final int variant;
    public final Object target;
    public final float first;
    public final float second;

    /**
     * Caller-chosen variant. For 0 the target must be a State of Rect, and for any value above 2 a
     * Placeable, because invoke casts by variant and a mismatch throws ClassCastException.
     */
    public OverlayDrawer(float first, float second, int variant, Object target) {
        this.variant = variant;
        this.target = target;
        this.first = first;
        this.second = second;
    }

    public OverlayDrawer(float first, float second, OpenGLSkyPathComputer computer) {
        this.variant = 2;
        this.first = first;
        this.second = second;
        this.target = computer;
    }

    /**
     * Label-offset form, variant 1: first is added to the pair's first component and second to its
     * second.
     */
    public OverlayDrawer(float first, Pair offset, float second) {
        this.variant = 1;
        this.first = first;
        this.target = offset;
        this.second = second;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        Unit unit = Unit.INSTANCE;
        int i = this.variant;
        float f = this.second;
        Object targetObject = this.target;
        float f2 = this.first;
        switch (i) {
            case 0:
                State state = (State) targetObject;
                DrawScope drawScope = (DrawScope) p1;
                float highlightPadding = GuidedTourOverlayKt.highlightPadding;
                drawScope.getClass();
                DrawScope.E0(drawScope, GuidedTourOverlayKt.scrimColor, 0L, 0L, 0.0F, null, null, 0, 126);
                Rect bounds = (Rect) state.getValue();
                // The path is built only when the Rect has positive width and height. An empty or
                // inverted Rect leaves just the first draw call.
                if (bounds.getRight() - bounds.getLeft() > 0.0F) {
                    Rect bounds2 = (Rect) state.getValue();
                    if (bounds2.getBottom() - bounds2.getTop() > 0.0F) {
                        // Cut a rounded hole around the highlighted bounds, expanded by the inset
                        AndroidPath path = AndroidPath_androidKt.a();
                        // Each edge moves outward by first: a Rect spanning 10..50 horizontally
                        // with first = 4 yields left 6 and right 54.
                        float left = ((Rect) state.getValue()).getLeft() - f2;
                        float top = ((Rect) state.getValue()).getTop() - f2;
                        float right = ((Rect) state.getValue()).getRight() + f2;
                        float bottom = ((Rect) state.getValue()).getBottom() + f2;
                        // Puts the same float bits in both halves of the long, giving equal x and
                        // y radii; with second = 8f, both halves hold the bits of 8f.
                        long cornerRadius = (long) Float.floatToRawIntBits(f) << 32 | Float.floatToRawIntBits(f) & 0xffffffffL;
                        CornerRadius.Companion companion = CornerRadius.Companion;
                        Path.u(path, RoundRectKt.b(left, top, right, bottom, cornerRadius));
                        Color.b.getClass();
                        long transparent = Color.c;
                        BlendMode.a.getClass();
                        DrawScope.i0(drawScope, path, transparent, 0.0F, null, 28);
                    }
                }
                return unit;
            case 1:
                Pair pair = (Pair) targetObject;
                ShaderHelper shaderHelper = (ShaderHelper) p1;
                float[] fArr = OpenGLFovFrame.defaultFrameColor;
                shaderHelper.getClass();
                // Two-float uniform: a pair (0.1, -0.2) with first 0.05 and second 0.03 becomes
                // (0.15, -0.17).
                shaderHelper.putFloat2("labelOffsetNDC", new float[]{((Number) pair.getFirst()).floatValue() + f2, ((Number) pair.getSecond()).floatValue() + f});
                return unit;
            case 2:
                OpenGLSkyPathComputer openGLSkyPathComputer = (OpenGLSkyPathComputer) targetObject;
                ShaderHelper shaderHelper2 = (ShaderHelper) p1;
                float[] fArr2 = OpenGLSkyPath.defaultPathColor;
                shaderHelper2.getClass();
                // The two floats become separate float uniforms, and the computer's boolean flag
                // is sent as the int 1 or 0.
                shaderHelper2.putFloat("pathLabelSide", f2);
                shaderHelper2.putFloat("pathIndexStride", f);
                shaderHelper2.putInt("anchorLabelAtTickEnd", openGLSkyPathComputer.anchorLabelAtTickEnd ? 1 : 0);
                return unit;
            default:
                Placeable placeable = (Placeable) targetObject;
                Placeable.PlacementScope placementScope = (Placeable.PlacementScope) p1;
                // Math.round rounds half up, so 2.5f becomes 3 and -2.5f becomes -2.
                int x = Math.round(f2);
                int y = Math.round(f);
                Placeable.PlacementScope.u(placementScope, placeable, x, y);
                return unit;
        }
    }
}
