/*
 * Packs the arguments of one of three composable calls into a single Function2 so they can be
 * invoked later with a Composer and a changed-flags Integer. Each constructor fixes kind and
 * stores its arguments in the untyped slots. invoke switches on kind, casts the slots back to the
 * types that constructor accepted, forwards them and returns whatever the target returns. Kind 0
 * reaches the tooltip call, kind 1 the object-list toolbar and kind 2 the settings download
 * section.
 */
package unnamed;

import androidx.compose.foundation.BasicTooltipKt;
import androidx.compose.foundation.BasicTooltipState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.window.PopupPositionProvider;

import com.sollazo.designsystem.component.SettingsDownloadSectionKt;
import com.sollazo.mobileobservatorypro.feature.objectlist.presentation.ObjectListScreenKt;
import com.sollazo.mobileobservatorypro.feature.objectlist.presentation.ObjectListViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ComposableDispatcher8 implements Function2 {
   /**
    * Selects the branch in invoke: 0 and 1 have their own cases, while 2 and any other value fall
    * through to the default branch.
    */
   public final int kind;
   public final Object first;
   public final Object second;
   public final Object third;
   public final boolean flag;
   public final Object fourth;
   public final Object fifth;

   /**
    * Kind 0: the slots hold the tooltip state, position provider, coroutine scope and two
    * Function2 values, in the order BasicTooltipKt.a takes them.
    */
   public ComposableDispatcher8(BasicTooltipState first, PopupPositionProvider second, CoroutineScope third, boolean flag, Function2 fourth, Function2 fifth) {
      kind = 0;
      this.first = first;
      this.second = second;
      this.third = third;
      this.flag = flag;
      this.fourth = fourth;
      this.fifth = fifth;
   }

   /**
    * Kind 2: third holds the click callback while fourth and fifth hold two more strings, so in
    * the call flag sits between the second string and the callback.
    */
   public ComposableDispatcher8(String first, String second, boolean flag, Function0 third, String fourth, String fifth) {
      kind = 2;
      this.first = first;
      this.second = second;
      this.flag = flag;
      this.third = third;
      this.fourth = fourth;
      this.fifth = fifth;
   }

   public ComposableDispatcher8(boolean flag, Function0 first, ObjectListViewModel second, State third, State fourth, State fifth) {
      kind = 1;
      this.flag = flag;
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
      this.fifth = fifth;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      final int kind = this.kind;
      final Object fifth = this.fifth;
      final Object fourth = this.fourth;
      final Object third = this.third;
      final Object second = this.second;
      final Object first = this.first;
      switch (kind) {
         case 0: {
            Composer composer = (Composer)composerArg;
            // Unboxed and forwarded as is in all three branches; unlike DefaultsSectionLambda, no
            // bit is set and updateChangedFlags is not called.
            int changed = (Integer)changedArg;
            return BasicTooltipKt.a((BasicTooltipState)first, (PopupPositionProvider)second, (CoroutineScope)third, flag, (Function2)fourth, (Function2)fifth, composer, changed);
         }
         case 1: {
            Function0 onBack = (Function0)first;
            ObjectListViewModel viewModel = (ObjectListViewModel)second;
            State firstState = (State)third;
            State secondState = (State)fourth;
            State thirdState = (State)fifth;
            Composer composer = (Composer)composerArg;
            int changed = (Integer)changedArg;
            return ObjectListScreenKt.renderToolbarContent(flag, onBack, viewModel, firstState, secondState, thirdState, composer, changed);
         }
         default: {
            String firstText = (String)first;
            String secondText = (String)second;
            Function0 onClick = (Function0)third;
            String thirdText = (String)fourth;
            String fourthText = (String)fifth;
            Composer composer = (Composer)composerArg;
            int changed = (Integer)changedArg;
            return SettingsDownloadSectionKt.settingsDownloadContent(firstText, secondText, flag, onClick, thirdText, fourthText, composer, changed);
         }
      }
   }
}
