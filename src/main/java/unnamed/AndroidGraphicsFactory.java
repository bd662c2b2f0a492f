/*
 * Each static helper except noOp calls one Android platform constructor with the given arguments,
 * and all but createTouchDelegateInfo return the new object. The methods share no state and can be
 * called in any order.
 */
package unnamed;

import android.content.Context;
import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.ComposeShader;
import android.graphics.RenderNode;
import android.graphics.Shader;
import android.media.session.MediaSession;
import android.os.Bundle;
import android.view.WindowInsets;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.inspector.InspectionCompanion;

import java.util.Map;

public abstract class AndroidGraphicsFactory {
    public static BlendModeColorFilter createBlendModeColorFilter(int color, BlendMode mode) {
        return new BlendModeColorFilter(color, mode);
    }

    /**
     * Each call builds a fresh RenderNode with a fixed debug name. Nodes are not cached or shared
     * between callers.
     */
    public static RenderNode createEdgeEffectRenderNode() {
        return new RenderNode("AndroidEdgeEffectOverscrollEffect");
    }

    public static RenderNode createRenderNode() {
        return new RenderNode("Compose");
    }

    public static ComposeShader createComposeShader(Shader destinationShader, Shader sourceShader, BlendMode mode) {
        return new ComposeShader(destinationShader, sourceShader, mode);
    }

    public static MediaSession createMediaSession(Context context, String tag, Bundle sessionInfo) {
        return new MediaSession(context, tag, sessionInfo);
    }

    public static WindowInsets.Builder createWindowInsetsBuilder() {
        return new WindowInsets.Builder();
    }

    /**
     * The builder starts from the values the given insets already hold, whereas
     * createWindowInsetsBuilder starts empty.
     */
    public static WindowInsets.Builder createWindowInsetsBuilderFrom(WindowInsets insets) {
        return new WindowInsets.Builder(insets);
    }

    public static InspectionCompanion.UninitializedPropertyMapException createUninitializedPropertyMapException() {
        return new InspectionCompanion.UninitializedPropertyMapException();
    }

    public static void noOp() {
    }

    /**
     * The TouchDelegateInfo is built and then dropped, so the only effect a caller sees is any
     * exception its constructor throws for the given map.
     */
    public static void createTouchDelegateInfo(Map targetMap) {
        new AccessibilityNodeInfo.TouchDelegateInfo(targetMap);
    }
}
