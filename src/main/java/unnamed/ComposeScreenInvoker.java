/*
 * Defers a call to one of fourteen composables until it is invoked with a Composer and an Integer,
 * so the object can be handed on wherever a (Composer, Integer) function is expected. Each
 * constructor writes its arguments into the same shared fields, but in an order specific to its
 * target, and records that target in kind. invoke copies every field into a local, and the switch
 * casts those locals back to the chosen composable's parameter types. It then forwards them
 * together with the stored flag words. The type held by a field depends only on kind, so a
 * constructor and its switch branch must be changed together or the casts in invoke fail.
 */
package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.material3.CardColors;
import androidx.compose.material3.CardElevation;
import androidx.compose.material3.CardKt;
import androidx.compose.material3.CheckboxColors;
import androidx.compose.material3.CheckboxKt;
import androidx.compose.material3.DatePickerColors;
import androidx.compose.material3.DatePickerFormatter;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.DatePickerState;
import androidx.compose.material3.DateRangePickerKt;
import androidx.compose.material3.DateRangePickerState;
import androidx.compose.material3.IconButtonColors;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.drawscope.Stroke;
import androidx.compose.ui.state.ToggleableState;

import com.sollazo.designsystem.component.MOSolarActivityCardKt;
import com.sollazo.designsystem.component.QuickAccessMenuBarKt;
import com.sollazo.domain.model.TimeStep;
import com.sollazo.feature.menu.domain.model.MenuItem;
import com.sollazo.feature.menu.presentation.components.MenuItemComponentsKt;
import com.sollazo.feature.premium.presentation.PremiumScreenKt;
import com.sollazo.feature.premium.presentation.PremiumViewModel;
import com.sollazo.mobileobservatorypro.feature.objectlist.presentation.ObjectListScreenKt;
import com.sollazo.mobileobservatorypro.feature.objectlist.presentation.ObjectListViewModel;
import com.sollazo.mobileobservatorypro.feature.objectlist.presentation.model.ObjectListUiState;
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingPlanGeneratorMode;
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingPlanGeneratorScreenKt;
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingPlanGeneratorUiState;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

// kind selects the composable to call; its arguments are kept in the shared fields below
public final class ComposeScreenInvoker implements Function2 {
   /**
    * Values 0 to 12 each have their own branch in invoke. Any other value, including the 13 set by
    * the List constructor, falls to the default branch.
    */
   public final int kind;
   /**
    * Holds a Modifier for most kinds. Kind 11 stores its ObservingPlanGeneratorUiState here and
    * kind 12 its String, which is why the field is typed Object rather than Modifier.
    */
   public final Object modifier;
   /**
    * Despite the name, this holds a Function0 for kinds 0, 1, 4 and 8 to 13. It holds a picker or
    * list state for kinds 2, 3, 5 and 6, and the first String for kind 7.
    */
   public final Object state;
   public final Object primary;
   /**
    * Every branch passes this as its target's single boolean argument, whatever that boolean means
    * there; for kind 7 it is shouldAnimateComponent.
    */
   public final boolean enabled;
   public final Object secondary;
   public final Object tertiary;
   public final Object quaternary;
   /**
    * Holds content lambdas for kinds 0, 4, 5 and 6, the colors for kind 1, a FocusRequester for
    * kinds 2 and 3, a String for kinds 7 and 8, and a view model for kind 12.
    */
   public final Object callback;
   /**
    * Never forwarded as stored: invoke ORs in bit 0 first, so a stored 6 (binary 110) reaches
    * updateChangedFlags as 7 (binary 111), and a stored 7 stays 7.
    */
   public final int changedFlags;
   /**
    * Forwarded unchanged as the last argument of every target.
    */
   public final int defaultFlags;

   /**
    * Its types fit only kinds 5 and 6. secondary and tertiary are Object so that one constructor
    * can take either Arrangement.Vertical with Alignment.Horizontal for LazyColumn, or
    * Arrangement.Horizontal with Alignment.Vertical for LazyRow. The kind passed must match the
    * pair given, or the casts in invoke throw ClassCastException.
    */
   public ComposeScreenInvoker(Modifier modifier, LazyListState state, PaddingValues primary, boolean enabled, Object secondary, Object tertiary, FlingBehavior quaternary, Function1 callback, int changedFlags, int defaultFlags, int kind) {
      super();
      this.kind = kind;
      this.modifier = modifier;
      this.state = state;
      this.primary = primary;
      this.enabled = enabled;
      this.secondary = secondary;
      this.tertiary = tertiary;
      this.quaternary = quaternary;
      this.callback = callback;
      this.changedFlags = changedFlags;
      this.defaultFlags = defaultFlags;
   }

   /**
    * Fixes kind 8. The click Function0 goes into state, and the four Strings go into secondary,
    * tertiary, quaternary and callback in the same order invoke passes them on.
    */
   public ComposeScreenInvoker(MenuItem primary, Modifier modifier, String secondary, String tertiary, String quaternary, String callback, boolean enabled, Function0 state, int changedFlags, int defaultFlags) {
      super();
      this.kind = 8;
      this.primary = primary;
      this.modifier = modifier;
      this.secondary = secondary;
      this.tertiary = tertiary;
      this.quaternary = quaternary;
      this.callback = callback;
      this.enabled = enabled;
      this.state = state;
      this.changedFlags = changedFlags;
      this.defaultFlags = defaultFlags;
   }

   /**
    * Fixes kind 10. The Function2 lands in tertiary and the Function0 in state; invoke hands these
    * on as the first and second callbacks respectively, ahead of the two Function1 values.
    */
   public ComposeScreenInvoker(ObjectListUiState primary, ObjectListViewModel secondary, Modifier modifier, boolean enabled, Function2 tertiary, Function0 state, Function1 quaternary, Function1 callback, int changedFlags, int defaultFlags) {
      super();
      this.kind = 10;
      this.primary = primary;
      this.secondary = secondary;
      this.modifier = modifier;
      this.enabled = enabled;
      this.tertiary = tertiary;
      this.state = state;
      this.quaternary = quaternary;
      this.callback = callback;
      this.changedFlags = changedFlags;
      this.defaultFlags = defaultFlags;
   }

   /**
    * Fixes kind 11. The ui state is stored in the modifier slot, and the target it feeds receives
    * no Modifier at all.
    */
   public ComposeScreenInvoker(ObservingPlanGeneratorUiState modifier, ObservingPlanGeneratorMode primary, boolean enabled, Function0 state, Function1 secondary, Function1 tertiary, Function1 quaternary, Function2 callback, int changedFlags, int defaultFlags) {
      super();
      this.kind = 11;
      this.modifier = modifier;
      this.primary = primary;
      this.enabled = enabled;
      this.state = state;
      this.secondary = secondary;
      this.tertiary = tertiary;
      this.quaternary = quaternary;
      this.callback = callback;
      this.changedFlags = changedFlags;
      this.defaultFlags = defaultFlags;
   }

   /**
    * Its slots fit kinds 2, 3 and 12. The picker branches read a state, a formatter, colors, two
    * Function2 values and a FocusRequester. Kind 12 instead reads a Function0 from state, a String
    * from modifier, a Function2 from tertiary, a List from quaternary and a PremiumViewModel from
    * callback.
    */
   public ComposeScreenInvoker(Object state, Object modifier, Object primary, Object secondary, Function2 tertiary, Object quaternary, boolean enabled, Object callback, int changedFlags, int defaultFlags, int kind) {
      super();
      this.kind = kind;
      this.state = state;
      this.modifier = modifier;
      this.primary = primary;
      this.secondary = secondary;
      this.tertiary = tertiary;
      this.quaternary = quaternary;
      this.enabled = enabled;
      this.callback = callback;
      this.changedFlags = changedFlags;
      this.defaultFlags = defaultFlags;
   }

   /**
    * Fixes kind 9. The String goes into primary and the TimeStep into secondary, while the four
    * callbacks fill state, tertiary, quaternary and callback in the order the target takes them.
    */
   public ComposeScreenInvoker(String primary, boolean enabled, TimeStep secondary, Function0 state, Function1 tertiary, Function2 quaternary, Function0 callback, Modifier modifier, int changedFlags, int defaultFlags) {
      super();
      this.kind = 9;
      this.primary = primary;
      this.enabled = enabled;
      this.secondary = secondary;
      this.state = state;
      this.tertiary = tertiary;
      this.quaternary = quaternary;
      this.callback = callback;
      this.modifier = modifier;
      this.changedFlags = changedFlags;
      this.defaultFlags = defaultFlags;
   }

   /**
    * Sets kind 13, which has no case of its own and is served by the default branch of invoke.
    */
   public ComposeScreenInvoker(List primary, String secondary, Function1 tertiary, Function1 quaternary, Function0 state, Function0 callback, Modifier modifier, boolean enabled, int changedFlags, int defaultFlags) {
      super();
      this.kind = 13;
      this.primary = primary;
      this.secondary = secondary;
      this.tertiary = tertiary;
      this.quaternary = quaternary;
      this.state = state;
      this.callback = callback;
      this.modifier = modifier;
      this.enabled = enabled;
      this.changedFlags = changedFlags;
      this.defaultFlags = defaultFlags;
   }

   /**
    * Fits kinds 0 and 4. callback is typed as plain kotlin Function because kind 0 reads it as a
    * Function3 card content and kind 4 as a Function2 button content. secondary and tertiary take
    * CardColors and CardElevation, or IconButtonColors and BorderStroke.
    */
   public ComposeScreenInvoker(Function0 state, Modifier modifier, boolean enabled, Shape primary, Object secondary, Object tertiary, MutableInteractionSource quaternary, Function callback, int changedFlags, int defaultFlags, int kind) {
      super();
      this.kind = kind;
      this.state = state;
      this.modifier = modifier;
      this.enabled = enabled;
      this.primary = primary;
      this.secondary = secondary;
      this.tertiary = tertiary;
      this.quaternary = quaternary;
      this.callback = callback;
      this.changedFlags = changedFlags;
      this.defaultFlags = defaultFlags;
   }

   /**
    * Fixes kind 1. The CheckboxColors goes into callback, because this target has no content
    * lambda to occupy it, and the two Stroke values fill secondary and tertiary in argument order.
    */
   public ComposeScreenInvoker(ToggleableState primary, Function0 state, Stroke secondary, Stroke tertiary, Modifier modifier, boolean enabled, CheckboxColors callback, MutableInteractionSource quaternary, int changedFlags, int defaultFlags) {
      super();
      this.kind = 1;
      this.primary = primary;
      this.state = state;
      this.secondary = secondary;
      this.tertiary = tertiary;
      this.modifier = modifier;
      this.enabled = enabled;
      this.callback = callback;
      this.quaternary = quaternary;
      this.changedFlags = changedFlags;
      this.defaultFlags = defaultFlags;
   }

   /**
    * Fixes kind 7 and spreads the six Strings over state, primary, secondary, tertiary, quaternary
    * and callback in that order. As a result, text1 is read back from state and text6 from
    * callback.
    */
   public ComposeScreenInvoker(Modifier modifier, String text1, String text2, String text3, String text4, String text5, String text6, boolean shouldAnimateComponent, int changedFlags, int defaultFlags) {
      super();
      this.kind = 7;
      this.modifier = modifier;
      this.state = text1;
      this.primary = text2;
      this.secondary = text3;
      this.tertiary = text4;
      this.quaternary = text5;
      this.callback = text6;
      this.enabled = shouldAnimateComponent;
      this.changedFlags = changedFlags;
      this.defaultFlags = defaultFlags;
   }

   /**
    * Each branch casts only the locals it needs and calls its composable with arguments in that
    * composable's order, not field order. result is Unit on every path.
    */
   @Override
   public final Object invoke(Object composer, Object integer) {
      int kind = this.kind;
      int i = this.changedFlags;
      Unit unit = Unit.INSTANCE;
      Object modifierValue = this.modifier;
      Object callbackValue = this.callback;
      Object stateValue = this.state;
      Object quaternaryValue = this.quaternary;
      Object tertiaryValue = this.tertiary;
      Object secondaryValue = this.secondary;
      Object primaryValue = this.primary;
      var result = unit;
      switch (kind) {
         case 0: {
            Function0 onClick = (Function0)stateValue;
            Modifier cardModifier = (Modifier)modifierValue;
            Shape shape = (Shape)primaryValue;
            CardColors colors = (CardColors)secondaryValue;
            CardElevation elevation = (CardElevation)tertiaryValue;
            MutableInteractionSource interactionSource = (MutableInteractionSource)quaternaryValue;
            Function3 content = (Function3)callbackValue;
            // The Integer argument is only cast and unboxed, and its value is discarded; the flags
            // sent on come from the stored fields instead. A null or non-Integer argument throws
            // here, before the composable runs.
            Composer currentComposer = (Composer)composer;
            ((Integer)integer).intValue();
            result = unit;
            // enabled goes third here, between modifier and shape, because arguments follow
            // ElevatedCard's parameter order rather than the order of the fields.
            CardKt.ElevatedCard(onClick, cardModifier, this.enabled, shape, colors, elevation, interactionSource, content, currentComposer, RecomposeScopeImplKt.updateChangedFlags(i | 1), this.defaultFlags);
            break;
         }
         case 1: {
            ToggleableState toggleableState = (ToggleableState)primaryValue;
            Function0 onClick = (Function0)stateValue;
            Stroke checkmarkStroke = (Stroke)secondaryValue;
            Stroke outlineStroke = (Stroke)tertiaryValue;
            Modifier checkboxModifier = (Modifier)modifierValue;
            CheckboxColors colors = (CheckboxColors)callbackValue;
            MutableInteractionSource interactionSource = (MutableInteractionSource)quaternaryValue;
            Composer currentComposer = (Composer)composer;
            ((Integer)integer).intValue();
            result = unit;
            // The two Stroke arguments are read from secondary and then tertiary, so swapping them
            // at construction swaps them in the call.
            CheckboxKt.TriStateCheckbox(toggleableState, onClick, checkmarkStroke, outlineStroke, checkboxModifier, this.enabled, colors, interactionSource, currentComposer, RecomposeScopeImplKt.updateChangedFlags(i | 1), this.defaultFlags);
            break;
         }
         case 2: {
            // Kinds 2 and 3 share one field layout and differ only in the state type cast here and
            // the picker called, so the Object constructor serves both.
            DatePickerState pickerState = (DatePickerState)stateValue;
            Modifier pickerModifier = (Modifier)modifierValue;
            DatePickerFormatter formatter = (DatePickerFormatter)primaryValue;
            DatePickerColors colors = (DatePickerColors)secondaryValue;
            Function2 title = (Function2)tertiaryValue;
            Function2 headline = (Function2)quaternaryValue;
            FocusRequester focusRequester = (FocusRequester)callbackValue;
            Composer currentComposer = (Composer)composer;
            ((Integer)integer).intValue();
            result = unit;
            DatePickerKt.DatePicker(pickerState, pickerModifier, formatter, colors, title, headline, this.enabled, focusRequester, currentComposer, RecomposeScopeImplKt.updateChangedFlags(i | 1), this.defaultFlags);
            break;
         }
         case 3: {
            DateRangePickerState pickerState = (DateRangePickerState)stateValue;
            Modifier pickerModifier = (Modifier)modifierValue;
            DatePickerFormatter formatter = (DatePickerFormatter)primaryValue;
            DatePickerColors colors = (DatePickerColors)secondaryValue;
            Function2 title = (Function2)tertiaryValue;
            Function2 headline = (Function2)quaternaryValue;
            FocusRequester focusRequester = (FocusRequester)callbackValue;
            Composer currentComposer = (Composer)composer;
            ((Integer)integer).intValue();
            result = unit;
            DateRangePickerKt.DateRangePicker(pickerState, pickerModifier, formatter, colors, title, headline, this.enabled, focusRequester, currentComposer, RecomposeScopeImplKt.updateChangedFlags(i | 1), this.defaultFlags);
            break;
         }
         case 4: {
            Function0 onClick = (Function0)stateValue;
            Modifier buttonModifier = (Modifier)modifierValue;
            Shape shape = (Shape)primaryValue;
            IconButtonColors colors = (IconButtonColors)secondaryValue;
            BorderStroke border = (BorderStroke)tertiaryValue;
            MutableInteractionSource interactionSource = (MutableInteractionSource)quaternaryValue;
            Function2 content = (Function2)callbackValue;
            Composer currentComposer = (Composer)composer;
            ((Integer)integer).intValue();
            result = unit;
            IconButtonKt.OutlinedIconButton(onClick, buttonModifier, this.enabled, shape, colors, border, interactionSource, content, currentComposer, RecomposeScopeImplKt.updateChangedFlags(i | 1), this.defaultFlags);
            break;
         }
         case 5: {
            // Kinds 5 and 6 share one field layout; only the arrangement and alignment casts and
            // the list composable called differ.
            Modifier listModifier = (Modifier)modifierValue;
            LazyListState listState = (LazyListState)stateValue;
            PaddingValues contentPadding = (PaddingValues)primaryValue;
            Arrangement.Vertical verticalArrangement = (Arrangement.Vertical)secondaryValue;
            Alignment.Horizontal horizontalAlignment = (Alignment.Horizontal)tertiaryValue;
            FlingBehavior flingBehavior = (FlingBehavior)quaternaryValue;
            Function1 content = (Function1)callbackValue;
            Composer currentComposer = (Composer)composer;
            ((Integer)integer).intValue();
            result = unit;
            LazyDslKt.LazyColumn(listModifier, listState, contentPadding, this.enabled, verticalArrangement, horizontalAlignment, flingBehavior, content, currentComposer, RecomposeScopeImplKt.updateChangedFlags(i | 1), this.defaultFlags);
            break;
         }
         case 6: {
            Modifier listModifier = (Modifier)modifierValue;
            LazyListState listState = (LazyListState)stateValue;
            PaddingValues contentPadding = (PaddingValues)primaryValue;
            Arrangement.Horizontal horizontalArrangement = (Arrangement.Horizontal)secondaryValue;
            Alignment.Vertical verticalAlignment = (Alignment.Vertical)tertiaryValue;
            FlingBehavior flingBehavior = (FlingBehavior)quaternaryValue;
            Function1 content = (Function1)callbackValue;
            Composer currentComposer = (Composer)composer;
            ((Integer)integer).intValue();
            result = unit;
            LazyDslKt.LazyRow(listModifier, listState, contentPadding, this.enabled, horizontalArrangement, verticalAlignment, flingBehavior, content, currentComposer, RecomposeScopeImplKt.updateChangedFlags(i | 1), this.defaultFlags);
            break;
         }
         case 7: {
            Modifier cardModifier = (Modifier)modifierValue;
            // The Strings are read from state first and then from primary through callback,
            // matching how the kind 7 constructor spreads them.
            String text1 = (String)stateValue;
            String text2 = (String)primaryValue;
            String text3 = (String)secondaryValue;
            String text4 = (String)tertiaryValue;
            String text5 = (String)quaternaryValue;
            String text6 = (String)callbackValue;
            Composer currentComposer = (Composer)composer;
            ((Integer)integer).intValue();
            result = unit;
            MOSolarActivityCardKt.MOSolarActivityCard(
               cardModifier, text1, text2, text3, text4, text5, text6, this.enabled, currentComposer, RecomposeScopeImplKt.updateChangedFlags(i | 1), this.defaultFlags
            );
            break;
         }
         case 8: {
            MenuItem item = (MenuItem)primaryValue;
            Modifier itemModifier = (Modifier)modifierValue;
            String text1 = (String)secondaryValue;
            String text2 = (String)tertiaryValue;
            String text3 = (String)quaternaryValue;
            String text4 = (String)callbackValue;
            Function0 onClick = (Function0)stateValue;
            Composer currentComposer = (Composer)composer;
            ((Integer)integer).getClass();
            result = unit;
            MenuItemComponentsKt.CelestialObjectMenuItem(item, itemModifier, text1, text2, text3, text4, this.enabled, onClick, currentComposer, RecomposeScopeImplKt.updateChangedFlags(i | 1), this.defaultFlags);
            break;
         }
         case 9: {
            String title = (String)primaryValue;
            TimeStep timeStep = (TimeStep)secondaryValue;
            Function0 onFirst = (Function0)stateValue;
            Function1 onSecond = (Function1)tertiaryValue;
            Function2 onThird = (Function2)quaternaryValue;
            Function0 onFourth = (Function0)callbackValue;
            Modifier barModifier = (Modifier)modifierValue;
            Composer currentComposer = (Composer)composer;
            ((Integer)integer).getClass();
            result = unit;
            // changedFlags gets bit 0 set before updateChangedFlags, and defaultFlags goes through
            // as stored. The same holds for kinds 10 and 11.
            ObjectListScreenKt.ObjectListTimeStepBar(title, this.enabled, timeStep, onFirst, onSecond, onThird, onFourth, barModifier, currentComposer, RecomposeScopeImplKt.updateChangedFlags(i | 1), this.defaultFlags);
            break;
         }
         case 10: {
            ObjectListUiState uiState = (ObjectListUiState)primaryValue;
            ObjectListViewModel viewModel = (ObjectListViewModel)secondaryValue;
            Modifier contentModifier = (Modifier)modifierValue;
            Function2 onFirst = (Function2)tertiaryValue;
            Function0 onSecond = (Function0)stateValue;
            Function1 onThird = (Function1)quaternaryValue;
            Function1 onFourth = (Function1)callbackValue;
            Composer currentComposer = (Composer)composer;
            ((Integer)integer).getClass();
            result = unit;
            ObjectListScreenKt.ObjectListContent(uiState, viewModel, contentModifier, this.enabled, onFirst, onSecond, onThird, onFourth, currentComposer, RecomposeScopeImplKt.updateChangedFlags(i | 1), this.defaultFlags);
            break;
         }
         case 11: {
            // The ui state is read from the modifier slot, where the kind 11 constructor stores
            // it.
            ObservingPlanGeneratorUiState uiState = (ObservingPlanGeneratorUiState)modifierValue;
            ObservingPlanGeneratorMode mode = (ObservingPlanGeneratorMode)primaryValue;
            Function0 onFirst = (Function0)stateValue;
            Function1 onSecond = (Function1)secondaryValue;
            Function1 onThird = (Function1)tertiaryValue;
            Function1 onFourth = (Function1)quaternaryValue;
            Function2 onFifth = (Function2)callbackValue;
            Composer currentComposer = (Composer)composer;
            ((Integer)integer).getClass();
            result = unit;
            ObservingPlanGeneratorScreenKt.ObservingPlanGeneratorContent(uiState, mode, this.enabled, onFirst, onSecond, onThird, onFourth, onFifth, currentComposer, RecomposeScopeImplKt.updateChangedFlags(i | 1), this.defaultFlags);
            break;
         }
         case 12: {
            Function0 onBack = (Function0)stateValue;
            // Kind 12 reads a String from the modifier slot and its List from quaternary, so
            // whatever constructs it must place them there.
            String text = (String)modifierValue;
            Function1 onFirst = (Function1)primaryValue;
            Function1 onSecond = (Function1)secondaryValue;
            Function2 onThird = (Function2)tertiaryValue;
            List items = (List)quaternaryValue;
            PremiumViewModel viewModel = (PremiumViewModel)callbackValue;
            Composer currentComposer = (Composer)composer;
            ((Integer)integer).getClass();
            result = unit;
            PremiumScreenKt.PremiumScreen(onBack, text, onFirst, onSecond, onThird, items, this.enabled, viewModel, currentComposer, RecomposeScopeImplKt.updateChangedFlags(i | 1), this.defaultFlags);
            break;
         }
         // Catches kind 13 from the List constructor and any other value not matched above. It
         // casts the fields for the quick-access menu bar, so any other layout throws here.
         default: {
            List items = (List)primaryValue;
            String text = (String)secondaryValue;
            Function1 onFirst = (Function1)tertiaryValue;
            Function1 onSecond = (Function1)quaternaryValue;
            Function0 onThird = (Function0)stateValue;
            Function0 onFourth = (Function0)callbackValue;
            Modifier barModifier = (Modifier)modifierValue;
            Composer currentComposer = (Composer)composer;
            ((Integer)integer).getClass();
            result = unit;
            QuickAccessMenuBarKt.MOQuickAccessMenuBar(items, text, onFirst, onSecond, onThird, onFourth, barModifier, this.enabled, currentComposer, RecomposeScopeImplKt.updateChangedFlags(i | 1), this.defaultFlags);
         }
      }

      // Unit on every branch; no value from the called composables is passed back.
      return result;
   }
}
