/*
 * Acts as a one-argument callback whose meaning settingIndex fixes at construction. invoke casts
 * the incoming value to the type that index expects and builds a matching
 * NotificationsViewModel$set...$1 object from it and the view model. It then passes that object
 * with the view model's viewModelScope to BuildersKt.d and returns Unit. Because the index never
 * changes, one handler serves exactly one setting.
 */
package com.sollazo.mobileobservatorypro.feature.notifications.presentation;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;

// Forwards a changed setting to the view model setter selected by settingIndex.
public final class SettingChangeHandler implements Function1 {
   /**
    * Fixed per instance. Indexes 0 to 10 each select a listed case, and any other value, negative
    * included, falls to the default branch.
    */
   public final int settingIndex;
   public final NotificationsViewModel viewModel;

   public SettingChangeHandler(NotificationsViewModel viewModel, int settingIndex) {
      this.settingIndex = settingIndex;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke(Object value) {
      NotificationsViewModel viewModel = this.viewModel;
      switch (settingIndex) {
         case 0: {
            // This is an unboxing cast: a null value throws NullPointerException and a non-Boolean
            // throws ClassCastException before anything reaches the view model.
            boolean enabled = (Boolean) value;
            BuildersKt.d(ViewModelKt.getViewModelScope(viewModel), null, null, new NotificationsViewModel$setNotificationsEnabled$1(viewModel, null, enabled), 3);
            return Unit.INSTANCE;
         }
         case 1: {
            // No range check happens here, so any int, such as 25, is passed on as is.
            int hour = (Integer) value;
            BuildersKt.d(ViewModelKt.getViewModelScope(viewModel), null, null, new NotificationsViewModel$setNotificationHour$1(hour, viewModel, null), 3);
            return Unit.INSTANCE;
         }
         case 2: {
            boolean enabled = (Boolean) value;
            BuildersKt.d(ViewModelKt.getViewModelScope(viewModel), null, null, new NotificationsViewModel$setIssNotificationsEnabled$1(viewModel, null, enabled), 3);
            return Unit.INSTANCE;
         }
         case 3: {
            int leadTimeMinutes = (Integer) value;
            BuildersKt.d(ViewModelKt.getViewModelScope(viewModel), null, null, new NotificationsViewModel$setIssLeadTimeMinutes$1(leadTimeMinutes, viewModel, null), 3);
            return Unit.INSTANCE;
         }
         case 4: {
            int minElevation = (Integer) value;
            BuildersKt.d(ViewModelKt.getViewModelScope(viewModel), null, null, new NotificationsViewModel$setIssMinElevation$1(minElevation, viewModel, null), 3);
            return Unit.INSTANCE;
         }
         case 5: {
            // A reference cast with no unboxing, so null passes through while a value of another
            // type throws ClassCastException.
            IssNotificationMode mode = (IssNotificationMode) value;
            BuildersKt.d(ViewModelKt.getViewModelScope(viewModel), null, null, new NotificationsViewModel$setIssNotificationMode$1(viewModel, mode, null), 3);
            return Unit.INSTANCE;
         }
         case 6: {
            boolean autoFetch = (Boolean) value;
            BuildersKt.d(ViewModelKt.getViewModelScope(viewModel), null, null, new NotificationsViewModel$setAutoFetchLocation$1(viewModel, null, autoFetch), 3);
            return Unit.INSTANCE;
         }
         case 7: {
            // Kept as Integer rather than int, so a null home location is forwarded instead of
            // failing on unboxing.
            Integer homeLocation = (Integer) value;
            BuildersKt.d(ViewModelKt.getViewModelScope(viewModel), null, null, new NotificationsViewModel$setHomeLocation$1(homeLocation, viewModel, null), 3);
            return Unit.INSTANCE;
         }
         case 8: {
            int threshold = (Integer) value;
            BuildersKt.d(ViewModelKt.getViewModelScope(viewModel), null, null, new NotificationsViewModel$setKpMinThreshold$1(threshold, viewModel, null), 3);
            return Unit.INSTANCE;
         }
         case 9: {
            int threshold = (Integer) value;
            BuildersKt.d(ViewModelKt.getViewModelScope(viewModel), null, null, new NotificationsViewModel$setKpMinThreshold$1(threshold, viewModel, null), 3);
            return Unit.INSTANCE;
         }
         case 10: {
            boolean enabled = (Boolean) value;
            BuildersKt.d(ViewModelKt.getViewModelScope(viewModel), null, null, new NotificationsViewModel$setXrayFlareNotificationsEnabled$1(viewModel, null, enabled), 3);
            return Unit.INSTANCE;
         }
         // Catches every index not listed above. An out-of-range settingIndex such as 11 or -1
         // therefore treats the value as the X-ray flare minimum class and casts it to String, and
         // null passes through.
         default: {
            String minClass = (String) value;
            BuildersKt.d(ViewModelKt.getViewModelScope(viewModel), null, null, new NotificationsViewModel$setXrayFlareMinClass$1(minClass, viewModel, null), 3);
            return Unit.INSTANCE;
         }
      }
   }
}
