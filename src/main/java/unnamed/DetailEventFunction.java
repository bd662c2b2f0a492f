/*
 * Packs several small no-argument callbacks into one class. Each instance holds an int, a target
 * object and a caseIndex that are fixed at construction. invoke() casts the target to the type its
 * case expects and acts on it with the int. The cases build a carousel state, decide whether an
 * event calculation generation should stop, refresh constellation labels for two sky views, call
 * into a text-field node and update a time picker. The result is an object, a Boolean or Unit
 * depending on the case, so callers must know which case they built.
 */
package unnamed;

import androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode;
import androidx.compose.foundation.text.selection.SelectableInfo;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.material3.TimePickerSelectionMode;
import androidx.compose.material3.TimePickerState;
import androidx.compose.material3.carousel.CarouselState;

import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.ObjectDetailViewModel;
import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel;
import com.sollazo.mobileobservatorypro.skyviewopengl.OpenGLConstellationNames;
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewOpenGLPreferencesListener;
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewOpenGLRenderer;
import com.sollazo.mobileobservatorypro.skyviewopengl.planisphere.SkyViewPlanisphereOpenGLPreferencesListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import timber.log.Timber;

public final class DetailEventFunction implements Function0 {
   public final int caseIndex;
   public final int value;
   public final Object target;

   public DetailEventFunction(Object target, int value, int caseIndex) {
      this.caseIndex = caseIndex;
      this.target = target;
      this.value = value;
   }

   /**
    * Stores the same three fields as the other constructor; only the parameter order differs, so
    * either order at a call site yields an identical instance.
    */
   public DetailEventFunction(int value, Object target, int caseIndex) {
      this.caseIndex = caseIndex;
      this.value = value;
      this.target = target;
   }

   @Override
   public final Object invoke() {
      Object result;
      switch(this.caseIndex) {
      // Builds a CarouselState with the int as the current item, a zero offset fraction and the
      // target as the item-count supplier.
      case 0: {
         int value = this.value;
         Function0 itemCount = (Function0)this.target;
         result = new CarouselState(value, 0.0F, itemCount);
         break;
      }
      // Returns true when this callback's generation is no longer the latest or the screen is
      // paused, so the running event calculation should stop. For example, generation 4 against a
      // counter at 5 aborts, while 5 against 5 with the screen active returns false.
      case 1: {
         // Tells whether the event calculation of this generation has to be aborted.
         boolean abortDefault = true;
         int generation = this.value;
         ObjectDetailViewModel viewModel = (ObjectDetailViewModel)this.target;
         int currentGeneration = viewModel.eventCalcGeneration.get();
         boolean superseded;
         if(generation != currentGeneration) {
            superseded = true;
         } else {
            superseded = false;
         }

         boolean abort;
         if(superseded || viewModel.screenPaused) {
            abort = abortDefault;
         } else {
            abort = false;
         }

         if(abort) {
            String reason;
            // A paused screen is logged as the reason even when the generation is also stale.
            if(viewModel.screenPaused) {
               reason = "screen paused";
            } else if(superseded) {
               // Reads the counter again rather than reusing currentGeneration, so the logged
               // number is its value at logging time.
               reason = GraphicsHelpers.appendInt(viewModel.eventCalcGeneration.get(), "superseded by gen ");
            } else {
               reason = "unknown";
            }

            Timber.Forest forest = Timber.Forest;
            forest.b(CommonHelpers.logAndBuild(forest, "ObjectDetailViewModel", "Event calc gen ", generation, " aborting: ").append(reason).toString());
         }

         result = abort;
         break;
      }
      case 2: {
         SelectableInfo info = (SelectableInfo)this.target;
         int value = this.value;
         result = info.f.b.d(value);
         break;
      }
      case 3: {
         SkyViewOpenGLPreferencesListener listener = (SkyViewOpenGLPreferencesListener)this.target;
         int value = this.value;
         SkyViewOpenGLRenderer renderer = listener.renderer;
         // Labels are refreshed only when the renderer already holds a constellation-names object;
         // otherwise the change is dropped and Unit is still returned.
         if(renderer.constellationNames != null) {
            OpenGLConstellationNames names = renderer.getConstellationNames();
            ObservationStateModel state = listener.drawer.observationState;
            // getClass() throws NullPointerException on a missing observation state or date
            // position before update is reached.
            state.getClass();
            DatePosition datePosition = state.datePosition;
            datePosition.getClass();
            names.update(value, datePosition);
         }

         result = Unit.INSTANCE;
         break;
      }
      // Same refresh as case 3, for the planisphere listener type.
      case 4: {
         SkyViewPlanisphereOpenGLPreferencesListener listener = (SkyViewPlanisphereOpenGLPreferencesListener)this.target;
         int value = this.value;
         SkyViewOpenGLRenderer renderer = listener.renderer;
         if(renderer.constellationNames != null) {
            OpenGLConstellationNames names = renderer.getConstellationNames();
            ObservationStateModel state = listener.drawer.observationState;
            state.getClass();
            DatePosition datePosition = state.datePosition;
            datePosition.getClass();
            names.update(value, datePosition);
         }

         result = Unit.INSTANCE;
         break;
      }
      // Returns TRUE whatever R2 does with the int.
      case 5:
         ((TextFieldDecoratorModifierNode)this.target).R2(this.value);
         result = Boolean.TRUE;
         break;
      // Any caseIndex other than 0 to 5 lands here and treats the target as a TimePickerState.
      default: {
         int value = this.value;
         TimePickerState state = (TimePickerState)this.target;
         float pickerConstant = TimePickerKt.a;
         int current = state.b();
         TimePickerSelectionMode.Companion selectionModes = TimePickerSelectionMode.Companion;
         // a is called only when the int differs from what b reports, so an equal value causes no
         // call.
         if(value != current) {
            state.a(value);
         }

         result = Unit.INSTANCE;
      }
      }

      return result;
   }
}
