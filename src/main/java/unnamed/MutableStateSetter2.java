/*
 * One-argument callback that, depending on variant, casts its argument and stores it, or a value
 * built from it, in one MutableState. Most variants return Unit. Variants 2 and 5 instead return
 * an onDispose object that wraps the state for a DisposableEffect, and variant 11 returns a
 * comparison result without writing the state. Variant 26 reads the state so it can forward a
 * value to an OpenGL view.
 */
package unnamed;

import android.opengl.GLSurfaceView;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.layout.LayoutCoordinatesKt;
import androidx.compose.ui.unit.IntSize;

import com.sollazo.designsystem.component.CelestialCalendarDay;
import com.sollazo.designsystem.component.GuidedTourOverlayKt;
import com.sollazo.designsystem.component.PopupButtonType;
import com.sollazo.feature.location.presentation.LocationMapPickerScreenKt$LocationMapPickerScreen$lambda$32$0$$inlined$onDispose$1;
import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel;
import com.sollazo.mobileobservatorypro.navigation.PendingPopupTooltipAction;
import com.sollazo.mobileobservatorypro.opengl2.NewSolarSystemOpenGLView;
import com.sollazo.mobileobservatorypro.presentation.location.LocationPickerScreenKt$LocationPickerScreen$lambda$20$0$$inlined$onDispose$1;
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewOpenGL;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import timber.log.Timber;

public final class MutableStateSetter2 implements Function1 {
   /**
    * Values 0 to 28 each select a branch; any other value writes the argument as a String.
    */
   public final int variant;
   public final MutableState state;

   public MutableStateSetter2(MutableState mutableState, int i) {
      this.variant = i;
      this.state = mutableState;
   }

   @Override // kotlin.jvm.functions.Function1
   public final Object invoke(Object obj) {
      // Each branch casts the argument to its own expected type, so a mismatch throws
      // ClassCastException.
      int i = this.variant;
      Unit unit = Unit.INSTANCE;
      MutableState mutableState = this.state;
      switch (i) {
         case 0:
            // getClass() rejects null coordinates with NullPointerException; the stored value is
            // computed by LayoutCoordinatesKt.c(coordinates).O(coordinates, true).
            LayoutCoordinates coordinates = (LayoutCoordinates)obj;
            float pad = GuidedTourOverlayKt.spotlightPadding;
            MutableState mutableState1 = mutableState;
            coordinates.getClass();
            mutableState1.setValue(LayoutCoordinatesKt.c(coordinates).O(coordinates, true));
            return unit;
         case 1:
            mutableState.setValue((float[])obj);
            return unit;
         // The DisposableEffectScope is only null-checked, and the returned onDispose object
         // captures the state.
         case 2:
            ((DisposableEffectScope)obj).getClass();
            return new LocationMapPickerScreenKt$LocationMapPickerScreen$lambda$32$0$$inlined$onDispose$1(mutableState);
         case 3:
            mutableState.setValue((Boolean)obj);
            return unit;
         case 4:
            mutableState.setValue((String)obj);
            return unit;
         // Same shape as variant 2, but using the location picker screen's onDispose type.
         case 5:
            ((DisposableEffectScope)obj).getClass();
            return new LocationPickerScreenKt$LocationPickerScreen$lambda$20$0$$inlined$onDispose$1(mutableState);
         case 6:
            mutableState.setValue((Boolean)obj);
            return unit;
         case 7:
            mutableState.setValue((IntSize)obj);
            return unit;
         case 8:
            mutableState.setValue((IntSize)obj);
            return unit;
         case 9:
            mutableState.setValue((CelestialCalendarDay)obj);
            return unit;
         case 10:
            mutableState.setValue((String)obj);
            return unit;
         case 11:
            // Returns StringsKt.l applied to the argument, the string form of StringsKt.i0 on the
            // stored String, and true; the state is left unchanged.
            String string = (String)obj;
            String string1 = (String)mutableState.getValue();
            return StringsKt.l(string, StringsKt.i0(string1).toString(), true);
         case 12:
            mutableState.setValue((String)obj);
            return unit;
         // The Float is unboxed only to reject null; the state becomes true whatever the value is.
         case 13:
            ((Float)obj).floatValue();
            mutableState.setValue(true);
            return unit;
         case 14:
            mutableState.setValue((Function0)obj);
            return unit;
         // Variants 15 to 18 and 22 to 25 wrap the callback in a PendingPopupTooltipAction tagged
         // LOCK, CENTER, PATH or PIN; the two groups behave the same way.
         case 15:
            mutableState.setValue(new PendingPopupTooltipAction(PopupButtonType.LOCK, (Function0)obj));
            return unit;
         case 16:
            mutableState.setValue(new PendingPopupTooltipAction(PopupButtonType.CENTER, (Function0)obj));
            return unit;
         case 17:
            mutableState.setValue(new PendingPopupTooltipAction(PopupButtonType.PATH, (Function0)obj));
            return unit;
         case 18:
            mutableState.setValue(new PendingPopupTooltipAction(PopupButtonType.PIN, (Function0)obj));
            return unit;
         case 19:
            // A null model is rejected; otherwise a fixed message is logged through Timber and
            // then the model is stored.
            ObservationStateModel model = (ObservationStateModel)obj;
            model.getClass();
            Timber.Forest forest = Timber.a;
            forest.l("SolarSystem3D");
            forest.b("ObservationStateModel initialized");
            mutableState.setValue(model);
            return unit;
         case 20:
            mutableState.setValue((NewSolarSystemOpenGLView)obj);
            return unit;
         // The argument is unboxed first, so a null fails with NullPointerException before
         // anything is stored.
         case 21:
            ((Boolean)obj).booleanValue();
            mutableState.setValue((Boolean)obj);
            return unit;
         case 22:
            mutableState.setValue(new PendingPopupTooltipAction(PopupButtonType.LOCK, (Function0)obj));
            return unit;
         case 23:
            mutableState.setValue(new PendingPopupTooltipAction(PopupButtonType.CENTER, (Function0)obj));
            return unit;
         case 24:
            mutableState.setValue(new PendingPopupTooltipAction(PopupButtonType.PATH, (Function0)obj));
            return unit;
         case 25:
            mutableState.setValue(new PendingPopupTooltipAction(PopupButtonType.PIN, (Function0)obj));
            return unit;
         case 26:
            // If no SkyViewOpenGL is stored yet, the value is dropped. Otherwise a
            // SkyViewValueRunnable holding the value and the state is queued with
            // GLSurfaceView.queueEvent, so it runs on the view's rendering thread.
            float value = (Float)obj;
            GLSurfaceView skyView = (SkyViewOpenGL)mutableState.getValue();
            if (skyView != null) {
               skyView.queueEvent(new SkyViewValueRunnable(value, mutableState));
            }

            return unit;
         case 27:
            // Same steps as variant 19: reject null, log a fixed message through Timber, then
            // store the view.
            SkyViewOpenGL skyViewOpenGL = (SkyViewOpenGL)obj;
            skyViewOpenGL.getClass();
            Timber.Forest forest1 = Timber.a;
            forest1.l("ComposeNavActivity");
            forest1.b("SkyView ready for event centering");
            mutableState.setValue(skyViewOpenGL);
            return unit;
         // The Rect is null-checked and then stored as the raw argument.
         case 28:
            ((Rect)obj).getClass();
            mutableState.setValue(obj);
            return unit;
         default:
            mutableState.setValue((String)obj);
            return unit;
      }
   }
}
