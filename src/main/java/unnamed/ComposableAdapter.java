/*
 * Adapts six different Compose calls to the Function2 shape, taking a Composer and a changed
 * value. Each constructor stores its six arguments in the same generic fields, then sets a fixed
 * kind from 0 to 5. invoke switches on kind, casts each field back to the type that its
 * constructor stored, and calls the static function on CheckboxKt, MOZoomButtonsKt,
 * SkyQualitySummaryCardKt, SliderKt, TelescopeConnectionScreenKt or WhatsNewDialogKt. The fields
 * hold different types for each kind. Each constructor's assignments must therefore match the
 * casts in its invoke case, or the call throws ClassCastException.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.CheckboxColors;
import androidx.compose.material3.CheckboxKt;
import androidx.compose.material3.SliderKt;
import androidx.compose.material3.SliderState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.drawscope.Stroke;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.state.ToggleableState;

import com.sollazo.core.domain.model.SkyQualitySelection;
import com.sollazo.core.domain.model.SkyQualityUnavailableReason;
import com.sollazo.designsystem.component.MOZoomButtonsKt;
import com.sollazo.designsystem.component.WhatsNewDialogKt;
import com.sollazo.designsystem.component.WhatsNewDialogStyle;
import com.sollazo.designsystem.component.WhatsNewPage;
import com.sollazo.feature.location.presentation.components.SkyQualitySummaryCardKt;
import com.sollazo.feature.telescope.presentation.connection.TelescopeConnectionScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Re-invokes one of several composables with its captured arguments; {@code kind} selects which one.
 */
public final class ComposableAdapter implements Function2 {
   /**
    * Holds a ToggleableState, ImageVector, SkyQualitySelection, SliderState, String or
    * WhatsNewPage, for kinds 0 to 5 in that order.
    */
   public final Object transform;
   /**
    * Holds a Modifier for kinds 0 and 3, a String for kinds 1, 4 and 5, and a
    * SkyQualityUnavailableReason for kind 2.
    */
   public final Object substitution;
   /**
    * Holds a Stroke (0), Function0 (1, 2), Function3 (3), Function1 (4) or Integer (5).
    */
   public final Object levelSpan;
   /**
    * Holds CheckboxColors (0), Function0 (1), Function1 (2, 4), MutableInteractionSource (3) or
    * WhatsNewDialogStyle (5).
    */
   public final Object compiledFilter;
   /**
    * Holds a Stroke (0), Function0 (1, 2, 4), Function3 (3) or ImageVector (5).
    */
   public final Object lastArgument;
   /**
    * The single boolean of every constructor, passed to the call unchanged.
    */
   public final boolean startInclusive;
   /**
    * Forwarded as the last argument of every call, in place of the changed value given to invoke.
    */
   public final int changedBits;
   /**
    * Final and set only by the constructors, so it is always one of 0 to 5.
    */
   public final int kind;

   /**
    * Kind 3 puts the modifier in substitution and the state in transform, the reverse of kind 0's
    * order for its state and modifier.
    */
   public ComposableAdapter(Modifier modifier, SliderState state, boolean flag, MutableInteractionSource interactionSource, Function3 firstContent, Function3 secondContent, int changed) {
      super();
      this.kind = 3;
      this.substitution = modifier;
      this.transform = state;
      this.startInclusive = flag;
      this.compiledFilter = interactionSource;
      this.levelSpan = firstContent;
      this.lastArgument = secondContent;
      this.changedBits = changed;
   }

   /**
    * Kind 1 stores the three actions in compiledFilter, levelSpan and lastArgument, and passes
    * them in that order.
    */
   public ComposableAdapter(ImageVector icon, String label, Function0 firstAction, Function0 secondAction, Function0 thirdAction, boolean flag, int changed) {
      super();
      this.kind = 1;
      this.transform = icon;
      this.substitution = label;
      this.compiledFilter = firstAction;
      this.levelSpan = secondAction;
      this.lastArgument = thirdAction;
      this.startInclusive = flag;
      this.changedBits = changed;
   }

   /**
    * Kind 2 keeps the reason in substitution, although it is the third argument of the call.
    */
   public ComposableAdapter(SkyQualitySelection selection, boolean flag, SkyQualityUnavailableReason reason, Function1 onSelect, Function0 firstAction, Function0 secondAction, int changed) {
      super();
      this.kind = 2;
      this.transform = selection;
      this.startInclusive = flag;
      this.substitution = reason;
      this.compiledFilter = onSelect;
      this.levelSpan = firstAction;
      this.lastArgument = secondAction;
      this.changedBits = changed;
   }

   /**
    * Kind 5 stores the Integer in levelSpan and the icon in lastArgument.
    */
   public ComposableAdapter(WhatsNewPage page, String text, WhatsNewDialogStyle style, boolean flag, Integer number, ImageVector icon, int changed) {
      super();
      this.kind = 5;
      this.transform = page;
      this.substitution = text;
      this.compiledFilter = style;
      this.levelSpan = number;
      this.lastArgument = icon;
      this.startInclusive = flag;
      this.changedBits = changed;
   }

   /**
    * Kind 4 passes both strings first, then the two Function1 callbacks and then the Function0.
    */
   public ComposableAdapter(String firstText, String secondText, boolean flag, Function1 firstCallback, Function1 secondCallback, Function0 action, int changed) {
      super();
      this.kind = 4;
      this.transform = firstText;
      this.substitution = secondText;
      this.startInclusive = flag;
      this.compiledFilter = firstCallback;
      this.levelSpan = secondCallback;
      this.lastArgument = action;
      this.changedBits = changed;
   }

   /**
    * Kind 0 passes the boolean first, ahead of the state and modifier.
    */
   public ComposableAdapter(boolean flag, ToggleableState state, Modifier modifier, CheckboxColors colors, Stroke firstStroke, Stroke secondStroke, int changed) {
      super();
      this.kind = 0;
      this.startInclusive = flag;
      this.transform = state;
      this.substitution = modifier;
      this.compiledFilter = colors;
      this.levelSpan = firstStroke;
      this.lastArgument = secondStroke;
      this.changedBits = changed;
   }

   /**
    * The composer argument must be a Composer and changed must be a Number, or the casts throw.
    * Every case returns Unit.INSTANCE.
    */
   @Override
   public final Object invoke(Object composer, Object changed) {
      switch(this.kind) {
         case 0:
            composer = (Composer)composer;
            ((Number)changed).intValue();
            CheckboxKt.a(
               this.startInclusive,
               (ToggleableState)this.transform,
               (Modifier)this.substitution,
               (CheckboxColors)this.compiledFilter,
               (Stroke)this.levelSpan,
               (Stroke)this.lastArgument,
               (Composer)composer,
               this.changedBits
            );
            return Unit.INSTANCE;
         case 1:
            composer = (Composer)composer;
            ((Number)changed).intValue();
            MOZoomButtonsKt.d(
               (ImageVector)this.transform,
               (String)this.substitution,
               (Function0)this.compiledFilter,
               (Function0)this.levelSpan,
               (Function0)this.lastArgument,
               this.startInclusive,
               (Composer)composer,
               this.changedBits
            );
            return Unit.INSTANCE;
         case 2:
            composer = (Composer)composer;
            ((Number)changed).intValue();
            SkyQualitySummaryCardKt.j(
               (SkyQualitySelection)this.transform,
               this.startInclusive,
               (SkyQualityUnavailableReason)this.substitution,
               (Function1)this.compiledFilter,
               (Function0)this.levelSpan,
               (Function0)this.lastArgument,
               (Composer)composer,
               this.changedBits
            );
            return Unit.INSTANCE;
         case 3:
            composer = (Composer)composer;
            ((Number)changed).intValue();
            // Passes substitution (the Modifier) before transform (the SliderState), which differs
            // from the field order used in the other cases.
            SliderKt.b(
               (Modifier)this.substitution,
               (SliderState)this.transform,
               this.startInclusive,
               (MutableInteractionSource)this.compiledFilter,
               (Function3)this.levelSpan,
               (Function3)this.lastArgument,
               (Composer)composer,
               this.changedBits
            );
            return Unit.INSTANCE;
         case 4:
            composer = (Composer)composer;
            ((Number)changed).intValue();
            TelescopeConnectionScreenKt.G(
               (String)this.transform,
               (String)this.substitution,
               this.startInclusive,
               (Function1)this.compiledFilter,
               (Function1)this.levelSpan,
               (Function0)this.lastArgument,
               (Composer)composer,
               this.changedBits
            );
            return Unit.INSTANCE;
         // Handles kind 5. Since kind only takes values 0 to 5, no other value reaches this
         // branch.
         default:
            composer = (Composer)composer;
            ((Number)changed).intValue();
            WhatsNewDialogKt.h(
               (WhatsNewPage)this.transform,
               (String)this.substitution,
               (WhatsNewDialogStyle)this.compiledFilter,
               this.startInclusive,
               (Integer)this.levelSpan,
               (ImageVector)this.lastArgument,
               (Composer)composer,
               this.changedBits
            );
            return Unit.INSTANCE;
      }
   }
}
