/*
 * Holds the arguments for one of many composable calls and makes that call each time invoke runs
 * with a Composer. A constructor stores up to three object arguments and two ints. invoke casts
 * the stored objects back to the types its chosen target expects and calls that target. The
 * variant field picks the target: values 0 to 28 each have their own case, and every other value
 * reaches the planisphere deep-sky dialog. All fields are final and set once, so repeated
 * invocations pass identical captured values. The two ints are often the changed and default
 * values, but their roles differ per variant as noted at each case.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactoryKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider;
import androidx.compose.foundation.lazy.layout.LazyLayoutPinnableItemKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutPinnedItemList;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LifecycleEffectKt;
import androidx.navigation.NavGraph;
import androidx.navigation.NavHostController;
import androidx.navigation.compose.NavHostKt;

import com.ramcosta.composedestinations.result.OpenResultRecipient;
import com.ramcosta.composedestinations.result.OpenResultRecipientKt;
import com.sollazo.designsystem.component.CelestialCalendarDay;
import com.sollazo.designsystem.component.GeneralData;
import com.sollazo.designsystem.component.GeneralDataCardKt;
import com.sollazo.designsystem.component.MOCelestialCalendarCardKt;
import com.sollazo.designsystem.component.MODatePickerDialogKt;
import com.sollazo.designsystem.component.MOTimePickerDialogKt;
import com.sollazo.designsystem.component.ObjectNamesCardKt;
import com.sollazo.designsystem.component.selection.MOSelectionActionsBottomSheetKt;
import com.sollazo.designsystem.component.variablestar.VariableStar3DSceneSpec;
import com.sollazo.designsystem.component.variablestar.opengl.MOVariableStar3DViewKt;
import com.sollazo.feature.apparentdiameters.presentation.components.ObjectGridKt;
import com.sollazo.feature.apparentdiameters.presentation.model.CelestialObjectData;
import com.sollazo.feature.events.presentation.EventPreviewHorizonMode;
import com.sollazo.feature.events.presentation.EventTimingFacetKind;
import com.sollazo.feature.events.presentation.components.EventDetailScreenKt;
import com.sollazo.feature.location.domain.model.UserLocation;
import com.sollazo.feature.menu.domain.model.MenuItemIconType;
import com.sollazo.feature.menu.presentation.ObservatoryDashboardScreenKt;
import com.sollazo.feature.telescope.presentation.control.ListNavigation;
import com.sollazo.feature.telescope.presentation.control.components.GotoPanelKt;
import com.sollazo.mobileobservatorypro.feature.help.model.HelpDirectAction;
import com.sollazo.mobileobservatorypro.feature.help.model.HelpEntry;
import com.sollazo.mobileobservatorypro.feature.help.presentation.HelpCenterScreenKt;
import com.sollazo.mobileobservatorypro.feature.moon.presentation.MoonScreenKt;
import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.components.LocationPickerBottomSheetKt;
import com.sollazo.mobileobservatorypro.feature.observinglists.domain.model.GeneratedObservingPlanItem;
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingListDetailScreenKt;
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingPlanGeneratorScreenKt;
import com.sollazo.mobileobservatorypro.feature.telescope.ObservingListPickerBottomSheetKt;
import com.sollazo.mobileobservatorypro.feature.telescope.ObservingListPickerViewModel;
import com.sollazo.mobileobservatorypro.presentation.compose.LandscapeSettingsDialogKt;
import com.sollazo.mobileobservatorypro.presentation.compose.LandscapeSettingsViewModel;
import com.sollazo.mobileobservatorypro.presentation.compose.MilkyWaySettingsDialogKt;
import com.sollazo.mobileobservatorypro.presentation.compose.MilkyWaySettingsViewModel;
import com.sollazo.mobileobservatorypro.presentation.compose.planisphere.PlanisphereConstellationSettingsDialogKt;
import com.sollazo.mobileobservatorypro.presentation.compose.planisphere.PlanisphereConstellationSettingsViewModel;
import com.sollazo.mobileobservatorypro.presentation.compose.planisphere.PlanisphereDeepSkySettingsDialogKt;
import com.sollazo.mobileobservatorypro.presentation.compose.planisphere.PlanisphereDeepSkySettingsViewModel;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.LabelsSettingsDialogKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.LabelsSettingsViewModel;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.MarkerLinesSettingsDialogKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.MarkerLinesSettingsViewModel;

import java.time.LocalDate;
import java.time.LocalTime;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

// Shared composable lambda; the variant selects which composable is invoked with the captured arguments.
public final class ComposeDispatcher implements Function2 {
   /**
    * Three constructors fix this value at 14, 8 or 9, and the other two take it from the caller.
    * It must agree with the runtime types held in first, second and third, because invoke casts
    * them without checking.
    */
   public final int variant;
   /**
    * Cast per variant in invoke. A null passes every cast, while an object of the wrong type makes
    * invoke throw ClassCastException.
    */
   public final Object first;
   public final Object third;
   public final Object second;
   /**
    * In variants 2, 6, 7, 10, 13, 15 to 18, 22, 25, 27, 28 and the default, invoke sets bit 0 of
    * this value and passes it through updateChangedFlags. In variants 9 and 14 it is instead an
    * ordinary leading argument, and secondInt takes that role.
    */
   public final int firstInt;
   /**
    * Forwarded unchanged as the final argument in most variants. In variants 9 and 14 it is the
    * value that gets bit 0 set before updateChangedFlags.
    */
   public final int secondInt;

   /**
    * The ints come first here, and the fifth parameter goes into third while the sixth goes into
    * second. Callers must therefore pass the objects in first, third, second order.
    */
   public ComposeDispatcher(int firstInt, int secondInt, int variant, Object first, Object third, Object second, boolean marker) {
      this.variant = variant;
      this.first = first;
      this.third = third;
      this.second = second;
      this.firstInt = firstInt;
      this.secondInt = secondInt;
   }

   /**
    * Fixes variant 14. The leading int becomes the first argument of
    * MOSelectionActionsBottomSheet, the list becomes its actions, and the trailing int becomes the
    * value that invoke marks with bit 0.
    */
   public ComposeDispatcher(int firstInt, List first, Function1 second, Function0 third, int secondInt) {
      this.variant = 14;
      this.firstInt = firstInt;
      this.first = first;
      this.second = second;
      this.third = third;
      this.secondInt = secondInt;
   }

   /**
    * Fixes variant 8. The provider, second, firstInt and third reach
    * LazyLayoutItemContentFactoryKt.b in that order, with secondInt as its last argument, and none
    * of them is altered.
    */
   public ComposeDispatcher(LazyLayoutItemProvider first, Object second, int firstInt, Object third, int secondInt) {
      this.variant = 8;
      this.first = first;
      this.second = second;
      this.firstInt = firstInt;
      this.third = third;
      this.secondInt = secondInt;
   }

   /**
    * Fixes variant 9 for LazyLayoutPinnableItem, where first is the key and firstInt the index.
    * secondInt is the value that invoke marks with bit 0 before updateChangedFlags.
    */
   public ComposeDispatcher(Object first, int firstInt, LazyLayoutPinnedItemList second, Function2 third, int secondInt) {
      this.variant = 9;
      this.first = first;
      this.firstInt = firstInt;
      this.second = second;
      this.third = third;
      this.secondInt = secondInt;
   }

   /**
    * General form taking objects in first, second, third order, then the two ints, then the
    * variant. This differs from the seven-parameter constructor, whose ints lead and whose objects
    * run first, third, second.
    */
   public ComposeDispatcher(Object first, Object second, Object third, int firstInt, int secondInt, int variant) {
      this.variant = variant;
      this.first = first;
      this.second = second;
      this.third = third;
      this.firstInt = firstInt;
      this.secondInt = secondInt;
   }

   @Override
   public final Object invoke(Object composerObject, Object changedObject) {
      // Fields are copied into locals once. Cases 8 and 9 still read some fields directly, which
      // gives the same values because every field is final.
      int variant = this.variant;
      int secondInt = this.secondInt;
      int firstInt = this.firstInt;
      Unit unit = Unit.INSTANCE;
      Object second = this.second;
      Object third = this.third;
      Object first = this.first;
      switch(variant) {
         case 0: {
            // Variant 0 takes the facet kind from first, the change callback from second and the
            // Modifier from third. Both ints reach the toggle exactly as stored, with no bit set.
            EventTimingFacetKind kind = (EventTimingFacetKind)first;
            Function1 onChange = (Function1)second;
            Modifier modifier = (Modifier)third;
            Composer composer = (Composer)composerObject;
            ((Number)changedObject).intValue();
            EventDetailScreenKt.showPreviewTimingFacetToggle(
               kind, onChange, modifier, composer, firstInt, secondInt
            );
            return unit;
         }
         case 1: {
            // Same layout as variant 0, with a horizon mode in first in place of the facet kind.
            EventPreviewHorizonMode mode = (EventPreviewHorizonMode)first;
            Function1 onChange = (Function1)second;
            Modifier modifier = (Modifier)third;
            Composer composer = (Composer)composerObject;
            ((Number)changedObject).intValue();
            EventDetailScreenKt.EventHorizonModeToggle(
               mode, onChange, modifier, composer, firstInt, secondInt
            );
            return unit;
         }
         case 2: {
            GeneralData data = (GeneralData)first;
            Modifier modifier = (Modifier)third;
            Function3 content = (Function3)second;
            Composer composer = (Composer)composerObject;
            ((Number)changedObject).intValue();
            // Example: with firstInt 6 the card receives updateChangedFlags(7), since OR-ing 1
            // sets bit 0, and a secondInt of 0 is passed through as 0.
            GeneralDataCardKt.GeneralDataCard(
               data, modifier, content, composer, RecomposeScopeImplKt.updateChangedFlags(firstInt | 1), secondInt
            );
            return unit;
         }
         case 3: {
            ListNavigation navigation = (ListNavigation)first;
            Function0 onFirst = (Function0)second;
            Function0 onSecond = (Function0)third;
            Composer composer = (Composer)composerObject;
            ((Number)changedObject).intValue();
            // Second is passed before third, so swapping them at construction swaps which callback
            // the navigation bar receives in each position.
            GotoPanelKt.showListNavigationBar(navigation, onFirst, onSecond, composer, firstInt, secondInt);
            return unit;
         }
         case 4: {
            HelpEntry entry = (HelpEntry)first;
            Function0 onClick = (Function0)second;
            Modifier modifier = (Modifier)third;
            Composer composer = (Composer)composerObject;
            ((Number)changedObject).intValue();
            // Variants 4 and 5 share one shape: an item in first, a click callback in second and a
            // Modifier in third, with both ints passed raw.
            HelpCenterScreenKt.HelpEntryItem(entry, onClick, modifier, composer, firstInt, secondInt);
            return unit;
         }
         case 5: {
            HelpDirectAction action = (HelpDirectAction)first;
            Function0 onClick = (Function0)second;
            Modifier modifier = (Modifier)third;
            Composer composer = (Composer)composerObject;
            ((Number)changedObject).intValue();
            HelpCenterScreenKt.HelpDirectActionItem(action, onClick, modifier, composer, firstInt, secondInt);
            return unit;
         }
         case 6: {
            Function0 onDismiss = (Function0)first;
            Modifier modifier = (Modifier)third;
            LabelsSettingsViewModel viewModel = (LabelsSettingsViewModel)second;
            Composer composer = (Composer)composerObject;
            ((Number)changedObject).intValue();
            // The dialog takes its arguments as onDismiss, modifier, viewModel, which maps to
            // fields first, third, second. Variants 17 and 28 and the default branch use the same
            // mapping.
            LabelsSettingsDialogKt.LabelsSettingsDialog(
               onDismiss, modifier, viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(firstInt | 1), secondInt
            );
            return unit;
         }
         case 7: {
            // Unlike variants 6, 17, 28 and the default, the view model here sits in first and the
            // Modifier in third. Variant 18 follows this same layout.
            LandscapeSettingsViewModel viewModel = (LandscapeSettingsViewModel)first;
            Function0 onDismiss = (Function0)second;
            Modifier modifier = (Modifier)third;
            Composer composer = (Composer)composerObject;
            ((Number)changedObject).intValue();
            LandscapeSettingsDialogKt.LandscapeSettingsDialog(
               viewModel, onDismiss, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(firstInt | 1), secondInt
            );
            return unit;
         }
         case 8: {
            LazyLayoutItemProvider provider = (LazyLayoutItemProvider)first;
            Composer composer = (Composer)composerObject;
            ((Number)changedObject).intValue();
            // Only the provider is cast. The other values go through as plain Object and int, read
            // straight from the fields.
            LazyLayoutItemContentFactoryKt.b(provider, this.second, this.firstInt, this.third, composer, this.secondInt);
            return unit;
         }
         case 9: {
            LazyLayoutPinnedItemList pinnedItems = (LazyLayoutPinnedItemList)second;
            Function2 content = (Function2)third;
            Composer composer = (Composer)composerObject;
            ((Number)changedObject).intValue();
            // Example: a secondInt of 4 becomes updateChangedFlags(5) here, while firstInt reaches
            // the call unmodified as the index.
            LazyLayoutPinnableItemKt.LazyLayoutPinnableItem(
               this.first, this.firstInt, pinnedItems, content, composer, RecomposeScopeImplKt.updateChangedFlags(secondInt | 1)
            );
            return unit;
         }
         case 10: {
            Lifecycle.Event event = (Lifecycle.Event)first;
            LifecycleOwner owner = (LifecycleOwner)second;
            Function0 onEvent = (Function0)third;
            Composer composer = (Composer)composerObject;
            ((Number)changedObject).intValue();
            // The Lifecycle.Event in first selects which event triggers onEvent, and the
            // LifecycleOwner in second is the one whose lifecycle is observed.
            LifecycleEffectKt.LifecycleEventEffect(event, owner, onEvent, composer, RecomposeScopeImplKt.updateChangedFlags(firstInt | 1), secondInt);
            return unit;
         }
         case 11: {
            UserLocation location = (UserLocation)first;
            Function0 onClick = (Function0)second;
            Modifier modifier = (Modifier)third;
            Composer composer = (Composer)composerObject;
            ((Number)changedObject).intValue();
            // Variants 11, 12 and 21 share this shape: an item in first, a click callback in
            // second and a Modifier in third, with both ints passed raw.
            LocationPickerBottomSheetKt.LocationItemScoped(location, onClick, modifier, composer, firstInt, secondInt);
            return unit;
         }
         case 12: {
            CelestialCalendarDay day = (CelestialCalendarDay)first;
            Function0 onClick = (Function0)second;
            Modifier modifier = (Modifier)third;
            Composer composer = (Composer)composerObject;
            ((Number)changedObject).intValue();
            MOCelestialCalendarCardKt.celestialCalendarCell(day, onClick, modifier, composer, firstInt, secondInt);
            return unit;
         }
         case 13: {
            Function0 onDismiss = (Function0)first;
            Function1 onDateSelected = (Function1)second;
            LocalDate date = (LocalDate)third;
            Composer composer = (Composer)composerObject;
            ((Number)changedObject).intValue();
            // Same layout as variant 15, with LocalDate in place of LocalTime. Both variants mark
            // firstInt with bit 0 and pass secondInt as stored.
            MODatePickerDialogKt.MODatePickerDialog(onDismiss, onDateSelected, date, composer, RecomposeScopeImplKt.updateChangedFlags(firstInt | 1), secondInt);
            return unit;
         }
         case 14: {
            List actions = (List)first;
            Function1 onAction = (Function1)second;
            Function0 onDismiss = (Function0)third;
            Composer composer = (Composer)composerObject;
            ((Number)changedObject).intValue();
            // firstInt leads the argument list here. For this variant the secondInt value, not
            // firstInt, is the one marked with bit 0.
            MOSelectionActionsBottomSheetKt.MOSelectionActionsBottomSheet(
               firstInt, actions, onAction, onDismiss, composer, RecomposeScopeImplKt.updateChangedFlags(secondInt | 1)
            );
            return unit;
         }
         case 15: {
            Function0 onDismiss = (Function0)first;
            Function1 onTimeSelected = (Function1)second;
            LocalTime time = (LocalTime)third;
            Composer composer = (Composer)composerObject;
            ((Number)changedObject).intValue();
            MOTimePickerDialogKt.MOTimePickerDialog(onDismiss, onTimeSelected, time, composer, RecomposeScopeImplKt.updateChangedFlags(firstInt | 1), secondInt);
            return unit;
         }
         case 16: {
            VariableStar3DSceneSpec spec = (VariableStar3DSceneSpec)first;
            Modifier modifier = (Modifier)third;
            Function0 callback = (Function0)second;
            Composer composer = (Composer)composerObject;
            ((Number)changedObject).intValue();
            // The Modifier from third precedes the callback from second in this call, so the field
            // order differs from the argument order.
            MOVariableStar3DViewKt.MOVariableStar3DView(spec, modifier, callback, composer, RecomposeScopeImplKt.updateChangedFlags(firstInt | 1), secondInt);
            return unit;
         }
         case 17: {
            Function0 onDismiss = (Function0)first;
            Modifier modifier = (Modifier)third;
            MarkerLinesSettingsViewModel viewModel = (MarkerLinesSettingsViewModel)second;
            Composer composer = (Composer)composerObject;
            ((Number)changedObject).intValue();
            MarkerLinesSettingsDialogKt.MarkerLinesSettingsDialog(
               onDismiss, modifier, viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(firstInt | 1), secondInt
            );
            return unit;
         }
         case 18: {
            MilkyWaySettingsViewModel viewModel = (MilkyWaySettingsViewModel)first;
            Function0 onDismiss = (Function0)second;
            Modifier modifier = (Modifier)third;
            Composer composer = (Composer)composerObject;
            ((Number)changedObject).intValue();
            MilkyWaySettingsDialogKt.MilkyWaySettingsDialog(viewModel, onDismiss, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(firstInt | 1), secondInt);
            return unit;
         }
         case 19: {
            List firstList = (List)first;
            List secondList = (List)second;
            Modifier modifier = (Modifier)third;
            Composer composer = (Composer)composerObject;
            ((Number)changedObject).intValue();
            // Both lists are cast only to raw List. Their element types are not checked here, so a
            // wrong element type fails only where the card reads them.
            MoonScreenKt.ephemerisCard(firstList, secondList, modifier, composer, firstInt, secondInt);
            return unit;
         }
         case 20: {
            NavHostController navController = (NavHostController)first;
            NavGraph graph = (NavGraph)second;
            Modifier modifier = (Modifier)third;
            Composer composer = (Composer)composerObject;
            // This is the only branch that unboxes the caller's changed value for use and returns
            // the callee's result rather than Unit. Here firstInt and secondInt come before the
            // Composer instead of after it.
            int changed = ((Number)changedObject).intValue();
            return NavHostKt.v(navController, graph, modifier, firstInt, secondInt, composer, changed);
         }
         case 21: {
            CelestialObjectData data = (CelestialObjectData)first;
            Function0 onClick = (Function0)second;
            Modifier modifier = (Modifier)third;
            Composer composer = (Composer)composerObject;
            ((Number)changedObject).intValue();
            ObjectGridKt.ObjectGridItemWithFlags(data, onClick, modifier, composer, firstInt, secondInt);
            return unit;
         }
         case 22: {
            String title = (String)first;
            List names = (List)second;
            Modifier modifier = (Modifier)third;
            Composer composer = (Composer)composerObject;
            ((Number)changedObject).intValue();
            // The String title in first and the list of names in second are cast directly. A value
            // of the wrong type makes invoke throw ClassCastException.
            ObjectNamesCardKt.ObjectNamesCard(
               title, names, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(firstInt | 1), secondInt
            );
            return unit;
         }
         case 23: {
            MenuItemIconType iconType = (MenuItemIconType)first;
            Context context = (Context)second;
            Modifier modifier = (Modifier)third;
            Composer composer = (Composer)composerObject;
            ((Number)changedObject).intValue();
            // The Android Context travels in second, and the callee receives both ints exactly as
            // stored.
            ObservatoryDashboardScreenKt.addTileIcon(iconType, context, modifier, composer, firstInt, secondInt);
            return unit;
         }
         case 24: {
            String firstText = (String)first;
            String secondText = (String)second;
            Function0 onClick = (Function0)third;
            Composer composer = (Composer)composerObject;
            ((Number)changedObject).intValue();
            // Both strings come from first and second, and the callback from third. Neither int is
            // modified.
            ObservingListDetailScreenKt.ListDetailHeader(firstText, secondText, onClick, composer, firstInt, secondInt);
            return unit;
         }
         case 25: {
            Function0 onDismiss = (Function0)first;
            Function2 onSelected = (Function2)second;
            ObservingListPickerViewModel viewModel = (ObservingListPickerViewModel)third;
            Composer composer = (Composer)composerObject;
            ((Number)changedObject).intValue();
            // onSelected is cast to Function2, unlike the Function1 callbacks used by other cases,
            // so the stored object must accept two arguments.
            ObservingListPickerBottomSheetKt.ObservingListPickerBottomSheet(
               onDismiss, onSelected, viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(firstInt | 1), secondInt
            );
            return unit;
         }
         case 26: {
            GeneratedObservingPlanItem item = (GeneratedObservingPlanItem)first;
            Function0 onFirst = (Function0)second;
            Function0 onSecond = (Function0)third;
            Composer composer = (Composer)composerObject;
            ((Number)changedObject).intValue();
            // Same shape as variant 3: one item and two Function0 callbacks, passed in first,
            // second, third order with both ints raw.
            ObservingPlanGeneratorScreenKt.generatedItemRow(item, onFirst, onSecond, composer, firstInt, secondInt);
            return unit;
         }
         case 27: {
            OpenResultRecipient recipient = (OpenResultRecipient)first;
            Function0 onCanceled = (Function0)third;
            Function1 onValue = (Function1)second;
            Composer composer = (Composer)composerObject;
            ((Number)changedObject).intValue();
            // onResult takes the cancel callback from third before the value callback from second.
            // The constructor must store them in that crossed order.
            OpenResultRecipientKt.onResult(recipient, onCanceled, onValue, composer, RecomposeScopeImplKt.updateChangedFlags(firstInt | 1), secondInt);
            return unit;
         }
         case 28: {
            Function0 onDismiss = (Function0)first;
            Modifier modifier = (Modifier)third;
            PlanisphereConstellationSettingsViewModel viewModel = (PlanisphereConstellationSettingsViewModel)second;
            Composer composer = (Composer)composerObject;
            ((Number)changedObject).intValue();
            // Same field mapping as variant 6: the dismiss callback in first, the view model in
            // second and the Modifier in third.
            PlanisphereConstellationSettingsDialogKt.PlanisphereConstellationSettingsDialog(
               onDismiss, modifier, viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(firstInt | 1), secondInt
            );
            return unit;
         }
         // Handles variant 29 and every value not listed above, including negatives. An unexpected
         // variant therefore either runs this dialog or fails on a cast; it is never skipped.
         default: {
            Function0 onDismiss = (Function0)first;
            Modifier modifier = (Modifier)third;
            PlanisphereDeepSkySettingsViewModel viewModel = (PlanisphereDeepSkySettingsViewModel)second;
            Composer composer = (Composer)composerObject;
            ((Number)changedObject).intValue();
            PlanisphereDeepSkySettingsDialogKt.PlanisphereDeepSkySettingsDialog(
               onDismiss, modifier, viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(firstInt | 1), secondInt
            );
            return unit;
         }
      }
   }
}
