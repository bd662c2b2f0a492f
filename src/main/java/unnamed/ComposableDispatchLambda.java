/*
 * Packs the captured arguments of one of four composable content functions into nine shared
 * fields. When invoked with a scope, a Composer and a changed value, it hands them to the matching
 * function. Each constructor sets variant to a fixed value (0, 2, 3 and 1 in declaration order)
 * and puts its arguments into the generic Object fields, so what a field holds depends on variant.
 * invoke switches on variant and casts each field back to the type that variant's constructor
 * stored. The callee's result is returned unchanged.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.material3.ExposedDropdownMenuBoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.maps.android.compose.CameraPositionState;
import com.sollazo.feature.equipment.presentation.AstroCalculatorsScreenKt;
import com.sollazo.mobileobservatorypro.astronomy.ArtificialSatelliteObject;
import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.components.SatelliteGoogleMapCardKt;
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingPlanGeneratorMode;
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingPlanGeneratorScreenKt;
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingPlanGeneratorUiState;
import com.sollazo.mobileobservatorypro.feature.skyviewscenes.presentation.components.SaveSceneDialogKt;
import com.sollazo.mobileobservatorypro.feature.skyviewscenes.presentation.components.SceneParameters;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposableDispatchLambda implements Function3 {
   /**
    * Picks the target in invoke: 0 is the dropdown item content, 1 the review step card, 2 the map
    * content, and any other value the save-scene dialog content. Only the constructors set it, and
    * they set only the values 0 to 3.
    */
   public final int variant;
   public final Object subject;
   public final Object state;
   public final Object extra;
   public final Object callback;
   public final Object secondaryState;
   public final boolean flag;
   public final Object stateHolder;
   public final Object content;

   /**
    * This is the variant 0 constructor. Here state and secondaryState hold Strings and content
    * holds a List, matching the casts in case 0.
    */
   public ComposableDispatchLambda(final Object subject, final String state, final Function1 extra, final String secondaryState, final MutableState stateHolder, final boolean flag, final Function1 callback, final List content) {
      this.variant = 0;
      this.subject = subject;
      this.state = state;
      this.extra = extra;
      this.secondaryState = secondaryState;
      this.stateHolder = stateHolder;
      this.flag = flag;
      this.callback = callback;
      this.content = content;
   }

   /**
    * This is the variant 2 constructor. The satellite goes into extra, the Context into callback
    * and the icon into content, so in this variant the field names do not describe the values.
    */
   public ComposableDispatchLambda(final boolean flag, final CameraPositionState cameraPositionState, final State state, final MutableState stateHolder, final MutableState secondaryState, final ArtificialSatelliteObject satellite, final Context context, final BitmapDescriptor icon) {
      this.variant = 2;
      this.flag = flag;
      this.subject = cameraPositionState;
      this.state = state;
      this.stateHolder = stateHolder;
      this.secondaryState = secondaryState;
      this.extra = satellite;
      this.callback = context;
      this.content = icon;
   }

   /**
    * This is the variant 3 constructor. invoke reaches it through the default branch, not a
    * dedicated case.
    */
   public ComposableDispatchLambda(final SceneParameters parameters, final Bitmap bitmap, final boolean flag, final MutableState stateHolder, final MutableState secondaryState, final MutableState extra, final Function0 callback, final Function2 content) {
      this.variant = 3;
      this.subject = parameters;
      this.state = bitmap;
      this.flag = flag;
      this.stateHolder = stateHolder;
      this.secondaryState = secondaryState;
      this.extra = extra;
      this.callback = callback;
      this.content = content;
   }

   /**
    * This is the variant 1 constructor. Here secondaryState holds a Function0 and stateHolder
    * holds a Function1, not state objects.
    */
   public ComposableDispatchLambda(final ObservingPlanGeneratorMode mode, final ObservingPlanGeneratorUiState uiState, final Function1 extra, final Function1 callback, final Function0 secondaryState, final boolean flag, final Function1 stateHolder, final Function2 content) {
      this.variant = 1;
      this.subject = mode;
      this.state = uiState;
      this.extra = extra;
      this.callback = callback;
      this.secondaryState = secondaryState;
      this.flag = flag;
      this.stateHolder = stateHolder;
      this.content = content;
   }

   @Override
   public final Object invoke(final Object scope, final Object composer, final Object changed) {
      // Each cast must match the constructor that set variant; a mismatched field type throws
      // ClassCastException here rather than at construction. The scope is cast to
      // ExposedDropdownMenuBoxScope for variant 0 and to ColumnScope for every other variant.
      switch (this.variant) {
         case 0:
            // changed arrives as a boxed object and is passed on as an Integer.
            return AstroCalculatorsScreenKt.equipmentDropdownItemContent(this.subject, (String)this.state, (Function1)this.extra, (String)this.secondaryState, (MutableState)this.stateHolder, this.flag, (Function1)this.callback, (List)this.content, (ExposedDropdownMenuBoxScope)scope, (Composer)composer, (Integer)changed);
         case 1:
            return ObservingPlanGeneratorScreenKt.reviewStepCard((ObservingPlanGeneratorMode)this.subject, (ObservingPlanGeneratorUiState)this.state, (Function1)this.extra, (Function1)this.callback, (Function0)this.secondaryState, this.flag, (Function1)this.stateHolder, (Function2)this.content, (ColumnScope)scope, (Composer)composer, (Integer)changed);
         case 2:
            return SatelliteGoogleMapCardKt.legacyMapContent(this.flag, (CameraPositionState)this.subject, (State)this.state, (MutableState)this.stateHolder, (MutableState)this.secondaryState, (ArtificialSatelliteObject)this.extra, (Context)this.callback, (BitmapDescriptor)this.content, (ColumnScope)scope, (Composer)composer, (Integer)changed);
         default:
            return SaveSceneDialogKt.saveSceneDialogContent((SceneParameters)this.subject, (Bitmap)this.state, this.flag, (MutableState)this.stateHolder, (MutableState)this.secondaryState, (MutableState)this.extra, (Function0)this.callback, (Function2)this.content, (ColumnScope)scope, (Composer)composer, (Integer)changed);
      }
   }
}
