/*
 * Restarts one of ten composables, chosen by kind, from four captured slots and a changed mask.
 * They are a text context-menu provider, two feedback chips, a composable lambda, a downloads
 * list, a focus button, two decimal input fields, a map effect, a replace-or-append dialog and,
 * for kind 9 or any unmatched value, the working-list bottom sheet. invoke casts the slots to the
 * types its branch expects, so whoever constructs this must pair kind with matching values; a
 * mismatch fails with ClassCastException only when invoked. The Integer passed to invoke is
 * unboxed but never used, and every branch returns Unit.
 */
package unnamed;

import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProviderKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import com.google.maps.android.compose.MapEffectKt;
import com.sollazo.feature.telescope.domain.model.Experience;
import com.sollazo.feature.telescope.domain.model.WorkingStatus;
import com.sollazo.feature.telescope.domain.session.WorkingList;
import com.sollazo.feature.telescope.presentation.control.BetaFeedbackBottomSheetKt;
import com.sollazo.feature.telescope.presentation.control.components.FocuserControlsKt;
import com.sollazo.feature.telescope.presentation.control.components.GotoPanelKt;
import com.sollazo.mobileobservatorypro.draw.DownloadsDialogKt;
import com.sollazo.mobileobservatorypro.feature.telescope.ReplaceAppendDialogKt;
import com.sollazo.mobileobservatorypro.feature.telescope.WorkingListBottomSheetKt;
import com.sollazo.mobileobservatorypro.presentation.downloads.DownloadsUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function5;

public final class ScreenContentLambda16 implements Function2 {
   public final int kind;
   /**
    * Untyped slots whose meaning depends on kind, as shown by each branch's casts.
    */
   public final Object first;
   public final Object second;
   public final Object third;
   public final Object fourth;
   /**
    * Captured changed mask; in every branch it replaces the Integer passed to invoke.
    */
   public final int changedFlags;

   /**
    * General constructor. changedFlags comes before kind, and the four slots are stored in
    * parameter order.
    */
   public ScreenContentLambda16(int changedFlags, int kind, Object first, Object second, Object third, Object fourth) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
      this.changedFlags = changedFlags;
   }

   /**
    * Kind 9 only. The Function0 arrives after the Function2 but is stored in third, where the
    * default branch reads the dismiss callback; the Function2 lands in fourth.
    */
   public ScreenContentLambda16(WorkingList workingList, Function1 second, Function2 fourth, Function0 third, int changedFlags) {
      kind = 9;
      first = workingList;
      this.second = second;
      this.fourth = fourth;
      this.third = third;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      final int kind = this.kind;
      final int changedFlags = this.changedFlags;
      final Object third = this.third;
      final Object second = this.second;
      final Object fourth = this.fourth;
      final Object first = this.first;
      final Unit unit = Unit.INSTANCE;
      switch (kind) {
         case 0: {
            Composer composer = (Composer)composerArg;
            ((Integer)changedArg).intValue();
            // Ignores the incoming Integer and passes the captured mask with its lowest bit set,
            // so 4 becomes 5 before updateChangedFlags.
            BasicTextContextMenuProviderKt.ProvideBasicTextContextMenu((Modifier)first, (ProvidableCompositionLocal)second, (Function5)third, (Function2)fourth, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
            return unit;
         }
         case 1: {
            // Kinds 1 and 2 have the same layout: the chip's own value, its label, the currently
            // selected value and a Function1 callback.
            Experience experience = (Experience)first;
            String label = (String)second;
            Experience selected = (Experience)third;
            Function1 onSelect = (Function1)fourth;
            Composer composer = (Composer)composerArg;
            ((Integer)changedArg).intValue();
            // Kinds 1, 2, 4, 5 and 6, like 0, 7, 8 and the default, first run changedFlags through
            // updateChangedFlags with bit 1 set.
            BetaFeedbackBottomSheetKt.recomposeExperienceChip(experience, label, selected, onSelect, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
            return unit;
         }
         case 2: {
            WorkingStatus status = (WorkingStatus)first;
            String label = (String)second;
            WorkingStatus selected = (WorkingStatus)third;
            Function1 onSelect = (Function1)fourth;
            Composer composer = (Composer)composerArg;
            ((Integer)changedArg).intValue();
            BetaFeedbackBottomSheetKt.recomposeWorkingStatusChip(status, label, selected, onSelect, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
            return unit;
         }
         case 3: {
            ComposableLambdaImpl lambda = (ComposableLambdaImpl)first;
            Composer composer = (Composer)composerArg;
            ((Integer)changedArg).intValue();
            // Unlike every other kind, the lowest bit is set after updateChangedFlags, so the
            // value passed on always has it set.
            int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags) | 1;
            // The other three slots are forwarded untyped, so kind 3 places no type rule on
            // second, third and fourth.
            lambda.f(this.second, this.third, this.fourth, composer, changed);
            return unit;
         }
         case 4: {
            // Kinds 4, 5, 6 and 8 differ only in slot types: each casts all four slots and calls
            // its composable with the composer and mask after them.
            DownloadsUiState state = (DownloadsUiState)first;
            Function1 onAction = (Function1)second;
            Function0 onConfirm = (Function0)third;
            Function0 onDismiss = (Function0)fourth;
            Composer composer = (Composer)composerArg;
            ((Integer)changedArg).intValue();
            DownloadsDialogKt.showDownloadsList(state, onAction, onConfirm, onDismiss, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
            return unit;
         }
         case 5: {
            ImageVector icon = (ImageVector)first;
            String description = (String)second;
            Function0 onPress = (Function0)third;
            Function0 onRelease = (Function0)fourth;
            Composer composer = (Composer)composerArg;
            ((Integer)changedArg).intValue();
            FocuserControlsKt.updateFocusButton(icon, description, onPress, onRelease, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
            return unit;
         }
         case 6: {
            String firstText = (String)first;
            String secondText = (String)second;
            Function1 onFirstChange = (Function1)third;
            Function1 onSecondChange = (Function1)fourth;
            Composer composer = (Composer)composerArg;
            ((Integer)changedArg).intValue();
            GotoPanelKt.showDecimalInputFields(firstText, secondText, onFirstChange, onSecondChange, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
            return unit;
         }
         case 7: {
            Function3 block = (Function3)fourth;
            Composer composer = (Composer)composerArg;
            ((Integer)changedArg).intValue();
            int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
            // first, second and third go to MapEffect as plain Objects; only fourth is cast, to a
            // Function3.
            MapEffectKt.MapEffect(this.first, this.second, this.third, block, composer, changed);
            return unit;
         }
         case 8: {
            String title = (String)first;
            Function0 onReplace = (Function0)second;
            Function0 onAppend = (Function0)third;
            Function0 onDismiss = (Function0)fourth;
            Composer composer = (Composer)composerArg;
            ((Integer)changedArg).intValue();
            ReplaceAppendDialogKt.ReplaceAppendDialog(title, onReplace, onAppend, onDismiss, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
            return unit;
         }
         default: {
            // Reached for kind 9 and for any kind not listed above, so an unexpected kind is
            // treated as a working list and fails on this cast if the slot holds something else.
            WorkingList workingList = (WorkingList)first;
            Function1 onSelect = (Function1)second;
            Function2 onMove = (Function2)fourth;
            Function0 onDismiss = (Function0)third;
            Composer composer = (Composer)composerArg;
            ((Integer)changedArg).intValue();
            WorkingListBottomSheetKt.WorkingListBottomSheet(workingList, onSelect, onMove, onDismiss, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
            return unit;
         }
      }
   }
}
