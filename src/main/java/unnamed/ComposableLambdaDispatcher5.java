/*
 * Lets one class serve as nine different three-argument callbacks. Each branch casts first, second
 * and the three invoke arguments to the types its target expects, then passes flag along. Eight
 * branches are composable bodies that take a scope, a Composer and a changed mask. Kind 2 is
 * instead a layout measure step that takes a MeasureScope, a Measurable and Constraints, and it
 * uses flag to decide how the width is bounded.
 */
package unnamed;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.material3.ExposedDropdownMenuKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.IntState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.Constraints;
import androidx.compose.ui.unit.ConstraintsKt;

import com.sollazo.designsystem.component.MODropdownMenuKt;
import com.sollazo.designsystem.component.SettingsDownloadSectionKt;
import com.sollazo.designsystem.component.SettingsVisibilitySectionKt;
import com.sollazo.designsystem.component.YearVisibilityCardKt;
import com.sollazo.feature.location.domain.model.LocationServiceUnavailableReason;
import com.sollazo.feature.location.presentation.LocationMapPickerScreenKt;
import com.sollazo.feature.webpages.domain.model.WebPage;
import com.sollazo.feature.webpages.presentation.WebPagesScreenKt;
import com.sollazo.mobileobservatorypro.feature.appfeedback.presentation.AppFeedbackScreenKt;
import com.sollazo.mobileobservatorypro.feature.appfeedback.presentation.AppFeedbackUiState;
import com.sollazo.mobileobservatorypro.feature.sun.data.EquationOfTimeChartData;
import com.sollazo.mobileobservatorypro.feature.sun.presentation.EquationOfTimeCardKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

// Dispatches several composable lambdas; kind selects which one runs.
public final class ComposableLambdaDispatcher5 implements Function3 {

   /**
    * Fixed at construction. Kinds 0 to 7 have their own branch, and every other value, including
    * negatives, runs the default branch.
    */
   public final int kind;
   /**
    * Typed as Object so that each kind can store its own value. A value that does not match the
    * kind's expected type only shows up as a ClassCastException inside invoke.
    */
   public final Object second;
   /**
    * Forwarded to each target, but its argument position differs by kind: first for 5, 6 and the
    * default, second for 0, 3 and 4, and third for 1 and 7. In kind 2 it controls width matching
    * instead.
    */
   public final boolean flag;
   public final Object first;

   /**
    * Fixes kind at 3 and puts reason in second and action in first, which are the slots the case 3
    * casts read back.
    */
   public ComposableLambdaDispatcher5(
         LocationServiceUnavailableReason reason,
         boolean flag,
         Function0 action
   ) {
      super();
      this.kind = 3;
      this.second = reason;
      this.flag = flag;
      this.first = action;
   }

   /**
    * The three general constructors store the same four values and differ only in parameter order.
    * The caller must still put into first and second the types the chosen kind casts to; for
    * example, kind 5 needs two Strings and kind 2 needs two MutableIntState instances.
    */
   public ComposableLambdaDispatcher5(
         Object first,
         Object second,
         boolean flag,
         int kind
   ) {
      super();
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.flag = flag;
   }

   public ComposableLambdaDispatcher5(
         Object first,
         boolean flag,
         Object second,
         int kind
   ) {
      super();
      this.kind = kind;
      this.first = first;
      this.flag = flag;
      this.second = second;
   }

   public ComposableLambdaDispatcher5(
         boolean flag,
         Object first,
         Object second,
         int kind
   ) {
      super();
      this.kind = kind;
      this.flag = flag;
      this.first = first;
      this.second = second;
   }

   @Override
   public final Object invoke(Object p1, Object p2, Object p3) {
      // The fields are read into locals once, and invoke never writes a field, so one instance can
      // be invoked repeatedly.
      int kind = this.kind;
      Object second = this.second;
      Object first = this.first;
      switch (kind) {
         case 0: {
            Function0 function = (Function0) first;
            AppFeedbackUiState state = (AppFeedbackUiState) second;
            LazyItemScope scope = (LazyItemScope) p1;
            Composer composer = (Composer) p2;
            // Unboxing p3 throws NullPointerException if the caller passes null instead of an
            // Integer.
            int changed = (Integer) p3;
            return AppFeedbackScreenKt.feedbackItemContent(function, this.flag, state, scope, composer, changed);
         }
         case 1: {
            EquationOfTimeChartData data = (EquationOfTimeChartData) first;
            MutableState state = (MutableState) second;
            RowScope scope = (RowScope) p1;
            Composer composer = (Composer) p2;
            int changed = (Integer) p3;
            return EquationOfTimeCardKt.equationOfTimeChartRow(data, state, this.flag, scope, composer, changed);
         }
         case 2: {
            // Measures the content limited to the anchor's width and height.
            IntState widthState = (MutableIntState) first;
            IntState heightState = (MutableIntState) second;
            MeasureScope scope = (MeasureScope) p1;
            Measurable measurable = (Measurable) p2;
            Constraints constraints = (Constraints) p3;
            long value = constraints.a;
            float menuConstant = ExposedDropdownMenuKt.a;
            int width = ConstraintsKt.g(widthState.e(), value);
            long value1 = constraints.a;
            int height = ConstraintsKt.f(heightState.e(), value1);
            // With flag true, both minWidth and maxWidth equal width, so a width of 300 gives
            // bounds of 300 and 300, pinning the measured width. With flag false, neither bound
            // uses width.
            boolean matchWidth = this.flag;
            int minWidth = matchWidth ? width : Constraints.k(value1);
            int maxWidth = !matchWidth ? Constraints.i(value1) : width;
            Placeable placeable = measurable.U(Constraints.b(constraints.a, minWidth, maxWidth, 0, height, 4));
            return MeasureScope.R1(scope, placeable.n, placeable.o, new PlacementLambda(placeable, 10));
         }
         case 3: {
            LocationServiceUnavailableReason reason = (LocationServiceUnavailableReason) second;
            Function0 function = (Function0) first;
            AnimatedVisibilityScope scope = (AnimatedVisibilityScope) p1;
            Composer composer = (Composer) p2;
            int changed = (Integer) p3;
            return LocationMapPickerScreenKt.serviceUnavailableContent(reason, this.flag, function, scope, composer, changed);
         }
         case 4: {
            Modifier modifier = (Modifier) first;
            Function3 function = (Function3) second;
            ColumnScope scope = (ColumnScope) p1;
            Composer composer = (Composer) p2;
            int changed = (Integer) p3;
            return MODropdownMenuKt.renderDropdownMenuBody(modifier, this.flag, function, scope, composer, changed);
         }
         case 5: {
            // The two strings reach the target in this order, after flag.
            String text = (String) first;
            String text1 = (String) second;
            RowScope scope = (RowScope) p1;
            Composer composer = (Composer) p2;
            int changed = (Integer) p3;
            return SettingsDownloadSectionKt.settingsDownloadStatusRow(this.flag, text, text1, scope, composer, changed);
         }
         case 6: {
            Function1 function = (Function1) first;
            String text = (String) second;
            ColumnScope scope = (ColumnScope) p1;
            Composer composer = (Composer) p2;
            int changed = (Integer) p3;
            return SettingsVisibilitySectionKt.visibilitySectionContent(this.flag, function, text, scope, composer, changed);
         }
         case 7: {
            Function0 function = (Function0) first;
            WebPage page = (WebPage) second;
            ColumnScope scope = (ColumnScope) p1;
            Composer composer = (Composer) p2;
            int changed = (Integer) p3;
            return WebPagesScreenKt.WebPageItemContent(function, page, this.flag, scope, composer, changed);
         }
         // Also reached for any kind outside 0 to 7, so a mistyped kind surfaces here as a cast
         // failure rather than as a missing branch.
         default: {
            String text = (String) first;
            Function2 function = (Function2) second;
            ColumnScope scope = (ColumnScope) p1;
            Composer composer = (Composer) p2;
            int changed = (Integer) p3;
            return YearVisibilityCardKt.YearVisibilityCardContent(this.flag, text, function, scope, composer, changed);
         }
      }
   }
}
