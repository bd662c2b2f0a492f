/*
 * Does two jobs, chosen by kind. Kind 0 reacts to an Offset event: it sets a flag to false, writes
 * a value derived from zoom into a float state, stores a viewport center from
 * LunarEclipseVisibilityMapKt.clampViewportCenter, and clears two other states. Kind 1 is a view
 * factory. Given a Context, it inflates the layout named by a PlanetSpiralConfig, takes out its
 * MoonDraw, configures it and hides extra controls. It then records the MoonDraw in shared state
 * and sets its viewport listener.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Offset;

import com.sollazo.feature.events.presentation.components.LunarEclipseVisibilityMapKt;
import com.sollazo.mobileobservatory.R;
import com.sollazo.mobileobservatorypro.astronomy.MoonDrawProperties;
import com.sollazo.mobileobservatorypro.draw.MoonDraw;
import com.sollazo.mobileobservatorypro.presentation.components.spiral.PlanetSpiralConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.RangesKt;

import timber.log.Timber;

public final class MoonDrawViewFactory implements Function1 {
    public final /* synthetic */ int kind;
    public final float zoom;
    public final float offsetY;
    public final float offsetX;
    /**
     * Declared as MutableState in both kinds. Kind 0 sets it to a Boolean, and kind 1 sets it to
     * the created MoonDraw.
     */
    public final /* synthetic */ MutableState drawState;
    /**
     * These are untyped Object fields. In kind 0, scale, config, properties and callback hold a
     * MutableFloatState and three MutableStates. In kind 1 they hold a Function2, a
     * PlanetSpiralConfig, a MoonDrawProperties and a Function1. Each branch must cast them to its
     * own kind's types.
     */
    public final /* synthetic */ Object scale;
    public final /* synthetic */ Object config;
    public final /* synthetic */ Object properties;
    public final /* synthetic */ Object callback;

    public /* synthetic */ MoonDrawViewFactory(float f, float f2, float f3, MutableState mutableState, MutableFloatState mutableFloatState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4) {
        this.kind = 0;
        this.zoom = f;
        this.offsetY = f2;
        this.offsetX = f3;
        this.drawState = mutableState;
        this.scale = mutableFloatState;
        this.config = mutableState2;
        this.properties = mutableState3;
        this.callback = mutableState4;
    }

    public /* synthetic */ MoonDrawViewFactory(PlanetSpiralConfig planetSpiralConfig, MoonDrawProperties moonDrawProperties, float f, float f2, float f3, MutableState mutableState, Function1 function1, Function2 function2) {
        this.kind = 1;
        this.config = planetSpiralConfig;
        this.properties = moonDrawProperties;
        this.zoom = f;
        this.offsetY = f2;
        this.offsetX = f3;
        this.drawState = mutableState;
        this.callback = function1;
        this.scale = function2;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Object obj2 = this.callback;
        switch (i) {
            case 0:
                // Only the arrival of the event matters; the Offset is never read after the cast.
                Offset offset = (Offset) obj;
                MutableFloatState mutableFloatState = (MutableFloatState) this.scale;
                MutableState mutableState = (MutableState) this.config;
                MutableState mutableState2 = (MutableState) this.properties;
                MutableState mutableState3 = (MutableState) obj2;
                int i2 = LunarEclipseVisibilityMapKt.ZeroInt;
                this.drawState.setValue(Boolean.FALSE);
                mutableFloatState.n(RangesKt.e(1.0f, this.zoom, 6.0f));
                // Packs (offsetY, 0.5) into an Offset's float pair
                long packed = ((long) Float.floatToRawIntBits(this.offsetY) << 32) | (Float.floatToRawIntBits(0.5f) & 4294967295L);
                Offset.Companion companion = Offset.Companion;
                // The packed value puts offsetY in the high 32 bits and 0.5 in the low 32 bits.
                // The mask on the low half stops the int's sign bit from spreading into the high
                // bits when it is widened to long.
                long clampViewportCenter = LunarEclipseVisibilityMapKt.clampViewportCenter(packed, mutableFloatState.a(), this.offsetX, this.zoom);
                mutableState.setValue(new Offset(clampViewportCenter));
                mutableState2.setValue(null);
                mutableState3.setValue(null);
                return Unit.INSTANCE;
            default:
                Context context = (Context) obj;
                context.getClass();
                PlanetSpiralConfig planetSpiralConfig = (PlanetSpiralConfig) this.config;
                Timber.Forest forest = Timber.Forest;
                forest.l(planetSpiralConfig.logTag);
                forest.b("AndroidView factory called - Creating MoonDraw view");
                LayoutInflater from = LayoutInflater.from(context);
                FrameLayout frameLayout = new FrameLayout(context);
                // Inflating against a throwaway FrameLayout with attachToRoot false lets the
                // layout's root parameters resolve without attaching the view anywhere. The cast
                // to ViewGroup throws if the layout's root is not a ViewGroup.
                View inflate = from.inflate(planetSpiralConfig.layoutResId, (ViewGroup) frameLayout, false);
                inflate.getClass();
                ViewGroup viewGroup = (ViewGroup) inflate;
                // The layout must contain a MoonDraw with positionDrawViewId, because the result
                // is used without a null check.
                MoonDraw moonDraw = (MoonDraw) viewGroup.findViewById(planetSpiralConfig.positionDrawViewId);
                moonDraw.configure((MoonDrawProperties) this.properties, planetSpiralConfig.diameterKm, MoonDraw.LABEL_MODE);
                View findViewById = viewGroup.findViewById(R.id.imageViewReset);
                if (findViewById != null) {
                    // The six optional controls are set to 8, which is View.GONE. Each one is
                    // null-checked, so layouts that lack some of them still work.
                    findViewById.setVisibility(8);
                }
                View findViewById2 = viewGroup.findViewById(R.id.swapEastWestButton);
                if (findViewById2 != null) {
                    findViewById2.setVisibility(8);
                }
                View findViewById3 = viewGroup.findViewById(R.id.swapNorthSouthButton);
                if (findViewById3 != null) {
                    findViewById3.setVisibility(8);
                }
                View findViewById4 = viewGroup.findViewById(R.id.textViewPlanetAlt);
                if (findViewById4 != null) {
                    findViewById4.setVisibility(8);
                }
                View findViewById5 = viewGroup.findViewById(R.id.textViewSunAlt);
                if (findViewById5 != null) {
                    findViewById5.setVisibility(8);
                }
                View findViewById6 = viewGroup.findViewById(R.id.moonEventsView);
                if (findViewById6 != null) {
                    findViewById6.setVisibility(8);
                }
                // A view that still has a parent cannot be added to another parent. MoonDraw is
                // therefore detached from the inflated layout before it is returned as the
                // factory's view.
                viewGroup.removeView(moonDraw);
                this.drawState.setValue(moonDraw);
                // The listener wraps both stored callbacks, the Function1 from callback and the
                // Function2 from scale, in a PlatformCallbackAdapter of kind 7.
                moonDraw.setOnViewportChangeListener(new PlatformCallbackAdapter(7, (Function1) obj2, (Function2) this.scale));
                moonDraw.setViewport(this.zoom, this.offsetY, this.offsetX);
                return moonDraw;
        }
    }
}
